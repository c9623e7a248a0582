/*
 * Renders one of three screens, with invoke choosing by branch and reading its inputs from fields
 * typed Any?, each cast where it is used. For the slot screen, invoke picks a helper by the state
 * of the slot list. groupedSlotsContent buckets slots by the hour parseHour returns, then draws a
 * titled row per bucket. The selection state it casts from stateHolder is shared with every row's
 * SlotGroupContentLambda and then read back to decide on a caption. The two logged-in branches
 * differ only in where the repository comes from and in the constants they pass.
 */
package app.lessons

import M.O4
import M.y5
import M.z5
import androidx.compose.ui.Modifier
import app.auth.AuthDependencies
import app.auth.AuthRepository
import app.auth.SessionHolder
import app.data.model.Slot
import app.navigation.NavigationContent
import app.references.ViewModelFunctionReference
import app.scaffold.ScreenScaffold
import app.time.TimeFormats
import app.ui.ScheduleSource
import java.time.ZoneId

/**
 * Composable lambda bodies. Branch 0 renders the free slots of a day, grouped by time of day;
 * the other branches show a logged-in destination whose logout action calls the repository.
 */
class ScheduleContentLambda(
    @JvmField val dataSource: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val stateHolder: Any?,
    @JvmField val branch: Int,
) : x2.e_2 {

    /**
     * Every branch ignores scope and changed. Only branch 0 reads argument, as the slot list; the
     * other branches take everything from the fields.
     */
    override fun invoke(scope: Any?, argument: Any?, composer: Any?, changed: Any?): Any? {
        when (branch) {
            0 -> {
                val slots = argument as List<*>?
                val composerImpl = composer as P.p_2
                // A null list gets the placeholders, a non-empty list the grouped rows, and an
                // empty list the fixed message. Null is tested first, so isNotEmpty is only called
                // on a real list.
                when {
                    slots == null -> loadingContent(composerImpl)
                    slots.isNotEmpty() -> {
                        groupedSlotsContent(slots, composerImpl)
                    }
                    else -> noFreeTimesContent(composerImpl)
                }
            }
            1 -> {
                val sessionHolder = dataSource as SessionHolder
                val composerImpl = composer as P.p_2
                composerImpl.S(1283655263)
                val repository = callbacks as AuthRepository
                val repositoryChanged = composerImpl.h(repository)
                var logoutReference = composerImpl.I()
                // Remember the logout reference until the repository changes
                if (repositoryChanged || logoutReference === P.l_2.a) {
                    val reference = ViewModelFunctionReference(0, repository, AuthRepository::class.java, "logout", "logout()V", 0, 10)
                    composerImpl.c0(reference)
                    logoutReference = reference
                }
                val logoutFunction = logoutReference as D2.e_2
                composerImpl.p(false)
                val onLogout = logoutFunction as x2.a_2
                val navController = stateHolder as t1.E_2
                val content = X.b_2.c(647270479, NavigationContent(navController, 2), composerImpl)
                ScreenScaffold.render(sessionHolder.session, onLogout, content, composerImpl, 384)
            }
            else -> {
                val sessionHolder = dataSource as SessionHolder
                // The repository is read from AuthDependencies here, whereas branch 1 uses the
                // callbacks object itself. Apart from that and the constants, this branch repeats
                // branch 1.
                val repository = (callbacks as AuthDependencies).repository
                val composerImpl = composer as P.p_2
                composerImpl.S(939480535)
                val repositoryChanged = composerImpl.h(repository)
                var logoutReference = composerImpl.I()
                // Remember the logout reference until the repository changes
                if (repositoryChanged || logoutReference === P.l_2.a) {
                    val reference = ViewModelFunctionReference(0, repository, AuthRepository::class.java, "logout", "logout()V", 0, 11)
                    composerImpl.c0(reference)
                    logoutReference = reference
                }
                val logoutFunction = logoutReference as D2.e_2
                composerImpl.p(false)
                val onLogout = logoutFunction as x2.a_2
                val navController = stateHolder as t1.E_2
                val content = X.b_2.c(-854167222, NavigationContent(navController, 5), composerImpl)
                ScreenScaffold.render(sessionHolder.session, onLogout, content, composerImpl, 384)
            }
        }
        return Unit
    }

    // Row of placeholder blocks shown while the slots are still loading
    private fun loadingContent(composer: P.p_2) {
        val modifierCompanion = b0.l_2.a
        composer.S(-762906784)
        // The same 8f sets the gap in the arrangement and is also passed into the modifier built
        // on the next line.
        val spacing = 8f
        val arrangement = w.n_2.g(spacing)
        val modifier: Modifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0.0f, spacing, 1)
        val measurePolicy = w.k0_2.b(arrangement, b0.b_2.m, composer, 6)
        val compoundKey = composer.P_3
        val localMap = composer.m()
        val materialized = b0.a_2.d(composer, modifier)
        val factory = z0.j.b
        composer.W()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.f0()
        }
        P.d_2.X(composer, measurePolicy, z0.j.f)
        P.d_2.X(composer, localMap, z0.j.e)
        val setCompoundKey = z0.j.g
        if (composer.O || composer.I() != compoundKey) {
            g3.b_2.o(compoundKey, composer, compoundKey, setCompoundKey)
        }
        P.d_2.X(composer, materialized, z0.j.d)
        composer.S(989728339)
        // Always draws exactly four placeholders, each with a modifier built from 72f and 32f,
        // however many slots later arrive.
        repeat(4) {
            com.google.crypto.tink.shaded.protobuf.i0_2.f(
                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.p(modifierCompanion, 72f), 32f),
                composer,
                6,
            )
        }
        // In this code each S call is matched by a later p(false) and the W call by p(true). These
        // three close S(989728339), W and S(-762906784) in that order, so they must change
        // together with the opening calls.
        composer.p(false)
        composer.p(true)
        composer.p(false)
    }

    private fun noFreeTimesContent(composer: P.p_2) {
        composer.S(-762668797)
        // Only the text colour comes from composition, from the s field of the M.n0 read through
        // composer.k; the message itself is fixed.
        val textColor = (composer.k(M.p0_2.a) as M.n0).s
        O4.b(
            "No free times on this day. Try another date.",
            androidx.compose.foundation.layout.a_2.k(b0.l_2.a, 0.0f, 8f, 1), textColor, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131064,
        )
        composer.p(false)
    }

    private fun groupedSlotsContent(slots: List<*>, composer: P.p_2) {
        val modifierCompanion = b0.l_2.a
        composer.S(-1825710085)
        val measurePolicy = w.w_2.a(w.n_2.c, b0.b_2.p, composer, 0)
        val compoundKey = composer.P_3
        val localMap = composer.m()
        val materialized = b0.a_2.d(composer, modifierCompanion)
        val factory = z0.j.b
        composer.W()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.f0()
        }
        P.d_2.X(composer, measurePolicy, z0.j.f)
        P.d_2.X(composer, localMap, z0.j.e)
        val setCompoundKey = z0.j.g
        if (composer.O || composer.I() != compoundKey) {
            g3.b_2.o(compoundKey, composer, compoundKey, setCompoundKey)
        }
        P.d_2.X(composer, materialized, z0.j.d)
        composer.S(989742740)
        // LinkedHashMap keeps groups in the order of their first slot, so sections are not sorted
        // by time of day. For example, slots at 18:00 then 09:00 show Evening before Morning.
        val groups = LinkedHashMap<String, MutableList<Slot>>()
        for (slot in slots) {
            // Any element that is not a Slot throws ClassCastException here.
            val s = slot as Slot
            val hour = parseHour(s)
            // The bounds are exclusive: hour 11 is Morning, 12 and 16 are Afternoon, and 17 or
            // later is Evening. A slot parseHour cannot read gets 12 and lands in Afternoon.
            val group =
                when {
                    hour < 12 -> "Morning"
                    hour < 17 -> "Afternoon"
                    else -> "Evening"
                }
            groups.getOrPut(group) { mutableListOf() }.add(s)
        }
        // The same state object goes to every group's SlotGroupContentLambda and is read again
        // after the loop for the caption.
        val selectionState: P.X0_2 = stateHolder as P.c0_2
        for ((group, groupSlots) in groups) {
            val titleStyle = (composer.k(z5.a) as y5).m
            val titleColor = (composer.k(M.p0_2.a) as M.n0).a
            val spacing = 8f
            O4.b(
                group, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13), titleColor, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528,
            )
            val rowArrangement = w.n_2.g(spacing)
            val slotCallbacks = callbacks as ScheduleCallbacks
            val source = dataSource as ScheduleSource
            // Makes one call per group, each spaced by the same 8f, with that group's slots drawn
            // by SlotGroupContentLambda.
            w.K.a(
                null, rowArrangement, null, 0, 0, null,
                X.b_2.c(61274865, SlotGroupContentLambda(groupSlots, source, slotCallbacks, selectionState, 0), composer),
                composer, 1572912, 61,
            )
        }
        // Pairs with S(989742740) above, before the caption block uses its own key.
        composer.p(false)
        // Assumes the selection state holds a ScheduleState. A null selectedSlot skips the
        // caption.
        val selected = (selectionState.value as ScheduleState).selectedSlot
        composer.S(989771616)
        // The teacher's local time is shown only when it differs from the user's
        if (selected?.teacherTime != null && selected.teacherTime != selected.label) {
            // For example, a label of 10:00 with teacherTime 16:00 shows "Teacher's time: 16:00";
            // equal values show nothing.
            val text = "Teacher's time: " + selected.teacherTime
            val captionStyle = (composer.k(z5.a) as y5).l
            val captionColor = (composer.k(M.p0_2.a) as M.n0).s
            O4.b(
                text, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, 6f, 0.0f, 0.0f, 13), captionColor, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 48, 0, 65528,
            )
        }
        // Closes S(989771616), then W and the opening S(-1825710085), following the same pairing
        // as in loadingContent.
        composer.p(false)
        composer.p(true)
        composer.p(false)
    }

    // Hour from the "HH:mm" label, else from the start instant in the system zone, else noon
    private fun parseHour(slot: Slot): Int {
        val start = slot.start
        val label = slot.label
        // If the label lookup gives a non-null hour, it is returned at once and start is never
        // read, even when the two disagree. A null label, or a lookup that gives null, falls
        // through to start.
        label?.let { value ->
            F2.v_2.i0(F2.o_2.H0(value, ':'))?.let { return it }
        }
        // When parseInstant returns null the slot gets 12, which places it in Afternoon.
        val parsed = TimeFormats.parseInstant(start) ?: return 12
        // The hour depends on the device's default zone, so one slot can change groups between
        // devices. For example, 16:00 UTC is hour 16 (Afternoon) in UTC but hour 18 (Evening) at
        // UTC+2.
        return parsed.atZone(ZoneId.systemDefault())?.hour ?: 12
    }
}
