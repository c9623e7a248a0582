/*
 * Implements one callback type whose behaviour is chosen by an integer kind, with three untyped
 * slots a, b and c cast back to concrete types inside each branch. Kind 0 applies a chosen zone, 1
 * adds a drafted item, 2 emits parent rows into a lazy list, 3 handles a payment return, 4
 * registers navigation routes, and any other kind stores permission results. Each caller must put
 * every slot's value where its kind expects it, or the casts fail when the callback runs.
 */
package app.availability

import android.Manifest
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.billing.PaymentReturn
import app.navigation.NavGraph
import app.navigation.NavGraphBuilder
import app.navigation.NavType
import app.navigation.Navigator
import app.navigation.composable
import app.navigation.navArgument
import app.session.CheckoutPurpose
import app.session.CheckoutState
import app.session.PendingCheckout
import app.session.SessionLike
import app.model.ScheduleItem
import java.time.ZoneId

/** One-argument callback shared by several screens; [kind] picks the behaviour. */
internal class DispatchLambda(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Permission variant: the asked flag goes into a, camera into b and audio into c, and kind 5
     * falls through to the else branch.
     */
    constructor(
        cameraGranted: MutableState<Boolean>,
        audioGranted: MutableState<Boolean>,
        asked: MutableState<Boolean>,
    ) : this(asked, cameraGranted, audioGranted, 5)

    /**
     * Drafted-item variant: callbacks go into a, the dialog flag into b and the list into c,
     * selecting kind 1.
     */
    constructor(
        items: SnapshotStateList<ScheduleItem>,
        callbacks: AvailabilityCallbacks,
        showDialog: MutableState<Boolean>,
    ) : this(callbacks, showDialog, items, 1)

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 has no convenience constructor, so a must hold the callbacks, b the zone
            // state and c a flag that is cleared. The callback fires only after both states are
            // written.
            0 -> {
                val zone = p1 as ZoneId
                (b as MutableState<ZoneId>).value = zone
                (c as MutableState<Boolean>).value = false
                (a as AvailabilityCallbacks).onZoneChanged()
            }
            1 -> {
                val drafted = p1 as ScheduleItem
                val items = c as SnapshotStateList<ScheduleItem>
                items.add(drafted)
                // Appending and then sorting by date keeps the list ordered, and a single item
                // needs no sort. For a list dated the 1st and 3rd plus a new item on the 2nd, the
                // result is 1st, 2nd, 3rd.
                if (items.size > 1) items.sortWith(compareBy { it.date })
                (a as AvailabilityCallbacks).onSaved()
                (b as MutableState<Boolean>).value = false
            }
            2 -> {
                val lazy = p1 as LazyListScope
                val parent = a as List<Parent>
                val zone = c as ZoneId
                val onPrefillBooking = b as (studentId: Long) -> Unit
                // Rows are keyed by student id, and Compose lazy lists require unique keys, so two
                // parents with the same student id would fail at layout.
                lazy.items(
                    items = parent,
                    key = { it.student.id },
                    contentType = { "parent" },
                ) { parentRow ->
                    ParentRow(
                        parent = parentRow,
                        zone = zone,
                        onPrefillBooking = onPrefillBooking,
                    )
                }
            }
            3 -> {
                val result = p1 as PaymentReturn
                val pendingPurpose = (a as PendingCheckout?)?.purpose
                val checkout = b as CheckoutState
                val nav = c as Navigator
                when (pendingPurpose) {
                    is CheckoutPurpose.Paid -> {
                        // Paid class: a cancelled payment goes back to the class list,
                        // otherwise the result screen gets the PayPal token, if any.
                        checkout.error = null
                        if (result.isCancelled()) {
                            nav.navigate("classes") { popUpTo("classes") { inclusive = true } }
                        } else {
                            // The token is kept only when the provider parameter is exactly
                            // paypal. Otherwise it is null and becomes an empty query value.
                            val token = result.params["token"]?.takeIf {
                                result.params["provider"] == "paypal"
                            }
                            val classId = pendingPurpose.classId
                            // For class 7 with a PayPal token abc, the route is
                            // payment-result/7?token=abc. For any other provider it is
                            // payment-result/7?token=.
                            nav.navigate("payment-result/$classId" + "?token=${token.orEmpty()}") { popUpTo("classes") }
                        }
                    }
                    CheckoutPurpose.None, null -> {
                        // Tell the entry below this one (skipping graph entries)
                        // whether a card came back, then leave the checkout.
                        checkout.error = null
                        // Reversing puts the current checkout entry first, which drop(1) skips.
                        // With a stack of graph, classes, account, checkout, the target is
                        // account. If nothing qualifies, the signal is skipped but the pop still
                        // happens.
                        val returnTarget = nav.backStack.reversed().drop(1)
                            .firstOrNull { it.destination !is NavGraph }
                        // The flag is true unless the payment was cancelled, and a null anywhere
                        // in the chain skips the call.
                        returnTarget?.controllerRef?.value?.c(!result.isCancelled(), "card_returned")
                        nav.pop()
                    }
                }
                Unit
            }
            4 -> {
                val builder = p1 as NavGraphBuilder
                val nav = a as Navigator
                val login = b as SessionLike
                val checkout = c as CheckoutState
                builder.composable("classes") {
                    ClassesScreen(
                        onOpenClassroom = { id -> nav.navigate("classroom/$id") },
                        onOpenAvailability = { nav.navigate("availability") },
                        onOpenTeacher = { nav.navigate("teacher") },
                        onOpenWallet = { nav.navigate("wallet") },
                        onOpenPayouts = { nav.navigate("payouts") },
                        onOpenAccount = { nav.navigate("account") },
                    )
                }
                builder.composable("availability") {
                    AvailabilityScreen()
                }
                // The teacher sub-graph is registered under the same teacher route that
                // onOpenTeacher navigates to.
                app.teacher.addTeacherGraph(builder, nav, "teacher")
                builder.composable("wallet") {
                    app.teacher.WalletScreen()
                }
                builder.composable("payouts") {
                    app.teacher.PayoutsScreen()
                }
                builder.composable("account") {
                    AccountScreen(
                        login = login,
                        checkout = checkout,
                        onOpenClassroom = { id -> nav.navigate("classroom/$id") },
                        onBack = { nav.pop() },
                    )
                }
                builder.composable(
                    "classroom/{id}",
                    arguments = listOf(navArgument("id") { type = NavType.LongType }),
                ) {
                    // A missing argument falls back to id 0 rather than failing.
                    val id = it.arguments?.getLong("id") ?: 0L
                    app.teacher.TeacherClassroomScreen(
                        classroomId = id,
                        backLabel = "My Classes",
                        onBack = { nav.pop() },
                        jitsiDisplayName = "Teacher",
                    )
                }
            }
            else -> {
                // Reached for any kind other than 0 to 4. A permission missing from the map, or not
                // exactly true, counts as denied. Asked is set last, after both results are
                // stored.
                val perms = p1 as Map<*, *>
                (b as MutableState<Boolean>).value = perms[Manifest.permission.CAMERA] == true
                (c as MutableState<Boolean>).value = perms[Manifest.permission.RECORD_AUDIO] == true
                (a as MutableState<Boolean>).value = true
            }
        }
    }
}
