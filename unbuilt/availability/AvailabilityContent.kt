/*
 * Draws the teaching-hours screen as a Compose content lambda. Top to bottom it shows the title
 * and intro, a time-zone button with a hint, an optional banner, one row per weekday, error text
 * and a toast, and a Save hours button, followed by a time-off list with a delete button per entry
 * and an add button. State holders arrive through the constructor and are only read here or handed
 * to action objects; those actions are stored through composerImpl and rebuilt when the inputs
 * checked with h or f change. Every S group ends with p(false), and every emitted layout node ends
 * with p(true).
 */
package availability

import app.notifications.StateUpdater
import app.notifications.StateContent
import B3.IndexedAction
import F3.TimeFormats
import M.D3_2
import M.O4
import M.n0
import M.p0_2
import M.y5
import M.z5
import N2.e_2
import P.c0_2
import Z.u_2
import androidx.compose.runtime.Composer
import com.google.crypto.tink.shaded.protobuf.i0_2
import java.time.Instant
import java.time.ZoneId
import app.auth.AuthRepository
import app.data.model.TimeOff
import w.k0_2
import app.ui.ComposeWidgetsKt
import app.ui.HapticFeedbackHelper

class AvailabilityContent(
    val dayAvailability: Map<Int, u_2<*>>,
    val scope: e_2,
    val repository: AuthRepository,
    val haptics: HapticFeedbackHelper,
    val showTimeZonePicker: c0_2<Boolean>,
    val timeZoneState: c0_2<ZoneId>,
    val showBanner: c0_2<Boolean>,
    val errorMessage: c0_2<String?>,
    val toastMessage: c0_2<String?>,
    val isSaving: c0_2<Boolean>,
    val timeOffs: u_2<TimeOff>,
    val showTimeOffDialog: c0_2<Boolean>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and z() returns true, the body is bypassed and
        // only M() runs; any other flag value runs everything below.
        if ((changed and 3) == 2 && (composer as P.p_2).z()) {
            (composer as P.p_2).M()
        } else {
            val companion = b0.l_2.a
            val scrollModifier = l2.z_2.J(androidx.compose.foundation.layout.c_2.b, l2.z_2.D(composer))
            val largeGap = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(scrollModifier, largeGap)
            val verticalArrangement = w.n_2.c
            val startAlignment = b0.b_2.p
            val columnPolicy = w.w_2.a(verticalArrangement, startAlignment, composer, 0)
            val composerImpl = composer as P.p_2

            // Emits the outer column layout node
            val columnKeyHash = composerImpl.P_3
            val columnLocals = composerImpl.m()
            val columnModifier = b0.a_2.d(composer, paddedModifier)
            val columnConstructor = z0.j.b
            // W() opens the node, and O picks between creating it from columnConstructor via l()
            // and calling f0(). The policy, locals, key hash and modifier are then set in that
            // order, and the same sequence repeats for every node emitted further down.
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.l(columnConstructor)
            } else {
                composerImpl.f0()
            }
            P.d_2.X(composer, columnPolicy, z0.j.f)
            P.d_2.X(composer, columnLocals, z0.j.e)
            val setColumnKeyHash = z0.j.g
            // The key hash is written only when O is true or the value I() returns differs from
            // P_3, so an unchanged node skips that write.
            if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                g3.b_2.o(columnKeyHash, composerImpl, columnKeyHash, setColumnKeyHash)
            }
            P.d_2.X(composer, columnModifier, z0.j.d)

            O4.b("Your teaching hours", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(z5.a) as y5).f, composer, 6, 0, 65534)
            val introStyle = (composerImpl.k(z5.a) as y5).k
            O4.b("Set in your timezone. Parents can only book inside these hours and see them in their own time.", null,
                (composerImpl.k(p0_2.a) as n0).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, introStyle,
                composer, 6, 0, 65530)
            // smallGap is the 8f spacer after the intro, before the banner and after the time-off
            // intro. largeGap is both the column padding and the spacer above Save hours.
            val smallGap = 8f
            w.f_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, smallGap))

            // A new StateUpdater is built only when the stored value equals `empty`; after that,
            // the first instance keeps being reused for this slot.
            composerImpl.S(1381151687)
            var zonePickerAction = composerImpl.I()
            val empty = P.l_2.a
            if (zonePickerAction === empty) {
                zonePickerAction = StateUpdater(showTimeZonePicker, 22)
                composerImpl.c0(zonePickerAction)
            }
            composerImpl.p(false)
            D3_2.h(zonePickerAction as () -> Unit, androidx.compose.foundation.layout.c_2.c(companion, 1.0f), false,
                null, null, null, null, null, null,
                X.b_2.c(-2141606226, StateContent(timeZoneState, 7), composer), composer, 805306422, 508)

            composerImpl.S(1381156157)
            // The hint appears only when the picked zone differs from ZoneId.systemDefault(). For
            // example, with the phone on one zone and timeZoneState set to another, the text names
            // the phone's zone as formatted by TimeFormats.formatZoneId.
            if (timeZoneState.value != ZoneId.systemDefault()) {
                val s1 = "Your phone is on ${TimeFormats.formatZoneId(ZoneId.systemDefault().id)}."
                val hintStyle = (composerImpl.k(z5.a) as y5).l
                O4.b(s1, null, (composerImpl.k(p0_2.a) as n0).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, hintStyle, composer, 0, 0, 65530)
            }
            composerImpl.p(false)

            composerImpl.S(1381165187)
            // showBanner is read on every pass: true adds a spacer and the BannerCard, and false
            // drops both.
            if (showBanner.value) {
                w.f_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, smallGap))
                ComposeWidgetsKt.BannerCard(null, D3_2.m((composerImpl.k(p0_2.a) as n0).h, composer),
                    AvailabilityLambdas.bannerContent, composer, 384, 1)
            }
            composerImpl.p(false)
            w.f_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 12f))

            composerImpl.S(1381180478)
            // Each weekdays entry must be a Pair whose first is a Number and whose second is a
            // String; any other shape fails the casts below with ClassCastException. The String
            // becomes the row label, and the Int selects the slots via l2.z_2.s from
            // dayAvailability.
            for (entry in AvailabilityRows.weekdays) {
                val matchPair = entry as Pair<*, *>
                val dayOfWeek = (matchPair.first as Number).toInt()
                val string = matchPair.second as String
                val slots = l2.z_2.s(dayOfWeek, dayAvailability) as u_2<*>
                composerImpl.S(533323362)
                val helperChanged = composerImpl.h(haptics)
                var rowAction = composerImpl.I()
                // The row action captures only haptics, not the day. It is rebuilt only
                // when that helper changes, or when nothing is stored yet.
                if (helperChanged || rowAction === empty) {
                    rowAction = IndexedAction(4, haptics)
                    composerImpl.c0(rowAction)
                }
                composerImpl.p(false)
                AvailabilityRows.DayRow(string, slots, rowAction as () -> Unit, composer, 0)
                D3_2.f(null, 0.0f, 0L, composer, 0, 7)
            }
            composerImpl.p(false)

            ComposeWidgetsKt.ErrorText(errorMessage.value, composer, 0)
            // Visibility follows toastMessage being non-null, and the content reads the same state
            // through StateContent, so setting the message to null hides the toast.
            androidx.compose.animation.a_2.d(toastMessage.value != null, null,
                p.B_2.b(null, 0.0f, 3).a(p.B_2.a(i0_2.s(), 14)), p.B_2.c(null, 3), null,
                X.b_2.c(-1365563640, StateContent(toastMessage, 8), composer), composer, 1597446, 18)
            w.f_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, largeGap))

            // isSaving is read as a plain Boolean and handed to PrimaryButton. A change in it
            // therefore reaches the button without the save action being rebuilt.
            val saving = isSaving.value
            composerImpl.S(1381197793)
            // Kotlin's `or` does not short-circuit, so all four h calls run on every pass in this
            // order, even after one returns true. Only these four inputs are checked. isSaving,
            // errorMessage, toastMessage, timeZoneState and showBanner are also captured by
            // SaveHoursAction, but a change to them alone keeps the stored action.
            val saveInputsChanged = composerImpl.h(dayAvailability) or composerImpl.h(scope) or
                composerImpl.h(repository) or composerImpl.h(haptics)
            var saveAction = composerImpl.I()
            if (saveInputsChanged || saveAction === empty) {
                saveAction = SaveHoursAction(dayAvailability, scope, isSaving, errorMessage, toastMessage,
                    repository, timeZoneState, haptics, showBanner)
                composerImpl.c0(saveAction)
            }
            composerImpl.p(false)
            ComposeWidgetsKt.PrimaryButton("Save hours", saveAction as () -> Unit, null, false, saving, null, composer, 6, 44)
            w.f_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 32f))

            O4.b("Time off", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(z5.a) as y5).g, composer, 6, 0, 65534)
            val timeOffIntroStyle = (composerImpl.k(z5.a) as y5).k
            O4.b("Block out holidays or days you can't teach.", null, (composerImpl.k(p0_2.a) as n0).s, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, timeOffIntroStyle, composer, 6, 0, 65530)
            w.f_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, smallGap))

            // Emits the animated time-off column node
            val animatedModifier = androidx.compose.animation.b_2.a(companion, i0_2.s())
            val timeOffColumnPolicy = w.w_2.a(w.n_2.c, startAlignment, composer, 0)
            val timeOffColumnKeyHash = composerImpl.P_3
            val timeOffColumnLocals = composerImpl.m()
            val timeOffColumnModifier = b0.a_2.d(composer, animatedModifier)
            val timeOffColumnConstructor = z0.j.b
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.l(timeOffColumnConstructor)
            } else {
                composerImpl.f0()
            }
            P.d_2.X(composer, timeOffColumnPolicy, z0.j.f)
            P.d_2.X(composer, timeOffColumnLocals, z0.j.e)
            val setTimeOffKeyHash = z0.j.g
            if (composerImpl.O || composerImpl.I() != timeOffColumnKeyHash) {
                g3.b_2.o(timeOffColumnKeyHash, composerImpl, timeOffColumnKeyHash, setTimeOffKeyHash)
            }
            P.d_2.X(composer, timeOffColumnModifier, z0.j.d)

            composerImpl.S(533372238)
            // With no entries, only this text is shown and the loop below runs zero times; with
            // entries, the text is skipped.
            if (timeOffs.isEmpty()) {
                O4.b("No time off planned.", null, (composerImpl.k(p0_2.a) as n0).A, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
            composerImpl.p(false)

            composerImpl.S(533377612)
            val it2 = timeOffs.listIterator()
            while (it2.hasNext()) {
                val row = it2.next()

                // Emits the row node for one time-off entry
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 0.0f, 4f, 1)
                val centerVertically = b0.b_2.n
                val rowPolicy = k0_2.b(w.n_2.a, centerVertically, composer, 48)
                val rowKeyHash = composerImpl.P_3
                val rowLocals = composerImpl.m()
                val rowNodeModifier = b0.a_2.d(composer, rowModifier)
                val nodeConstructor = z0.j.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.f0()
                }
                val setMeasurePolicy = z0.j.f
                P.d_2.X(composer, rowPolicy, setMeasurePolicy)
                val setLocals = z0.j.e
                P.d_2.X(composer, rowLocals, setLocals)
                val setKeyHash = z0.j.g
                if (composerImpl.O || composerImpl.I() != rowKeyHash) {
                    g3.b_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = z0.j.d
                P.d_2.X(composer, rowNodeModifier, setModifier)

                // Emits the weighted text column inside the row
                val weightModifier = w.n0.a_3.a(companion, 1.0f, true)
                val textColumnPolicy = w.w_2.a(w.n_2.c, startAlignment, composer, 0)
                val textColumnKeyHash = composerImpl.P_3
                val textColumnLocals = composerImpl.m()
                val textColumnModifier = b0.a_2.d(composer, weightModifier)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.f0()
                }
                P.d_2.X(composer, textColumnPolicy, setMeasurePolicy)
                P.d_2.X(composer, textColumnLocals, setLocals)
                if (composerImpl.O || composerImpl.I() != textColumnKeyHash) {
                    g3.b_2.o(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                }
                P.d_2.X(composer, textColumnModifier, setModifier)

                // Dates use the zone picked on this screen, not the phone's. An instant just after
                // midnight in one zone can therefore fall on the previous day in a zone further
                // west.
                val zone = timeZoneState.value
                val instantOrNull = parseInstantOrNull(row.startsAt)
                val instantOrNull2 = parseInstantOrNull(row.endsAt)

                // The end instant is exclusive, so the last day is one second before it
                val s2 = if (instantOrNull != null && instantOrNull2 != null) {
                    val localDate = instantOrNull.atZone(zone).toLocalDate()
                    // Example: an entry from 00:00 one day to 00:00 the next ends at 23:59:59 on
                    // the first day, so both dates match and a single date is shown; without the
                    // minus one second it would show two dates. An entry ending at 00:00 three
                    // days after its start shows the first and third day.
                    val localDate2 = instantOrNull2.minusSeconds(1L).atZone(zone).toLocalDate()
                    // Equal dates print one date. Otherwise the start and last day are joined by a
                    // dash, both formatted by TimeFormats.formatDate.
                    if (localDate == localDate2) {
                        TimeFormats.formatDate(localDate)
                    } else {
                        "${TimeFormats.formatDate(localDate)} – ${TimeFormats.formatDate(localDate2)}"
                    }
                } else {
                    "Time off"
                }
                O4.b(s2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(z5.a) as y5).j, composer, 0, 0, 65534)

                var v1 = row.note
                // v1 is cleared when note is null or when F2.o_2.s0 returns true for it. The
                // second text line below is emitted only for a note that passes both checks.
                if (v1 == null || F2.o_2.s0(v1)) {
                    v1 = null
                }
                composerImpl.S(-734575311)
                if (v1 != null) {
                    val noteStyle = (composerImpl.k(z5.a) as y5).l
                    O4.b(v1, null, (composerImpl.k(p0_2.a) as n0).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, noteStyle, composer, 0, 0, 65530)
                }
                composerImpl.p(false)
                // This p(true) closes the text column opened above; the next p(true), after the
                // delete button, closes the entry row.
                composerImpl.p(true)

                composerImpl.S(-401161081)
                // The delete action is rebuilt when scope, repository or the row itself
                // changes. timeOffs is captured but not part of this check.
                val deleteInputsChanged = composerImpl.h(scope) or composerImpl.h(repository) or composerImpl.f(row)
                var deleteAction = composerImpl.I()
                if (deleteInputsChanged || deleteAction === empty) {
                    deleteAction = DeleteTimeOffAction(scope, repository, row, timeOffs)
                    composerImpl.c0(deleteAction)
                }
                composerImpl.p(false)
                D3_2.g(deleteAction as () -> Unit, null, false, null, null, AvailabilityLambdas.deleteIcon, composer,
                    196608, 30)
                composerImpl.p(true)
            }
            // p(false) closes the S(533377612) group around the loop, and p(true) closes the
            // time-off column. The last p(true), after the 24f spacer, closes the outer column
            // opened at the top.
            composerImpl.p(false)
            composerImpl.p(true)

            composerImpl.S(1381263305)
            var addTimeOffAction = composerImpl.I()
            // Built once and reused; it captures only showTimeOffDialog.
            if (addTimeOffAction === empty) {
                addTimeOffAction = StateUpdater(showTimeOffDialog, 23)
                composerImpl.c0(addTimeOffAction)
            }
            composerImpl.p(false)
            D3_2.h(addTimeOffAction as () -> Unit, androidx.compose.foundation.layout.c_2.c(companion, 1.0f), false,
                null, null, null, null, null, null, AvailabilityLambdas.addTimeOffLabel, composer, 805306422, 508)
            w.f_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 24f))
            composerImpl.p(true)
        }
    }

    /**
     * Instant.parse takes ISO-8601 instant text in UTC ending in Z. Anything it rejects throws,
     * runCatching turns that into null, and the row then shows the plain Time off title instead of
     * dates.
     */
    private fun parseInstantOrNull(value: String): Instant? {
        return runCatching { Instant.parse(value) }.getOrNull()
    }
}
