/*
 * Renders the booking at index i of items as a CounterpartCard in a lazy list, with its actions
 * drawn by ChildRowActions.
 */
package availability

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.booking.ui.CounterpartCard
import app.data.model.Booking

class ChildRowComposable(
    private val items: List<Booking>,
    private val onClick: (Booking) -> Unit,
    private val expanded: State<Boolean>,
    private val selected: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val child = this.items[i]
        // The subtitle joins course and level, then the parent's names, and drops nulls. Course
        // "Maths" with no level and no parent names gives "Maths · parent " with a trailing space.
        CounterpartCard(
            booking = child,
            subtitle = listOfNotNull(child.course, child.level).joinToString(" ") +
                " · parent " +
                listOfNotNull(child.parentFirstName, child.parentLastName).joinToString(" "),
            actions = { ChildRowActions(child, onClick, expanded, selected)() },
        )
    }
}
