/*
 * Draws the payment-method picker as one column. It shows a spinner while loading or while neither
 * methods nor an error have arrived. Otherwise it shows the error, a fixed empty-list message, or
 * one clickable row per provider. The errorText caption follows in every case. It is invoked as a
 * composable lambda with the composer and change bits. It reads methodsState and errorState on
 * each call, so their current values pick the branch. Each row's click action is remembered per
 * provider and hands that provider to onSelect.
 */
package app.payment

import M.O4
import P.c0_2
import androidx.compose.runtime.Composer
import app.data.model.Provider
import app.lessons.ScreenContent
import app.notifications.ActionRunner
import app.ui.ComposeWidgetsKt
import helpers.NodeHelpers
import lambdas.ComposableLambdas
import layout.ColumnPolicies
import layout.LayoutValues
import material.ListRow
import material.ProgressSpinner
import node.ComposeLocals
import runtime.Composer2
import runtime.ComposerEmpty2
import runtime.Updaters
import ui.Alignments
import ui.ModifierChain
import ui.ModifierCompanion

internal class PaymentMethodsContent(
    private val loading: Boolean,
    private val errorText: String,
    private val methodsState: c0_2<List<Provider>?>,
    private val errorState: c0_2<String?>,
    private val onSelect: (Provider) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean the caller reports no changed inputs. Only then, and only if
        // the composer is skipping, is the whole group skipped.
        if ((changed and 3) == 2 && (composer as Composer2).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = ModifierCompanion.instance
            val measurePolicy = ColumnPolicies.create(LayoutValues.topArrangement, Alignments.start, composer, 0)
            val composerImpl = composer as Composer2
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val modifier = ModifierChain.materialize(composer, modifierCompanion)
            val nodeFactory = ComposeLocals.nodeFactory
            // Emits the column node that holds the content below.
            composerImpl.startReusableNode()
            // A new column node is created only while inserting; on recomposition the existing
            // node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(composer, measurePolicy, ComposeLocals.setMeasurePolicy)
            Updaters.set(composer, localMap, ComposeLocals.setLocalMap)
            val setKeyHash = ComposeLocals.setKeyHash
            // The key hash is written on insertion or when the remembered value differs, so an
            // unchanged hash is not set again on each recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Updaters.set(composer, modifier, ComposeLocals.setModifier)

            // Both spinner branches use the same group key, so moving between loading and the
            // not-yet-loaded state keeps one group.
            if (loading) {
                composerImpl.startReplaceGroup(-335721249)
                ProgressSpinner.show(androidx.compose.foundation.layout.a_2.i(modifierCompanion, 16.0f), 0L, 0.0f, 0L, 0, composer, 6, 30)
                composerImpl.endGroup(false)
            } else if (methodsState.value == null && errorState.value == null) {
                composerImpl.startReplaceGroup(-335721249)
                ProgressSpinner.show(androidx.compose.foundation.layout.a_2.i(modifierCompanion, 16.0f), 0L, 0.0f, 0L, 0, composer, 6, 30)
                composerImpl.endGroup(false)
            } else {
                val currentErrorState = errorState.value
                // An error takes precedence over any methods list, even a non-empty one.
                if (currentErrorState != null) {
                    composerImpl.startReplaceGroup(-335718333)
                    ComposeWidgetsKt.CaptionText(errorState.value as String, composer, 0)
                    composerImpl.endGroup(false)
                } else {
                    val methodsList = methodsState.value
                    // With the error null, the both-null case was taken above, so only an empty
                    // list normally lands here.
                    if (methodsList.isNullOrEmpty()) {
                        composerImpl.startReplaceGroup(-335716000)
                        O4.b(
                            "No payment methods are available right now.",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            6,
                            0,
                            131070
                        )
                        composerImpl.endGroup(false)
                    } else {
                        // All provider rows sit inside one replace group, so this branch is
                        // swapped as a unit against the error and empty branches.
                        composerImpl.startReplaceGroup(-1817159943)
                        val items = methodsState.value!!
                        for (provider in items) {
                            val modifier2 = androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                                56.0f,
                                0.0f,
                                2
                            )
                            composerImpl.startReplaceGroup(1700596473)
                            // The action is rebuilt only when onSelect or the provider changes, or
                            // when nothing was remembered yet. Otherwise the stored instance is
                            // reused and the row's click handler keeps its identity across
                            // recompositions.
                            val inputsChanged = composerImpl.changed(onSelect) or
                                    composerImpl.changed(provider)
                            var rememberedAction = composerImpl.rememberedValue()
                            if (inputsChanged || rememberedAction === ComposerEmpty2.empty) {
                                // The ActionRunner instance is both stored as the remembered value
                                // and used below as the row's no-argument click action.
                                rememberedAction = ActionRunner(onSelect, 7, provider)
                                composerImpl.updateRememberedValue(rememberedAction)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val clickAction = rememberedAction as () -> Unit
                            composerImpl.endGroup(false)
                            val clickableModifier = androidx.compose.foundation.a_2.d(modifier2, false, null, null, clickAction, 7)
                            // Each row's content is a composable lambda wrapping ScreenContent for
                            // this provider. The leading slot is shared through
                            // PaymentSingletons.leading.
                            ListRow.show(
                                ComposableLambdas.create(
                                    -124039027,
                                    ScreenContent(1, provider),
                                    composer
                                ),
                                clickableModifier,
                                null,
                                null,
                                PaymentSingletons.leading,
                                null,
                                null,
                                0.0f,
                                0.0f,
                                composer,
                                24582,
                                492
                            )
                        }
                        composerImpl.endGroup(false)
                    }
                }
            }
            // The errorText caption is drawn after every branch, including while the spinner
            // shows.
            ComposeWidgetsKt.CaptionText(errorText, composer, 0)
            // Each branch above has already ended its own replace group, so this closes the column
            // opened with startReusableNode.
            composerImpl.endGroup(true)
        }
    }
}
