package availability

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import java.time.ZoneId

/** One clickable row per zone id; clicking a row selects that zone. */
internal fun LazyListScope.zoneItems(
    zones: List<String>,
    onZoneSelected: (ZoneId) -> Unit,
    selectedZone: ZoneId,
) {
    items(zones) { zone ->
        val onClick = remember(onZoneSelected, zone) { ZoneSelectAction(0, zone, onZoneSelected) }
        ListItem(
            headlineContent = { Text(zone.substringAfterLast('/').replace('_', ' ')) },
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
            supportingContent = { Text(zone) },
            trailingContent = { ZoneSelectedMarker(zone, selectedZone) },
        )
    }
}

/**
 * Content for an animated back stack entry. Outside predictive back, the entry is looked up
 * among the visible entries and nothing is shown when it is no longer there.
 */
@Composable
internal fun AnimatedContentScope.BackStackEntryContent(
    target: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    inPredictiveBack: MutableState<Boolean>,
    visibleEntries: State<List<NavBackStackEntry>>,
    entryContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // Outside predictive back, the last visible entry equal to target is used, or null if none;
    // during predictive back target is used directly.
    val entry = if (!inPredictiveBack.value) {
        visibleEntries.value.lastOrNull { target == it }
    } else {
        target
    }
    // A null entry renders nothing.
    entry?.LocalOwnersProvider(saveableStateHolder) {
        entryContent(entry)
    }
}
