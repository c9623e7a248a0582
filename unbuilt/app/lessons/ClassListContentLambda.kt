/*
 * Renders one of four Compose bodies chosen by kind, casting the four untyped slots to whatever
 * that branch expects. Kind 0 draws a selectable row per slot, and kind 1 filters and lists class
 * sessions for the selected tab. Kind 2 shows a priced label card, and any other kind opens the
 * classroom for a call. The secondary constructors place their arguments into the slots in the
 * order the matching branch reads them, so reordering either side breaks the casts.
 */
package app.lessons

import M.e0_2
import X.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.SlotClickAction
import app.classes.ClassListItems
import app.classroom.ClassroomScreen
import app.data.model.ClassSession
import app.data.model.LessonCall
import app.data.model.Slot
import app.time.TimeFormats
import app.ui.EmptyState
import app.ui.LessonCallState
import app.ui.SlotSheetState
import availability.SessionComparator
import com.google.crypto.tink.shaded.protobuf.u0_2
import io.livekit.android.room.Room

@Suppress("UNCHECKED_CAST")
class ClassListContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?, Composer, Int) -> Unit {

    /**
     * Used for the class list: onOpen lands in first, tab in second, secondaryState in third and
     * primaryState in fourth, where the list branch reads it as the open state.
     */
    constructor(
        onOpen: (ClassSession) -> Unit,
        primaryState: MutableState<*>,
        tab: MutableIntState,
        secondaryState: MutableState<*>,
    ) : this(onOpen, tab, secondaryState, primaryState, 1)

    /**
     * Used for the classroom: firstFlag lands in fourth and is passed to the screen before
     * secondFlag, which lands in third.
     */
    constructor(
        callState: LessonCallState,
        onLeave: () -> Unit,
        firstFlag: MutableState<*>,
        secondFlag: MutableState<*>,
    ) : this(callState, onLeave, secondFlag, firstFlag, 3)

    override fun invoke(subject: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips the whole body when the change flags show no input changed and the
                // composer allows skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (slot in first as List<Slot>) {
                        // A slot counts as selected when it equals the picker state's selected
                        // slot held in fourth.
                        val selected = ((fourth as MutableState<*>).value as SlotPickerState).selectedSlot == slot
                        composer.startReplaceGroup(-1789006811)
                        val sheet = second as SlotSheetState
                        val handler = third as SlotChoiceHandler
                        val invalid = composer.changedInstance(sheet) or
                            composer.changedInstance(handler) or
                            composer.changed(slot)
                        var onClick = composer.rememberedValue()
                        // The click action is rebuilt only when sheet, handler or slot changed, or
                        // nothing was remembered yet; otherwise the cached instance is reused, so
                        // the row does not get a new lambda on each pass.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SlotClickAction(sheet, handler, slot, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        e0_2.a(
                            selected, onClick as () -> Unit,
                            b_2.c(-465025189, ScreenContent(0, slot), composer),
                            null, false, null, null, null, null, null, null, null, composer, 384, 0
                        )
                    }
                }
            }
            1 -> {
                val all = subject as List<ClassSession>
                val tab = second as MutableIntState
                // Tab 0 keeps scheduled or confirmed sessions that have not started, tab 1 keeps
                // confirmed ones that already started, and any other tab keeps completed ones in
                // their given order. For example, a confirmed session whose start has passed moves
                // from tab 0 to tab 1.
                val list = when (tab.intValue) {
                    0 -> all.filter {
                        it.status in listOf("scheduled", "confirmed") && !TimeFormats.hasStarted(it.startsAt)
                    }.sortedWith(SessionComparator(2))
                    1 -> all.filter {
                        it.status == "confirmed" && TimeFormats.hasStarted(it.startsAt)
                    }.sortedWith(SessionComparator(3))
                    else -> all.filter { it.status == "completed" }
                }
                // The two branches use different group keys, so Compose does not reuse one
                // branch's state for the other.
                if (list.isEmpty()) {
                    composer.startReplaceGroup(1036109813)
                    val tabIndex = tab.intValue
                    // Only tab 1 gets the explanatory second line; the other tabs pass null.
                    EmptyState(
                        if (tabIndex == 0) "No upcoming classes"
                        else if (tabIndex == 1) "Nothing to complete"
                        else "No completed classes yet",
                        if (tab.intValue == 1) "Classes appear here once they've started." else null,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1036412063)
                    val padding = PaddingValues(16.dp)
                    val spacing = Arrangement.spacedBy(12.dp)
                    composer.startReplaceGroup(-105111010)
                    val onOpen = first as (ClassSession) -> Unit
                    val openState = fourth as MutableState<*>
                    val invalid = composer.changedInstance(list) or
                        composer.changed(onOpen) or
                        composer.changed(openState)
                    var content = composer.rememberedValue()
                    // The list content is rebuilt when the filtered list instance, onOpen or the
                    // open state changes, or on first composition.
                    if (invalid || content === Composer.Empty) {
                        content = ClassListItems(list, onOpen, third as MutableState<*>, openState, 1)
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceGroup()
                    u0_2.d(
                        null, null, padding, false, spacing, null, null, false,
                        content as (LazyListScope) -> Unit, composer, 24960, 235
                    )
                    // Closes the outer list group; the inner remember group was already closed
                    // above.
                    composer.endReplaceGroup()
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows first as the label, the price formatted from second and third, and
                    // fourth as muted small text.
                    Column(Modifier.padding(12.dp)) {
                        Text(first as String, style = MaterialTheme.typography.labelLarge)
                        Text(
                            TimeFormats.formatPrice(second as Double?, third as String?),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Text(
                            fourth as String,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            else -> {
                // Renders the classroom for the given room, reading both flag states at
                // composition time.
                val room = subject as Room
                ClassroomScreen(
                    (first as LessonCallState).call as LessonCall,
                    room,
                    (fourth as MutableState<*>).value as Boolean?,
                    (third as MutableState<*>).value as Boolean?,
                    second as () -> Unit,
                )
            }
        }
    }
}
