package app.notifications

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DateRange
import app.booking.ui.AccountScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.classroom.ClassroomRoom
import androidx.navigation.compose.rememberNavController
import app.auth.AuthRepository
import app.auth.Session
import app.navigation.NavItem
import app.notifications2.NotificationBell
import app.notifications2.notificationRoutes
import app.scaffold.ScreenScaffold
import availability.ClassesScreen

/**
 * The teacher's bottom-bar items. The code builds the list in NavigationContent, which isn't in
 * the tree; these are the teacher destinations with a screen in the build so far.
 */
val teacherNavItems = listOf(
    NavItem("classes", "Classes", Icons.Filled.DateRange),
    NavItem("account", "Account", Icons.Filled.AccountCircle),
)

/**
 * The teacher's shell: the signed-in frame whose "Sign out" clears the session, the bottom bar
 * and the teacher NavHost, which starts on "classes".
 */
@Composable
fun TeacherShell(session: Session, repository: AuthRepository) {
    val onLogout = remember(repository) { repository::clearSession }
    val navController = rememberNavController()
    ScreenScaffold(session, onLogout, actions = { NotificationBell(navController) }) {
        SessionNavigation(teacherNavItems, navController) {
            // ScreenCallbacks kind 4 also registers availability, the "teacher" graph, wallet,
            // payouts; those screens aren't in the build yet.
            composable("classes") {
                ClassesScreen(onOpenClassroom = { id -> navController.navigateIfRegistered("classroom/$id") })
            }
            composable("account") { AccountScreen(session.email, onLogout) {} }
            // The video classroom (ComposableScreens case 9, Int id); leaving goes back to the classes.
            composable("classroom/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
                ClassroomRoom(entry.arguments!!.getInt("id")) { navController.popBackStack() }
            }
            notificationRoutes(navController, "teacher")
        }
    }
}
