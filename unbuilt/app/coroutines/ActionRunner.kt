/*
 * Acts as a zero-argument callback that dispatches on an integer kind to one of fourteen actions,
 * casting the stored target and argument to the types that branch expects. Most branches update
 * view-model state, set a Compose state, forward an event id to a callback or launch a refresh.
 * Kinds 9 and 10 instead build and return serialization data, and every other branch returns Unit.
 * A target or argument of the wrong type for its kind fails with a cast exception when invoked,
 * not when constructed.
 */
package app.coroutines

import androidx.compose.runtime.MutableState

import io.livekit.android.room.Room

import java.util.Locale

import app.billing.FormViewModel

import app.model.ChoiceEvent
import app.model.FormErrorEvent
import app.model.OptionEvent
import app.model.SelectionEvent

import app.nav.RouteNavigator

import app.navigation.NavigationAction
import app.navigation.NavigationItem

import app.retry.RetryPolicy

import app.session.SessionRepository

import app.support.SupportViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Runs the action picked by [kind] on [target] with [argument].
 */
internal class ActionRunner(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?,
) : () -> Any {
    override fun invoke(): Any {
        // Any kind outside 0 to 12, negatives included, takes the final branch, where the Room is
        // disconnected before the argument callback runs.
        when (kind) {
            0 -> {
                val repository = argument as SessionRepository
                val scope = target as CoroutineScope
                // The refresh runs in a new coroutine of the given scope, so invoke returns before
                // it finishes.
                scope.launch { RefreshStatusCoroutine(repository).run() }
            }
            1 -> {
                (argument as MutableState<String>).value = target as String
            }
            2 -> {
                val event = argument as FormErrorEvent
                val viewModel = target as FormViewModel
                viewModel.uiState.update { it.copy(formError = event.error) }
            }
            // The retry policy is reset before the flag is flipped, and each call inverts the
            // current isRenderKoeEnabled inside a single update.
            3 -> (target as RetryPolicy).reset().also {
                val viewModel = argument as FormViewModel
                viewModel.uiState.update { it.copy(isRenderKoeEnabled = !it.isRenderKoeEnabled) }
            }
            4 -> {
                val viewModel = target as FormViewModel
                viewModel.uiState.update { it.copy(formInput = argument as String) }
            }
            5 -> {
                val event = argument as OptionEvent
                (target as (Int?) -> Unit).invoke(event.id)
            }
            6 -> {
                val event = argument as ChoiceEvent
                (target as (Int?) -> Unit).invoke(event.id)
            }
            7 -> (target as (SelectionEvent) -> Unit).invoke(argument as SelectionEvent)
            8 -> {
                val viewModel = target as SupportViewModel
                viewModel.uiState.update {
                    // Setting the contact and clearing showError happen in the same update, so
                    // observers never see the new contact alongside the old error flag.
                    it.copy(supportContact = argument as String).copy(showError = false)
                }
            }
            9 -> {
                // Builds an enum descriptor with one element per enum constant.
                val enumValue = target as EnumSerializer<*>
                val elements = enumValue.values
                val original = argument as String
                val descriptor = EnumDescriptor(original, elements.size)
                for (constant in elements) {
                    descriptor.addElement(constant.name, false)
                }
                return descriptor
            }
            10 -> {
                // Maps every accepted JSON name of the descriptor's elements to the element index.
                val map = LinkedHashMap<String, Int>()
                val json = argument as Json
                val ignoreCase = json.configuration.decodeEnumsCaseInsensitive

                val enumDescriptor = target as SerialDescriptor
                // Keys are lowercased only when the Json decodes enums case-insensitively and the
                // descriptor is an enum; for example, alias "Red" is stored as "red".
                val lowercaseKeys = ignoreCase && enumDescriptor.kind == SerialKind.ENUM

                val alternativeNamesMap = X2.m_2.r(json, enumDescriptor)
                val size = enumDescriptor.elementsCount

                for (i2 in 0 until size) {
                    val annos = enumDescriptor.getElementAnnotations(i2).filterIsInstance<JsonNames>()
                    // If an element carries more than one JsonNames annotation, singleOrNull
                    // yields null and none of its aliases are added.
                    val aliasAnnotation = annos.singleOrNull()
                    if (aliasAnnotation != null) {
                        val aliases = aliasAnnotation.names
                        if (aliases != null) {
                            for (alias in aliases) {
                                val key = if (lowercaseKeys) alias.lowercase(Locale.ROOT) else alias
                                X2.m_2.g(map, enumDescriptor, key, i2)
                            }
                        }
                    }

                    // Without lowercasing, the element name is taken from alternativeNamesMap when
                    // present; if that map is null, only the element's aliases are added and no
                    // name key.
                    val name = if (lowercaseKeys) {
                        enumDescriptor.getElementName(i2).lowercase(Locale.ROOT)
                    } else if (alternativeNamesMap != null) {
                        alternativeNamesMap.a(enumDescriptor, enumDescriptor.getElementName(i2))
                    } else {
                        null
                    }
                    if (name != null) X2.m_2.g(map, enumDescriptor, name, i2)
                }
                // An empty result is returned as the shared empty map rather than the mutable one.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            11 -> {
                val payload = argument as NavigationItem
                val data = payload.route
                val viewModel = target as RouteNavigator
                viewModel.navigate(data, NavigationAction(viewModel, 1))
            }
            12 -> {
                val inFlight = argument as MutableState<Boolean>
                // The flag is set before the callback runs and is not cleared here, so later
                // invocations do nothing until other code sets it back to false.
                if (!inFlight.value) {
                    inFlight.value = true
                    (target as () -> Unit).invoke()
                }
            }
            else -> {
                (target as Room).disconnect()
                (argument as () -> Unit).invoke()
            }
        }
        return Unit
    }
}
