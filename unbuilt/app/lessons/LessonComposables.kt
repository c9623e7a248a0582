/*
 * Holds one Compose content lambda for each kind, drawing lesson, payment and payout UI. Which of
 * owner and state is the view model, the data item or the callback changes from kind to kind, and
 * only the casts in invoke fix it. invoke reads p2 as the Composer and p3 as the changed-flags
 * number, never reads p1, and returns Unit. Every branch first checks whether it may skip, then
 * draws from the values captured at construction and the current value of any State among them.
 * The creator must pass owner and state with the types the chosen kind casts to, or invoke throws
 * a ClassCastException.
 */
package app.lessons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.common.ErrorMessage
import app.ui.ErrorState
import app.data.model.Booking
import app.data.model.Outstanding
import app.data.model.OutstandingItem
import app.data.model.PaymentMethod
import app.payments.ui.CounterpartCard
import app.time.TimeFormats
import availability.PayoutForm
import availability.PayoutViewModel
import availability.TeacherClassesUi

/**
 * Composable lambdas for lessons, keyed by [kind].
 * [state] and [owner] are the values the lambda captures.
 */
class LessonComposables(
    private val owner: Any?,
    private val kind: Int,
    private val state: Any?,
) : Function3<Any, Any, Any, Any> {

    /**
     * Takes state first but only reorders the arguments into the primary constructor, so the
     * ViewModel becomes owner and the State becomes state.
     */
    constructor(state: State<*>, owner: ViewModel, kind: Int) : this(owner, kind, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // Kinds 0 to 7 each have their own branch; every other value, negative ones included,
        // falls into the booking-label branch at the end.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips when bit 0x10 of changed is set, bit 0x01 is clear and the composer
                // reports skipping. For example, changed 16 masks to 16 and may skip, while
                // changed 17 masks to 17 and always draws; each branch below repeats this check.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                Column(Modifier.padding(16.dp)) {
                    // Shows a fixed prompt whenever the state's message is null.
                    Text(
                        (state as State<BookUi>).value.message ?: "You have unpaid lessons",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // In this kind owner is the pay callback itself, not a view model.
                    TextButton(onClick = owner as () -> Unit) { Text("Pay now") }
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val ui = state as State<BookUi>
                // Draws one chip per entry in days. A chip is selected when its id equals the
                // state's slot, and a click hands the whole entry to setIndex.
                ui.value.days.forEach { s ->
                    val viewModel = owner as BookViewModel
                    FilterChip(
                        selected = ui.value.slot == s.id,
                        onClick = { viewModel.setIndex(s) },
                        label = { Text(s.label) },
                    )
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Here owner is the data (an Outstanding) and state is the per-item pay callback,
                // the reverse of kinds 0 and 1.
                val outstanding = owner as Outstanding
                Column(Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Outlined.WarningAmber, contentDescription = null)
                        Spacer(Modifier.width(8.dp))
                        // Per-currency totals win; otherwise the single total in the known currency
                        val totals = outstanding.totals.ifEmpty { null }
                        // For example, totals of 10 in one currency and 5 in another render as the
                        // two formatted amounts joined by " + ". An empty totals list becomes null
                        // above, so the single amount is used, with its currency taken from
                        // outstanding, else from the first item, else null.
                        val total = totals?.joinToString(" + ") { TimeFormats.formatAmount(it.amount, it.currency) }
                            ?: TimeFormats.formatAmount(
                                outstanding.amount,
                                outstanding.currency ?: outstanding.items.firstOrNull()?.currency,
                            )
                        Text(
                            "Unpaid lessons: $total",
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    Text(
                        "Your card couldn't be charged. Settle these to keep booking — your teacher is waiting to be paid.",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Each item gets its own row with a spacer above it; an empty items list shows
                    // only the header and the fixed text.
                    outstanding.items.forEach { item ->
                        Spacer(Modifier.height(8.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text(
                                    "${item.subject ?: "Lesson"} · ${TimeFormats.formatAmount(item.amount, item.currency)}",
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                Text(TimeFormats.formatDateTime(item.startTime), style = MaterialTheme.typography.bodySmall)
                                // Copied to a local so that the null check lets it be passed on as
                                // a String.
                                val lastChargeError = item.lastChargeError
                                if (lastChargeError != null) {
                                    Text(lastChargeError, style = MaterialTheme.typography.bodySmall)
                                }
                            }
                            // Each Pay button passes its own item to the captured callback.
                            val onPay = state as (OutstandingItem) -> Unit
                            Button(onClick = { onPay(item) }) { Text("Pay") }
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // state holds the parent-classes UI. Its outstanding value goes to the card, and
                // requested changes go to setIndex on the owner view model.
                val outstanding = (state as State<ParentClassesUi>).value.outstanding
                val viewModel = owner as ParentClassesViewModel
                CounterpartCard(cp = outstanding, onRequestChange = { viewModel.setIndex(it) })
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Same shape as kind 3, but reads the payment-methods UI and routes requested
                // changes to refresh.
                val outstanding = (state as State<PaymentMethodsUi>).value.outstanding
                val viewModel = owner as PaymentMethodsViewModel
                CounterpartCard(cp = outstanding, onRequestChange = { viewModel.refresh(it) })
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Here owner is the ErrorState and state is the view model, the opposite of kind
                // 4; retry goes through that view model.
                val message = (owner as ErrorState).message
                val viewModel = state as PaymentMethodsViewModel
                ErrorMessage(
                    message = message,
                    onRetry = { viewModel.retry() },
                    modifier = null,
                )
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // owner is a single PaymentMethod; the headline falls back to "Card" when brand is
                // null.
                val card = owner as PaymentMethod
                ListItem(
                    headlineContent = { Text(card.brand ?: "Card") },
                    supportingContent = { Text("Card ending ${card.last4}") },
                    leadingContent = { Icon(Icons.Outlined.CreditCard, contentDescription = null) },
                )
                Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                    val viewModel = state as PaymentMethodsViewModel
                    // Make default appears only for a card that is not already the default; Remove
                    // appears for every card.
                    if (!card.isDefault) {
                        TextButton(onClick = { viewModel.makeDefault(card) }) { Text("Make default") }
                    }
                    TextButton(onClick = { viewModel.remove(card) }) { Text("Remove") }
                }
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // form is read once per pass, and both the chip list and the selection come from
                // it.
                val form = (state as State<PayoutForm>).value
                val types =
                    if (form.isSouthAfrican) listOf("cheque", "savings", "transmission")
                    else listOf("current", "savings")
                // With no chosen type, a South African form marks cheque as selected and any other
                // form marks nothing. For example, a South African form with accountType null
                // gives three chips with cheque marked, and any other form with null gives two
                // unmarked chips.
                val selectedType = form.accountType ?: if (form.isSouthAfrican) "cheque" else null
                types.forEach { t ->
                    val viewModel = owner as PayoutViewModel
                    // A click stores the chip's own string through setAccountType, so the shown
                    // label and the stored value are the same text.
                    FilterChip(
                        selected = selectedType == t,
                        onClick = { viewModel.setAccountType(t) },
                        label = { Text(t) },
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // owner is the booking this label belongs to.
                val booking = owner as Booking
                // busy only while completing holds this booking's id, so completing one booking
                // leaves the labels of the others as "Mark complete".
                val busy = (state as State<TeacherClassesUi>).value.completing == booking.id
                Text(if (busy) "Completing…" else "Mark complete")
                return Unit
            }
        }
    }
}
