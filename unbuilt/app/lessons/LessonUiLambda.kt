/*
 * Supplies several small composable bodies behind one three-argument function type. It picks the
 * body by the index given at construction and casts the single captured value to whatever that
 * body needs. Each body receives a scope, the Composer and a flags integer, and most use the flags
 * to decide whether to draw or skip to the end of their group. Card bodies open layout nodes on
 * the Composer by hand, set the measure policy, local map, key hash and modifier on each one, and
 * close every node and group in the reverse order they were opened. Bodies that need callbacks or
 * state keep them in remembered slots and rebuild them only when the captured value they depend on
 * changes.
 */
package app.lessons

import app.teacher.NavigateAction
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import animation.AnimationSpecsKt
import animation.AnimationsKt
import badges.StatusBadgeKt
import content.ButtonContents
import effects.PressScaleLayer
import app.time.TimeFormats
import graphics.ColorValues
import graphics.SolidBrush
import helpers.ComposeHelpers
import icons.StatusIconsKt
import interaction.InteractionEvents
import interaction.PressTracker
import kotlinx.coroutines.CoroutineScope
import layout.ButtonRowScope
import layout.CardScope
import layout.ColumnLayout2
import layout.FlowRowReceiver
import layout.LayoutValues
import layout.RowLayout
import layout.RowWeight
import layout.SpacerLayout
import material.AppTypography
import material.ComposeLocals
import material.LinearProgress
import material.StatusBadge
import material.Text
import app.data.model.CurrencyBalance
import app.data.model.EarningRow
import app.data.model.TeacherSummary
import nav.Navigator
import node.NodeSetters
import runtime.ComposeNodes
import runtime.Composer2
import runtime.ComposerEmpty
import runtime.ValueState
import runtime.VectorPathBuilder
import screens.NotificationsScreensKt
import state.PanelState
import strings.StringHelpers
import ui.Alignments
import ui.ModifierChain
import vector.ImageVectorBuilder
import vector.VectorDefaults
import visibility.VisibilityScope

// Composable lambda bodies chosen by index; captured is the value each of them closes over.
class LessonUiLambda(
    val index: Int,
    val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on index. Each branch casts p1 to its scope type, p2 to the Composer and p3 to a
     * Number, so passing the wrong types for an index throws a ClassCastException even where the
     * scope is unused. Branches 0 to 6 return Unit; the else branch returns a Modifier.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (index) {
            // Forwards to the captured two-argument composable, handing it the same Composer and a
            // flags value of 0.
            0 -> {
                val flowRowScope = p1 as FlowRowReceiver
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Parsed as (intValue and 0x11) != 16. A p3 of 16 masks to 16, so the body is
                // skipped only if the composer also reports it is skipping. A p3 of 17 masks to
                // 17, which always draws.
                if (intValue and 0x11 != 16 || !(composer as Composer2).isSkipping()) {
                    @Suppress("UNCHECKED_CAST")
                    (captured as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    (composer as Composer2).skipToGroupEnd()
                }
                Unit
            }
            // Draws a teacher summary card: a padded column holding a name-and-price row, a
            // per-lesson line, optional subjects and bio lines, and a rating row.
            1 -> {
                val cardScope = p1 as CardScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (intValue and 0x11 != 16 || !(composer as Composer2).isSkipping()) {
                    val modifierI = Modifier.padding(16.dp)
                    // The column's measure policy is obtained from the composer before the node is
                    // opened, because it is applied to that node by the setters below.
                    val measurePolicyA = ColumnLayout2.columnMeasurePolicy(LayoutValues.top, Alignments.start, composer, 0)
                    val composer2 = composer as Composer2
                    val keyHash = composer2.compoundKeyHash
                    val localMap = composer2.currentLocalMap()
                    val modifierD = ModifierChain.materialize(composer, modifierI)
                    val factory = NodeSetters.factory
                    // Begins the column node. Its matching end(true) is the second one after the
                    // rating row, so every node opened in between must be closed first.
                    composer2.startReusableNode()
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused, and the setters below only update it.
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    // Setters run in a fixed order: measure policy, local map, key hash when
                    // needed, then modifier. Every node opened in this class repeats that order.
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeNodes.set(composer, measurePolicyA, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeNodes.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current hash, which avoids a redundant write when the
                    // position is unchanged.
                    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer2, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeNodes.set(composer, modifierD, setModifier)
                    // The inner row uses centered vertical alignment with the LayoutValues.start
                    // arrangement. The same two values are reused for the rating row further down.
                    val verticalB = Alignments.centerVertically
                    val spacedBy = LayoutValues.start
                    val rowPolicy = RowLayout.measurePolicy(spacedBy, verticalB, composer, 48)
                    val keyHash2 = composer2.compoundKeyHash
                    val localMap2 = composer2.currentLocalMap()
                    val modifierD2 = ModifierChain.materialize(composer, Modifier)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeNodes.set(composer, localMap2, setLocalMap)
                    if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
                        ComposeHelpers.updateKeyHash(keyHash2, composer2, keyHash2, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifierD2, setModifier)
                    // The captured value must be a TeacherSummary for this index.
                    val teacherSummary = captured as TeacherSummary
                    // The name is firstName and lastName joined by one space, so "X" and "Y" give
                    // "X Y". The name gets a row weight of 1.0, which the price text does not.
                    val strConcat = teacherSummary.firstName + " " + teacherSummary.lastName
                    val nameStyle = LinearProgress.typography(composer).titleMedium
                    Text.show(
                        strConcat,
                        RowWeight.instance.weight(Modifier, 1.0f, true),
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
                        nameStyle,
                        composer,
                        0,
                        0,
                        65532,
                    )
                    // The price is formatted with the teacher's own currency and drawn in the
                    // primary color from the same theme source as the typography.
                    val price = TimeFormats.formatMoney(teacherSummary.price, teacherSummary.currency)
                    val priceStyle = LinearProgress.typography(composer).titleMedium
                    Text.show(
                        price,
                        null,
                        LinearProgress.colors(composer).primary,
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
                        priceStyle,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    // Closes the name-and-price row. The texts after this belong to the outer
                    // column.
                    composer2.end(true)
                    val minutes = teacherSummary.lessonMinutes
                    // A null lessonMinutes falls back to 60 before being wrapped between "per "
                    // and "-minute lesson".
                    val perLesson = StringHelpers.wrap(minutes ?: 60, "per ", "-minute lesson")
                    val minutesStyle = LinearProgress.typography(composer).bodySmall
                    Text.show(
                        perLesson,
                        null,
                        LinearProgress.colors(composer).onSurfaceVariant,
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
                        minutesStyle,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    // The optional subjects line has its own replace group. The group is started
                    // and ended whether or not the list is shown, so its contents can come and go
                    // without shifting the groups that follow.
                    composer2.startReplaceGroup(-1179956106)
                    val subjects = teacherSummary.subjects
                    // Null and empty lists both skip the spacer and the text. A list of "A" and
                    // "B" is shown as "A · B".
                    if (subjects != null && !subjects.isEmpty()) {
                        SpacerLayout.spacer(composer, c_2.d(Modifier, 6f))
                        Text.show(
                            subjects.joinToString(" \u00b7 "),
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
                            LinearProgress.typography(composer).bodyMedium,
                            composer,
                            0,
                            0,
                            65534,
                        )
                    }
                    // Closes the subjects group whether or not anything was drawn inside it.
                    composer2.end(false)
                    composer2.startReplaceGroup(-1179946910)
                    val bio = teacherSummary.bio
                    // isBlank also skips a bio made only of whitespace, not just an empty one.
                    if (bio != null && !bio.isBlank()) {
                        SpacerLayout.spacer(composer, c_2.d(Modifier, 6f))
                        val bioStyle = LinearProgress.typography(composer).bodyMedium
                        val bioColor = LinearProgress.colors(composer).onSurfaceVariant
                        Text.show(
                            bio,
                            null,
                            bioColor,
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
                            2,
                            0,
                            null,
                            bioStyle,
                            composer,
                            0,
                            3072,
                            57338,
                        )
                    }
                    // Closes the bio group, which, like the subjects group, is present in every
                    // composition.
                    composer2.end(false)
                    SpacerLayout.spacer(composer, c_2.d(Modifier, 6f))
                    // The rating row is opened the same way as the first row: reuse the node
                    // unless inserting, then apply the policy, locals, key hash and modifier.
                    val ratingRowPolicy = RowLayout.measurePolicy(spacedBy, verticalB, composer, 48)
                    val keyHash3 = composer2.compoundKeyHash
                    val localMap3 = composer2.currentLocalMap()
                    val modifierD3 = ModifierChain.materialize(composer, Modifier)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    ComposeNodes.set(composer, ratingRowPolicy, setMeasurePolicy)
                    ComposeNodes.set(composer, localMap3, setLocalMap)
                    if (composer2.inserting || composer2.rememberedValue() != keyHash3) {
                        ComposeHelpers.updateKeyHash(keyHash3, composer2, keyHash3, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifierD3, setModifier)
                    // The star icon is built once and cached.
                    var starIcon = StatusIconsKt.cachedStar
                    if (starIcon == null) {
                        val builder = ImageVectorBuilder("Outlined.Star", false)
                        val fillType = VectorDefaults.defaultFillType
                        val brush = SolidBrush(ColorValues.defaultColor)
                        val pathBuilder = VectorPathBuilder(2)
                        // The outline starts and ends at (12, 17.27), and close() seals it, giving
                        // one closed shape in the builder's coordinate space.
                        pathBuilder.moveTo(12.0f, 17.27f)
                        pathBuilder.lineTo(18.18f, 21.0f)
                        pathBuilder.lineToRelative(-1.64f, -7.03f)
                        pathBuilder.lineTo(22.0f, 9.24f)
                        pathBuilder.lineToRelative(-7.19f, -0.61f)
                        pathBuilder.lineTo(12.0f, 2.0f)
                        pathBuilder.lineTo(9.19f, 8.63f)
                        pathBuilder.lineTo(2.0f, 9.24f)
                        pathBuilder.lineToRelative(5.46f, 4.73f)
                        pathBuilder.lineTo(5.82f, 21.0f)
                        pathBuilder.lineTo(12.0f, 17.27f)
                        pathBuilder.close()
                        // The finished path nodes are attached with the solid brush, and build()
                        // produces the vector that is stored in StatusIconsKt.cachedStar for later
                        // calls.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, brush)
                        starIcon = builder.build()
                        StatusIconsKt.cachedStar = starIcon
                    }
                    StatusBadge.draw(
                        starIcon,
                        null,
                        c_2.d(Modifier, 16f),
                        LinearProgress.colors(composer).secondary,
                        composer,
                        432,
                        0,
                    )
                    SpacerLayout.spacer(composer, Modifier.width(4.dp))
                    val rating = teacherSummary.rating
                    // String.format uses the default locale, so the decimal separator can be a
                    // comma. A null rating shows as 0.0, and 4.87 shows as 4.9.
                    val ratingText = String.format("%.1f", rating ?: 0.0)
                    val lessonsTaught = teacherSummary.lessonsTaught
                    // A null lessonsTaught counts as 0. With a rating of 4.87 and 12 lessons, the
                    // line reads "4.9 · 12 lessons taught".
                    Text.show(
                        ratingText + " \u00b7 " + (lessonsTaught ?: 0) + " lessons taught",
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
                        LinearProgress.typography(composer).bodySmall,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    // The first end closes the rating row and the second closes the padded column.
                    // Dropping either would leave the composer's node stack unbalanced.
                    composer2.end(true)
                    composer2.end(true)
                    Unit
                } else {
                    (composer as Composer2).skipToGroupEnd()
                    Unit
                }
            }
            // Shows a button whose click callback is a LessonUiCallback over the captured
            // PanelState. This branch reads p3 but ignores it and never skips.
            2 -> {
                val visibilityScope = p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composer2 = composer as Composer2
                // The replace group brackets only the remember step and is closed just before the
                // button is emitted.
                composer2.startReplaceGroup(-1728724777)
                val panelState = captured as PanelState
                // changed compares the PanelState with the value recorded at this position. A
                // different state rebuilds the callback, while the same one reuses the remembered
                // lambda.
                val stateChanged = composer2.changed(panelState)
                var remembered = composer2.rememberedValue()
                // Composer.Empty marks a slot that has never been written, which covers the first
                // composition.
                if (stateChanged || remembered == Composer.Empty) {
                    remembered = LessonUiCallback(5, panelState)
                    composer2.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer2.end(false)
                // The button label comes from ButtonContents.label, not from any captured text.
                LinearProgress.button(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ButtonContents.label,
                    composer2,
                    805306368,
                    510,
                )
                Unit
            }
            // Draws the captured String as plain text inside a button row with no style given. The
            // same flag rule as branch 0 decides whether to skip.
            3 -> {
                val buttonScope = p1 as ButtonRowScope
                val composer = p2 as Composer
                if ((p3 as Number).toInt() and 0x11 != 16 || !(composer as Composer2).isSkipping()) {
                    Text.show(
                        captured as String,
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
                        0,
                        0,
                        131070,
                    )
                } else {
                    (composer as Composer2).skipToGroupEnd()
                }
                Unit
            }
            // Draws a padded card column for one CurrencyBalance: a heading naming the currency,
            // then one line of four amounts.
            4 -> {
                val cardScope = p1 as CardScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (intValue and 0x11 != 16 || !(composer as Composer2).isSkipping()) {
                    val modifierI = Modifier.padding(12.dp)
                    val measurePolicyA = ColumnLayout2.columnMeasurePolicy(LayoutValues.top, Alignments.start, composer, 0)
                    val composer2 = composer as Composer2
                    val keyHash = composer2.compoundKeyHash
                    val localMap = composer2.currentLocalMap()
                    // The modifier is materialized before the node opens, with 12 dp padding
                    // instead of the 16 dp used for the teacher card.
                    val modifierD = ModifierChain.materialize(composer, modifierI)
                    val factory = NodeSetters.factory
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    ComposeNodes.set(composer, measurePolicyA, NodeSetters.setMeasurePolicy)
                    ComposeNodes.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer2, keyHash, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifierD, NodeSetters.setModifier)
                    val currencyBalance = captured as CurrencyBalance
                    // The heading is "Also in " followed by the balance's currency, joined by
                    // ComposeHelpers.concat.
                    val strConcat = ComposeHelpers.concat("Also in ", currencyBalance.currency)
                    // Typography is read from the ComposeLocals.typography local through consume
                    // at each use, and the value must be an AppTypography or the cast fails.
                    val typography = ComposeLocals.typography
                    Text.show(
                        strConcat,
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
                        (composer2.consume(typography) as AppTypography).labelLarge,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    val available = currencyBalance.available
                    val currency = currencyBalance.currency
                    // Every amount is formatted in the balance's own currency. The parts appear in
                    // the fixed order available, awaiting, in payout, paid, separated by " · ".
                    val strC =
                        "Available " +
                            TimeFormats.formatMoney(available, currency) +
                            " \u00b7 awaiting " +
                            TimeFormats.formatMoney(currencyBalance.awaiting, currency) +
                            " \u00b7 in payout " +
                            TimeFormats.formatMoney(currencyBalance.inPayout, currency) +
                            " \u00b7 paid " +
                            TimeFormats.formatMoney(currencyBalance.paid, currency)
                    Text.show(
                        strC,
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
                        (composer2.consume(typography) as AppTypography).bodyMedium,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    // Only one node was opened in this branch, so a single end(true) closes the
                    // column.
                    composer2.end(true)
                    Unit
                } else {
                    (composer as Composer2).skipToGroupEnd()
                    Unit
                }
            }
            // Draws a card for one EarningRow: a row with the title and a status badge, then the
            // date and an amounts line, all inside a padded column.
            5 -> {
                val cardScope = p1 as CardScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (intValue and 0x11 != 16 || !(composer as Composer2).isSkipping()) {
                    val modifierI = Modifier.padding(12.dp)
                    val measurePolicyA = ColumnLayout2.columnMeasurePolicy(LayoutValues.top, Alignments.start, composer, 0)
                    val composer2 = composer as Composer2
                    val keyHash = composer2.compoundKeyHash
                    val localMap = composer2.currentLocalMap()
                    val modifierD = ModifierChain.materialize(composer, modifierI)
                    val factory = NodeSetters.factory
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeNodes.set(composer, measurePolicyA, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeNodes.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer2, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeNodes.set(composer, modifierD, setModifier)
                    val verticalB = Alignments.centerVertically
                    val rowPolicy = RowLayout.measurePolicy(LayoutValues.start, verticalB, composer, 48)
                    val keyHash2 = composer2.compoundKeyHash
                    val localMap2 = composer2.currentLocalMap()
                    val modifierD2 = ModifierChain.materialize(composer, Modifier)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeNodes.set(composer, localMap2, setLocalMap)
                    if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
                        ComposeHelpers.updateKeyHash(keyHash2, composer2, keyHash2, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifierD2, setModifier)
                    // The captured value must be an EarningRow for this index.
                    val earningRow = captured as EarningRow
                    val subject = earningRow.subject
                    // A null subject is shown as "Lesson".
                    val titleStart = if (subject == null) "Lesson" else subject
                    val studentName = earningRow.studentName
                    // A null studentName is passed as an empty string, so the separator is still
                    // handed to StringHelpers.join along with it.
                    val title = StringHelpers.join(titleStart, " \u00b7 ", if (studentName == null) "" else studentName)
                    val weighted = RowWeight.instance.weight(Modifier, 1.0f, true)
                    val typography = ComposeLocals.typography
                    Text.show(
                        title,
                        weighted,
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
                        (composer2.consume(typography) as AppTypography).bodyLarge,
                        composer,
                        0,
                        0,
                        65532,
                    )
                    // The status badge is emitted after the weighted title in the same row, so it
                    // follows the title text.
                    StatusBadgeKt.statusBadge(earningRow.status, null, composer, 0, 2)
                    // Closes the title row. The date and amounts below are stacked in the outer
                    // column.
                    composer2.end(true)
                    Text.show(
                        TimeFormats.formatDate(earningRow.date),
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
                        (composer2.consume(typography) as AppTypography).bodySmall,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    val lessonAmount = earningRow.lessonAmount
                    val currency = earningRow.currency
                    // The lesson amount, commission and earning are each formatted in the row's
                    // currency and shown in that order. The three values are displayed as stored,
                    // not computed from each other here.
                    val strC2 =
                        "Lesson " +
                            TimeFormats.formatMoney(lessonAmount, currency) +
                            " \u00b7 commission " +
                            TimeFormats.formatMoney(earningRow.commission, currency) +
                            " \u00b7 you earn " +
                            TimeFormats.formatMoney(earningRow.earning, currency)
                    Text.show(
                        strC2,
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
                        (composer2.consume(typography) as AppTypography).bodyMedium,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    // Closes the outer column opened at the top of this branch.
                    composer2.end(true)
                    Unit
                } else {
                    (composer as Composer2).skipToGroupEnd()
                    Unit
                }
            }
            // Shows a navigation button whose click runs a NavigateAction built from the captured
            // Navigator.
            6 -> {
                val actionsScope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (intValue and 0x11 != 16 || !(composer as Composer2).isSkipping()) {
                    val composer2 = composer as Composer2
                    composer2.startReplaceGroup(-96260523)
                    val navigator = captured as Navigator
                    // changedInstance compares by identity, so only a different Navigator object,
                    // not merely an equal one, rebuilds the action.
                    val navigatorChanged = composer2.changedInstance(navigator)
                    var remembered = composer2.rememberedValue()
                    // Remembering the action means every recomposition passes the same lambda to
                    // navigationButton until the navigator instance changes.
                    if (navigatorChanged || remembered == Composer.Empty) {
                        remembered = NavigateAction(navigator, 18)
                        composer2.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer2.end(false)
                    NotificationsScreensKt.navigationButton(onClick, composer2, 0)
                    Unit
                } else {
                    (composer as Composer2).skipToGroupEnd()
                    Unit
                }
            }
            else -> {
                // Wraps the incoming Modifier with a graphics layer driven by a press-scale
                // animation, and returns the new Modifier rather than Unit.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composer2 = composer as Composer2
                composer2.startReplaceGroup(-1956820469)
                // The pressed flag is remembered with no key, so it is created once as false and
                // survives recomposition. Each rememberedValue call reads the next slot, so the
                // remember steps in this branch must keep their order.
                var rememberedState = composer2.rememberedValue()
                if (rememberedState == Composer.Empty) {
                    rememberedState = ComposeNodes.mutableStateOf(false, ComposerEmpty.structuralPolicy)
                    composer2.updateRememberedValue(rememberedState)
                }
                @Suppress("UNCHECKED_CAST")
                val pressed = rememberedState as ValueState<Boolean>
                val interactionEvents = captured as InteractionEvents
                // The tracker is rebuilt only when the captured InteractionEvents change, and it
                // receives the same pressed state object every time.
                val eventsChanged = composer2.changed(interactionEvents)
                var rememberedTracker = composer2.rememberedValue()
                if (eventsChanged || rememberedTracker == Composer.Empty) {
                    rememberedTracker = PressTracker(interactionEvents, pressed, null)
                    composer2.updateRememberedValue(rememberedTracker)
                }
                // interactionEvents is passed as the effect's key together with the remembered
                // tracker, so the tracker and the effect follow the same events object.
                @Suppress("UNCHECKED_CAST")
                ComposeNodes.launchedEffect(
                    composer2,
                    interactionEvents,
                    rememberedTracker as suspend CoroutineScope.() -> Unit,
                )
                // Shrinks the element slightly while it is pressed.
                val scale =
                    AnimationsKt.animateFloat(
                        if (pressed.value as Boolean) 0.96f else 1.0f,
                        AnimationSpecsKt.spring(0.65f, 400.0f, null, 4),
                        "press",
                        composer2,
                        3072,
                        20,
                    )
                // The layer block is remembered in a nested replace group keyed on scale, so a new
                // PressScaleLayer is made only when changed reports a new scale and is reused
                // otherwise.
                composer2.startReplaceGroup(45845963)
                val scaleChanged = composer2.changed(scale)
                var rememberedLayer = composer2.rememberedValue()
                if (scaleChanged || rememberedLayer == Composer.Empty) {
                    rememberedLayer = PressScaleLayer(scale, 1)
                    composer2.updateRememberedValue(rememberedLayer)
                }
                @Suppress("UNCHECKED_CAST")
                val layerBlock = rememberedLayer as GraphicsLayerScope.() -> Unit
                composer2.end(false)
                // graphicsLayer is chained onto the modifier passed in, so anything the caller
                // already chained stays ahead of the scale layer.
                val result = modifier.graphicsLayer(layerBlock)
                // Closes the outer replace group started at the top of this branch. The nested
                // group was closed just above, so the two stay properly nested.
                composer2.end(false)
                result
            }
        }
}
