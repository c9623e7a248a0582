/*
 * Shows a teacher's wallet as one scrolling list. WalletScreen collects WalletViewModel's wallet
 * flow and passes a loaded Wallet to walletItems, which appends the rows straight into the
 * LazyColumn: totals cards, an optional bank-details warning, a card for each other currency,
 * earnings and payouts. The private composables below each draw one kind of row, formatting every
 * amount with TimeFormats.formatCurrency in that row's own currency.
 */
package app.teacher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking.ui.SectionTitle
import app.data.model.CurrencyBalance
import app.data.model.EarningRow
import app.data.model.PayoutRow
import app.data.model.Wallet
import app.time.TimeFormats
import app.ui.EmptyState
import app.ui.LoadState
import app.ui.LocalAppContainer
import availability.StatusLabel
import availability.WalletViewModel

/**
 * The teacher's earnings ("wallet"): WalletViewModel's getTeacherWallet in one list
 * (AvailabilityElement.kt kind 12 and the walletItems it calls).
 */
@Composable
fun WalletScreen() {
    val repository = LocalAppContainer.current.repository
    // The view model outlives recomposition, so redrawing the screen doesn't fetch the wallet
    // again; its reload is handed to LoadState as the retry.
    val viewModel = viewModel { WalletViewModel(repository) }
    val walletState = viewModel.wallet.collectAsState()
    LoadState(walletState.value, viewModel::reload) { wallet ->
        LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // walletItems extends LazyListScope, so its rows join this list directly instead of
            // nesting another scrolling container.
            walletItems(wallet)
        }
    }
}

/**
 * The wallet's rows: "Earnings", the balances in the wallet's currency, the bank-details note while
 * none are saved, a card for each other currency, the earnings (or "No earnings yet"), then
 * "Payouts" and the payout history. Keys: "c"+currency, "e"+id, "p"+id (SelectorFunction.kt 18–20).
 */
fun LazyListScope.walletItems(w: Wallet) {
    item { SectionTitle("Earnings") }
    // The four totals share one item and scroll as a single block; all of them use the wallet's
    // main currency.
    item {
        val t = w.totals
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // weight(1f) on both cards of a row splits the width evenly, whatever the length
                // of the amounts.
                AmountCard("Available", t.available, w.currency, "Ready for your next payout", Modifier.weight(1f))
                AmountCard("Awaiting class", t.held, w.currency, "Released once the class is done", Modifier.weight(1f))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AmountCard("In payout", t.inPayout, w.currency, "On its way to you", Modifier.weight(1f))
                AmountCard("Paid out", t.paidOut, w.currency, "Sent so far", Modifier.weight(1f))
            }
        }
    }
    // The warning is added only while hasBankDetails is false, so it goes away once the wallet
    // reports saved details.
    if (!w.hasBankDetails) {
        item {
            Text(
                "Add your bank details under Payouts so we can pay you.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    // Keys are prefixed by kind so that a currency, an earning and a payout never clash; an
    // earning and a payout that both have id 7 become "e7" and "p7".
    items(w.otherCurrencies, key = { "c" + it.currency }) { CurrencyBalanceCard(it) }
    // The message and the earnings are alternatives: with no earnings, items adds nothing and only
    // the message shows.
    if (w.earnings.isEmpty()) item { EmptyState("No earnings yet") }
    items(w.earnings, key = { "e" + it.id }) { EarningCard(it) }
    // Divider and heading share one item, so they stay together and always show, even with no
    // payouts.
    item {
        HorizontalDivider()
        Text("Payouts", style = MaterialTheme.typography.titleMedium)
    }
    // Same pattern as the earnings: the message appears only when the payouts list adds no rows.
    if (w.payouts.isEmpty()) item { Text("No payouts yet.", color = MaterialTheme.colorScheme.onSurfaceVariant) }
    items(w.payouts, key = { "p" + it.id }) { PayoutRowItem(it) }
}

/** A label, the amount in primary and a caption (app/lessons/ClassListContentLambda.kt kind 2). */
@Composable
private fun AmountCard(label: String, amount: Double?, currency: String?, caption: String, modifier: Modifier) {
    // amount and currency may be null; how they are then shown is up to
    // TimeFormats.formatCurrency.
    Card(modifier) {
        Column(Modifier.padding(12.dp)) {
            Text(label, style = MaterialTheme.typography.labelLarge)
            Text(TimeFormats.formatCurrency(amount, currency), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleLarge)
            Text(caption, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Another currency's balances, e.g. "Also in EUR" (app/lessons/LessonUiLambda.kt kind 4). */
@Composable
private fun CurrencyBalanceCard(b: CurrencyBalance) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            // Every amount on this card is formatted in this balance's own currency, not the
            // wallet's main one.
            Text("Also in " + b.currency, style = MaterialTheme.typography.labelLarge)
            Text(
                "Available " + TimeFormats.formatCurrency(b.available, b.currency) +
                    " \u00b7 awaiting " + TimeFormats.formatCurrency(b.held, b.currency) +
                    " \u00b7 in payout " + TimeFormats.formatCurrency(b.inPayout, b.currency) +
                    " \u00b7 paid " + TimeFormats.formatCurrency(b.paidOut, b.currency),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** One class's earning: title and status, the class date, then lesson, commission and share (LessonUiLambda.kt kind 5). */
@Composable
private fun EarningCard(e: EarningRow) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A missing subject falls back to "Lesson" and a missing student name to an empty
                // string; weight(1f) gives the text whatever width the status label leaves.
                Text((e.subject ?: "Lesson") + " \u00b7 " + (e.studentName ?: ""), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                StatusLabel(e.status, null)
            }
            Text(TimeFormats.formatDateTime(e.startTime), style = MaterialTheme.typography.bodySmall)
            // All three amounts come from the earning as given and are formatted separately in its
            // currency; none is worked out here.
            Text(
                "Lesson " + TimeFormats.formatCurrency(e.gross, e.currency) +
                    " \u00b7 commission " + TimeFormats.formatCurrency(e.commission, e.currency) +
                    " \u00b7 you earn " + TimeFormats.formatCurrency(e.net, e.currency),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** One payout: amount and method ("Stripe", else "EFT"), date and reference, status (PayoutListItem.kt kind 0). */
@Composable
private fun PayoutRowItem(p: PayoutRow) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // Any method other than "stripe", null included, is labelled "EFT".
            Text(TimeFormats.formatCurrency(p.amount, p.currency) + " \u00b7 " + (if (p.method == "stripe") "Stripe" else "EFT"))
            // Falls back to createdAt while the payout hasn't been processed.
            Text(TimeFormats.formatDateTime(p.processedAt ?: p.createdAt) + (p.reference?.let { " \u00b7 $it" } ?: ""), style = MaterialTheme.typography.bodySmall)
        }
        // The same StatusLabel call as on the earning cards, placed at the end of the row.
        StatusLabel(p.status, null)
    }
}
