package app.lessons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.model.Booking
import app.time.TimeFormats
import app.ui.EmptyState
import availability.OptionTabs

/** The labels of the class tabs that [ClassListContent] filters by. */
val classTabs = listOf("Upcoming", "Now", "Past")

/** One tab per label of [classTabs]; picking one stores its index in [tab]. */
@Composable
fun ClassTabs(tab: MutableIntState) {
    TabRow(selectedTabIndex = tab.intValue) { OptionTabs(classTabs, tab) }
}

/**
 * The classes of the selected tab, one [row] each, or the tab's empty state. Source form of
 * ClassListContentLambda.kt kind 1. Tab 0 shows scheduled or confirmed classes that haven't started,
 * tab 1 confirmed ones already started (both soonest first), any other tab completed classes in
 * their given order.
 */
@Composable
fun ClassListContent(all: List<Booking>, tab: MutableIntState, modifier: Modifier = Modifier, row: @Composable (Booking) -> Unit) {
    val list = when (tab.intValue) {
        0 -> all.filter { it.status in listOf("scheduled", "confirmed") && !TimeFormats.hasStarted(it.startTime) }
            .sortedBy { TimeFormats.parseInstant(it.startTime) }
        1 -> all.filter { it.status == "confirmed" && TimeFormats.hasStarted(it.startTime) }
            .sortedBy { TimeFormats.parseInstant(it.startTime) }
        else -> all.filter { it.status == "completed" }
    }
    if (list.isEmpty()) {
        val tabIndex = tab.intValue
        EmptyState(
            if (tabIndex == 0) "No upcoming classes" else if (tabIndex == 1) "Nothing to complete" else "No completed classes yet",
            if (tabIndex == 1) "Classes appear here once they've started." else null,
        )
    } else {
        // Keyed by id, so each card keeps its state when the list changes.
        LazyColumn(modifier, contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(list, key = { it.id }) { row(it) }
        }
    }
}
