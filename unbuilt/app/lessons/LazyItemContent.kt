/*
 * Draws one lazy-list row, with its layout chosen by the mode fixed at construction. The items
 * list and handler are untyped and cast for each row, so each mode expects a matching element type
 * and handler type. Teacher rows become clickable cards, booking rows become list items built from
 * string pairs, and any other mode gives a payment card.
 */
package app.lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.data.model.PaymentMethod
import app.data.model.TeacherSummary
import app.ui.CardContainer

/** Per-item composable body (scope, index, composer, changed). */
internal class LazyItemContent(
    private val items: List<Any?>,
    private val handler: Any?,
    private val mode: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (mode) {
            MODE_TEACHER -> {
                // If a list element has the wrong type for the mode, this cast throws
                // ClassCastException when the row is composed.
                val t = items[index] as TeacherSummary
                val onClick = handler as (Any?) -> Unit
                CardContainer(
                        modifier = Modifier.fillMaxWidth().clickable(
                                onClickLabel = "View ${t.firstName} ${t.lastName}",
                                role = Role.Button,
                                onClick = { onClick(t) },
                        ),
                        content = SummaryCardBody(1, t),
                )
            }
            MODE_BOOKING -> {
                // For a pair ("k1", "Monday 4pm"), the row shows "Monday 4pm" as the headline and
                // "k1" as trailing text, and a click passes "k1" to the handler.
                val pair = items[index] as Pair<*, *>
                val title = pair.first as String
                val sub = pair.second as String
                val onClick = handler as (Any?) -> Unit
                ListItem(
                        headlineContent = { Text(sub) },
                        modifier = Modifier.fillMaxWidth().clickable { onClick(title) },
                        trailingContent = { Text(title) },
                )
            }
            else -> {
                // MODE_PAYMENT is never checked; every mode other than 0 and 1 ends up here.
                val m = items[index] as PaymentMethod
                CardContainer(
                        modifier = Modifier.fillMaxWidth(),
                        content = ItemCardBody(m, 6, handler as PaymentCallbacks),
                )
            }
        }
    }

    companion object {
        const val MODE_TEACHER = 0
        const val MODE_BOOKING = 1
        const val MODE_PAYMENT = 2
    }
}
