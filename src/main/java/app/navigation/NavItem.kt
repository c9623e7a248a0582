package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/** One bottom-bar destination: the route it opens, its label and its icon. */
data class NavItem(val route: String, val label: String, val icon: ImageVector)
