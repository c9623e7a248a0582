/*
 * Adds one item per list element to a LazyColumn, giving each item a stable key. It passes the
 * same list and click handler on to LazyItemContent for drawing.
 */
package app.lessons

import androidx.compose.foundation.lazy.LazyListScope
import app.data.model.TeacherSummary

/** LazyColumn content for the teacher list and for (key, label) rows. */
internal class LazyListBuilder(
    private val items: List<Any?>,
    private val onClick: (Any?) -> Unit,
    private val mode: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(context: LazyListScope) {
        when (mode) {
            MODE_TEACHER -> context.items(
                    count = items.size,
                    key = { i: Int -> (items[i] as TeacherSummary).userId },
                    contentType = { _: Int -> null },
                    itemContent = LazyItemContent(items, onClick, LazyItemContent.MODE_TEACHER),
            )
            else -> context.items(
                    count = items.size,
                    key = { i: Int -> (items[i] as Pair<*, *>).first as String },
                    contentType = { _: Int -> null },
                    itemContent = LazyItemContent(items, onClick, LazyItemContent.MODE_BOOKING),
            )
        }
    }

    companion object {
        const val MODE_TEACHER = 0
        const val MODE_BOOKING = 1
    }
}
