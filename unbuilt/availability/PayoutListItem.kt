/*
 * Draws one lazy-list row for a payout, a balance or an earning, chosen by the kind code given at
 * construction. Each item is cast to the type that matches kind, so the list must hold only that
 * type. Payout rows show the amount, method, date and reference beside a status badge. Balances
 * and earnings are passed to LessonUiLambda inside a content card.
 */
package availability

import app.data.model.CurrencyBalance
import app.data.model.EarningRow
import app.data.model.PayoutRow
import app.lessons.LessonUiLambda
import app.time.TimeFormats
import app.ui.ContentCard
import app.ui.StatusBadge
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lazy list item content; [kind] selects which row layout is drawn for items[index].
internal class PayoutListItem(
    private val kind: Int,
    val items: List<Any>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Kind 0 is payouts and 1 is balances; any other value falls through to earnings.
        when (kind) {
            0 -> {
                val payout = items[index] as PayoutRow
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            TimeFormats.formatAmount(payout.amount, payout.currency) + " \u00b7 " +
                                (if (payout.method == "stripe") "Stripe" else "EFT"),
                        )
                        // Uses the paid time when present, otherwise the creation time.
                        val date = TimeFormats.formatDate(payout.paidAt ?: payout.createdAt)
                        // The reference is added after a middle dot only when it is non-null,
                        // giving "date · REF".
                        val reference = payout.reference?.let { " \u00b7 $it" } ?: ""
                        Text(date + reference, style = MaterialTheme.typography.bodySmall)
                    }
                    StatusBadge(payout.status)
                }
            }
            1 -> {
                val balance = items[index] as CurrencyBalance
                ContentCard(Modifier.fillMaxWidth()) { LessonUiLambda(4, balance)(this) }
            }
            else -> {
                val earning = items[index] as EarningRow
                ContentCard(Modifier.fillMaxWidth()) { LessonUiLambda(5, earning)(this) }
            }
        }
    }
}
