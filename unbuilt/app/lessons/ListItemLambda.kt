/*
 * Renders one lazy-list item, with kind choosing between two layouts. Kind 0 draws a lesson card
 * inside an animated content card. Any other kind draws a month page inside a box. The constructor
 * values are untyped and only cast inside the branch that uses them, so each instance must be
 * built with the values its branch expects.
 */
package app.lessons

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.model.Series
import app.ui.ContentCard
import java.time.Instant

// Item content shared by two lazy lists; `kind` selects which one is drawn.
class ListItemLambda(
    private val items: Any?,
    private val formatter: Any?,
    private val onSelect: Any?,
    private val dateRange: Any?,
    private val startMillis: Any?,
    private val callbacks: Any?,
    private val pickerState: Any?,
    private val colors: Any?,
    private val kind: Int
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        when (kind) {
            0 -> {
                // The index must lie within the list, and the element must be a Series, or the
                // cast throws.
                val lesson = (items as List<*>)[index] as Series
                ContentCard(
                    modifier = with(lazyItemScope) {
                        // The card fills the row's width and animates its placement in the list,
                        // and its size is animated when its content changes.
                        Modifier
                            .fillMaxWidth(1.0f)
                            .animateItem(com.google.crypto.tink.shaded.protobuf.i0_2.s())
                    }.animateContentSize(com.google.crypto.tink.shaded.protobuf.i0_2.s())
                ) {
                    // The card gets the constructor values unchanged.
                    LessonCard(
                        lesson = lesson,
                        formatter = formatter,
                        onSelect = onSelect,
                        repository = dateRange,
                        startMillis = startMillis,
                        callbacks = callbacks,
                        pickerState = pickerState,
                        colors = colors
                    )
                }
            }
            else -> {
                val calendarModel = items as N.e_2
                val firstMonth = formatter as N.f_2
                // Pages after the first are offset from the first month by their index.
                val month = if (index <= 0) {
                    firstMonth
                } else {
                    // The first month's start in epoch millis is turned into a local date, and
                    // then index months are added. For example, if the first month falls in
                    // January, index 2 gives a date in March.
                    calendarModel.d(
                        Instant.ofEpochMilli(firstMonth.e)
                            .atZone(N.e_2.d)
                            .toLocalDate()
                            .plusMonths(index.toLong())
                    )
                }
                Box(
                    modifier = androidx.compose.foundation.lazy.a_2.a(
                        lazyItemScope as androidx.compose.foundation.lazy.a_2
                    )
                ) {
                    // Each cast here throws if the instance was built for the lesson branch. Only
                    // startMillis may be null.
                    M.C1_2.g(
                        month,
                        onSelect as Function1<Long, Unit>,
                        (dateRange as N.c_2).g,
                        startMillis as Long?,
                        null,
                        null,
                        callbacks as M.U0_2,
                        pickerState as M.P3,
                        colors as M.M0_2
                    )
                }
            }
        }
    }
}
