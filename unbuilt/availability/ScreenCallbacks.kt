/*
 * Packs several unrelated UI callbacks into one Function1: kind picks the branch in invoke, and
 * first, second and third are cast to whatever that branch expects, so a mismatch between kind and
 * the captured values fails with ClassCastException only when invoked. The two secondary
 * constructors fix the slot order for the permission and time-off cases; every other kind goes
 * through the primary constructor. The branches cover zone selection, time-off confirmation, a
 * zone list, checkout results, navigation graph setup and permission results.
 */
package availability

import app.data.model.TimeOffBlock
import app.lessons.AccountRouteContent
import checkout.CheckoutResult
import com.google.crypto.tink.shaded.protobuf.g_2
import com.google.crypto.tink.shaded.protobuf.i0_2
import composable.ComposableBlock
import core.AccountModel
import core.BookingTarget
import core.CardSetupTarget
import core.CheckoutState
import app.auth.PendingCheckout
import feedback.Haptics
import java.time.ZoneId
import lazycolumn.ItemsScope
import lazyitems.IndexedItemLambda
import lazyitems.ItemKeySelector
import nav.Arguments
import nav.GraphBuilder
import nav.NavigationGraph
import nav.Navigator
import routes.NestedRoutes
import routes.RouteContent
import routes.RouteOptions
import routes.RouteScreens
import snapshot.StateList
import state.MutableValue

// Callbacks shared by several screens; `kind` selects which one runs and what
// the three captured values hold.
class ScreenCallbacks(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Slots follow the else branch: permissionsAnswered goes to first, camera to second and audio
     * to third; kind 5 has no branch of its own and falls through to else.
     */
    constructor(
        cameraGranted: MutableValue<Boolean>,
        audioGranted: MutableValue<Boolean>,
        permissionsAnswered: MutableValue<Boolean>,
    ) : this(permissionsAnswered, cameraGranted, audioGranted, 5)

    /**
     * Reorders the arguments to the order branch 1 reads: haptics in first, showEditor in second,
     * the time-off list in third.
     */
    constructor(
        timeOff: StateList<TimeOffBlock>,
        haptics: Haptics,
        showEditor: MutableValue<Boolean>,
    ) : this(haptics, showEditor, timeOff, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Any kind other than 0 to 4 runs the else branch.
        when (kind) {
            // kind=0 → a time zone was picked: store it, close the picker
            //   and give click feedback.
            0 -> {
                val zone = arg as ZoneId
                (second as MutableValue<ZoneId>).value = zone
                (third as MutableValue<Boolean>).value = false
                (first as Haptics).click()
            }

            // kind=1 → a time-off block was confirmed: add it, keep the list
            //   sorted, give success feedback and close the editor.
            1 -> {
                val confirmed = arg as TimeOffBlock
                val cur = third as StateList<TimeOffBlock>
                cur.add(confirmed)
                // A single block needs no sorting; with several, the whole list is re-sorted after
                // each add.
                if (cur.size > 1) {
                    cur.sortWith(TimeOffComparator(0))
                }
                (first as Haptics).success()
                (second as MutableValue<Boolean>).value = false
            }

            // kind=2 → lazy column content listing the selectable time zones.
            2 -> {
                val scope = arg as ItemsScope
                val keySelector = ItemKeySelector(17)
                val zones = first as List<*>
                val size = zones.size
                val key = IndexedItemLambda(keySelector, zones)
                val contentType = IndexedItemLambda(6, zones)
                val selected = third as ZoneId
                // The cast to a function type is unchecked, so a callback with another parameter
                // type fails only when a zone is chosen.
                val onSelect = second as (ZoneId) -> Unit
                // ZoneListItem receives the whole list, the callback and the current selection,
                // and scope.items is told to draw size items.
                val content = ZoneListItem(zones, onSelect, selected, 0)
                scope.items(size, key, contentType, ComposableBlock(-632812321, content, true))
            }

            // kind=3 → result of a checkout: either open the payment result for a
            //   booking, or report a card setup back to the previous screen.
            3 -> {
                val out = arg as CheckoutResult
                // A null pending, like CardSetupTarget, takes the card-setup branch below.
                val pending = first as PendingCheckout?
                val target = pending?.target
                val checkoutState = second as CheckoutState
                val nav = third as Navigator
                when (target) {
                    is BookingTarget -> {
                        checkoutState.pending = null
                        if (out.isCanceled()) {
                            nav.navigate("classes", RouteOptions(6))
                        } else {
                            val params = out.params
                            val token = params["token"] as String?
                            // Only PayPal results carry a token to forward.
                            val paypalToken = if (token != null && params["provider"] == "paypal") token else null
                            // For params token=abc, provider=paypal and bookingId 42 the route is
                            // payment-result/42?token=abc; any other provider gives
                            // payment-result/42?token= with nothing after the equals sign.
                            nav.navigate(
                                "payment-result/" + target.bookingId + "?token=" + (paypalToken ?: ""),
                                RouteOptions(7),
                            )
                        }
                    }
                    CardSetupTarget, null -> {
                        checkoutState.pending = null
                        // Previous entry: skip the current one and any graph entries.
                        val entries = nav.backStack.reversed().iterator()
                        if (entries.hasNext()) {
                            entries.next()
                        }
                        val back = entries.asSequence().firstOrNull { it.destination !is NavigationGraph }
                        // Passes true unless the checkout was canceled, under the key
                        // card_returned; if no earlier entry exists, nothing is passed.
                        back?.savedStateHandle?.value?.c(!out.isCanceled(), "card_returned")
                        // Pops even when no previous entry was found.
                        nav.popBackStack()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // kind=4 → builds the navigation graph.
            4 -> {
                // Registers classes, availability, the teacher nested routes, wallet, payouts,
                // account and classroom/{id} in that order; only classroom passes an argument list
                // and a different final value.
                val builder = arg as GraphBuilder
                val nav = first as Navigator
                val classes = RouteContent(nav, 8)
                g_2.p(builder, "classes", null, ComposableBlock(1446132548, classes, true), 254)
                g_2.p(builder, "availability", null, RouteScreens.availabilityScreen, 254)
                NestedRoutes.register(builder, nav, "teacher")
                g_2.p(builder, "wallet", null, RouteScreens.walletScreen, 254)
                g_2.p(builder, "payouts", null, RouteScreens.payoutsScreen, 254)
                // Kind 4 needs an AccountModel in second and a CheckoutState in third, because
                // only the account route reads them.
                val accountModel = second as AccountModel
                val checkoutState = third as CheckoutState
                val account = AccountRouteContent(accountModel, checkoutState, nav, 2)
                g_2.p(builder, "account", null, ComposableBlock(-2035410498, account, true), 254)
                val classroomArguments = i0_2.v(Arguments.argument("id", RouteOptions(13)))
                val classroom = RouteContent(nav, 9)
                g_2.p(
                    builder,
                    "classroom/{id}",
                    classroomArguments,
                    ComposableBlock(173713983, classroom, true),
                    252,
                )
            }

            // Otherwise → permission results: store the camera and microphone
            //   grants and mark the request as answered.
            else -> {
                // A missing key, or any value other than true, counts as denied; answered is set
                // last, after both grants are stored.
                val results = arg as Map<*, *>
                (second as MutableValue<Boolean>).value = results["android.permission.CAMERA"] == true
                (third as MutableValue<Boolean>).value = results["android.permission.RECORD_AUDIO"] == true
                (first as MutableValue<Boolean>).value = true
            }
        }
    }
}
