/*
 * Renders either a single teacher's profile or a list of search results, depending on the mode
 * given at construction. The item argument is untyped and is cast to TeacherProfile or to a list
 * to match that mode. Both views report a selection through the same onClick: the profile's
 * booking button passes the profile, and each result row passes its TeacherSummary through
 * LazyListBuilder and LazyItemContent. The profile scrolls as one column, while the results use a
 * LazyColumn.
 */
package app.lessons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.HeaderText
import app.data.model.TeacherProfile
import app.format.formatCurrency
import app.ui.EmptyState
import app.ui.PrimaryButton

/**
 * Composable bodies for the teacher profile page ([MODE_PROFILE]) and for
 * the teacher search results (any other mode).
 */
internal class TeacherPageLambda(
    private val mode: Int,
    private val onClick: (Any?) -> Unit,
) : (Any?, Composer?, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(item: Any?, composer: Composer?, changed: Int) {
        when (mode) {
            MODE_PROFILE -> {
                val t = item as TeacherProfile
                Column(
                        Modifier.fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(16.dp)
                ) {
                    HeaderText("${t.firstName} ${t.lastName}")
                    // lessonPrice is used when present; otherwise hourlyRate is shown, still
                    // labelled per lesson. For example, lessonPrice null, hourlyRate 30 and
                    // durationMinutes null give formatCurrency(30, currency) followed by " per
                    // 60-minute lesson".
                    val rate = t.lessonPrice ?: t.hourlyRate
                    val rateLabel = formatCurrency(rate, t.currency) +
                            " per ${t.durationMinutes ?: 60}-minute lesson"
                    Text(
                            rateLabel,
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(Modifier.height(12.dp))
                    // A null or blank bio shows nothing. A null or empty subject or qualification
                    // list also skips its spacer and heading.
                    t.bio?.takeIf { it.isNotBlank() }?.let {
                        Text(it, style = MaterialTheme.typography.bodyLarge)
                    }
                    t.subjects?.takeIf { it.isNotEmpty() }?.let { subs ->
                        Spacer(Modifier.height(16.dp))
                        Text("Teaches", style = MaterialTheme.typography.titleMedium)
                        Text(subs.joinToString(" · "))
                    }
                    t.qualifications?.takeIf { it.isNotEmpty() }?.let { quals ->
                        Spacer(Modifier.height(16.dp))
                        Text("Qualifications", style = MaterialTheme.typography.titleMedium)
                        quals.forEach { q ->
                            val yearSuffix = q.year?.let { " ($it)" }.orEmpty()
                            Text("${q.name.orEmpty()} — ${q.org.orEmpty()}$yearSuffix")
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(
                            "${t.totalClasses ?: 0} lessons taught on LearnLoop",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(24.dp))
                    PrimaryButton("Book a lesson", { onClick(t) })
                }
            }
            else -> {
                val items = item as List<Any?>
                // An empty list shows the empty state instead of an empty LazyColumn. An item that
                // is not a list throws ClassCastException at the cast above.
                if (items.isEmpty()) {
                    EmptyState("No teachers found", "Try a different name.")
                } else {
                    LazyColumn(
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            content = LazyListBuilder(items, onClick, LazyListBuilder.MODE_TEACHER),
                    )
                }
            }
        }
    }

    private companion object {
        /**
         * Only 0 selects the profile view; any other value renders the search results.
         */
        const val MODE_PROFILE = 0
    }
}
