package app.notifications

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation.NavItem

/**
 * The bottom bar (SessionUiLambda.kt case 5): one item per destination; the item whose route is
 * the current one is selected.
 */
@Composable
fun SessionNavigationBar(items: List<NavItem>, navController: NavHostController) {
    val entry by navController.currentBackStackEntryAsState()
    val currentRoute = entry?.destination?.route
    NavigationBar {
        items.forEach { item ->
            NavigationBarItem(
                selected = currentRoute == item.route,
                onClick = { navigateToTab(navController, item.route) },
                icon = { Icon(item.icon, contentDescription = null) },
                label = { Text(item.label) },
            )
        }
    }
}

/**
 * The bottom bar over the role's NavHost (SessionUiLambda.kt's last case): [graph] registers the
 * role's routes; the start destination is "classes" unless [startDestination] says otherwise.
 */
@Composable
fun SessionNavigation(
    items: List<NavItem>,
    navController: NavHostController,
    startDestination: String = "classes",
    graph: NavGraphBuilder.() -> Unit,
) {
    Scaffold(bottomBar = { SessionNavigationBar(items, navController) }) { padding ->
        NavHost(navController, startDestination, Modifier.padding(padding).consumeWindowInsets(padding), builder = graph)
    }
}

/**
 * Opens a bottom-bar destination the way the app's tab clicks do: back to the start destination
 * (saving its state), no second copy of the same screen, and the saved state restored.
 */
fun navigateToTab(navController: NavController, route: String) = navController.navigateIfRegistered(route) {
    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
    launchSingleTop = true
    restoreState = true
}

/**
 * Navigates to [route]; where this role's graph has no screen under it (a notification link meant
 * for the other role), nothing happens instead of a crash.
 */
fun NavController.navigateIfRegistered(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
    try {
        navigate(route, builder)
    } catch (e: IllegalArgumentException) {
        // navigate throws IllegalArgumentException for a route that matches no destination.
    }
}
