package app.lessons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Search
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.booking.ui.BookScreen
import app.booking.ui.TeacherScreen
import app.booking.ui.TeacherSearchScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.AuthRepository
import app.auth.Session
import app.booking.ui.LessonsScreen
import app.navigation.NavItem
import app.notifications.SessionNavigation
import app.notifications.navigateIfRegistered
import app.notifications2.NotificationBell
import app.notifications2.notificationRoutes
import app.scaffold.ScreenScaffold

/**
 * The parent's bottom-bar items. The code builds the list in NavigationContent, which isn't in
 * the tree; these are the parent destinations with a screen in the build so far.
 */
val parentNavItems = listOf(
    NavItem("classes", "Classes", Icons.Filled.DateRange),
    NavItem("teachers", "Teachers", Icons.Filled.Search),
)

/**
 * The parent's shell (ScheduleContentLambda.kt's signed-in branches): the signed-in frame whose
 * "Sign out" clears the session, the bottom bar and the parent NavHost, starting on
 * [startDestination].
 */
@Composable
fun ParentShell(session: Session, repository: AuthRepository, startDestination: String) {
    val onLogout = remember(repository) { repository::clearSession }
    val navController = rememberNavController()
    ScreenScaffold(session, onLogout, actions = { NotificationBell(navController) }) {
        SessionNavigation(parentNavItems, navController, startDestination) {
            composable("classes") {
                LessonsScreen(
                    // Checkout isn't in the build yet, and the screen offers no payment for now.
                    onPay = { _, _ -> },
                    onJoin = { id -> navController.navigateIfRegistered("classroom/$id") },
                    onFindTeacher = { navController.navigateIfRegistered("teachers") },
                    onAction = { navController.navigateIfRegistered("weekly") },
                )
            }
            composable("onboarding") {
                Onboarding(onDone = { navController.navigate("teachers") { popUpTo("onboarding") { inclusive = true } } })
            }
            composable("teachers") { TeacherSearchScreen(onTeacher = { id -> navController.navigate("teacher/$id") }) }
            val id = listOf(navArgument("id") { type = NavType.IntType })
            composable("teacher/{id}", id) { entry ->
                TeacherScreen(entry.arguments!!.getInt("id"), onBook = { teacherId -> navController.navigate("book/$teacherId") })
            }
            composable("book/{id}", id) { entry ->
                // As NavigateAction id 8: a fresh "classes" that replaces the old one, so the new class shows.
                BookScreen(entry.arguments!!.getInt("id"), onBookedWithCard = {
                    navController.navigate("classes") { popUpTo("classes") { inclusive = true } }
                })
            }
            composable("weekly") { WeeklyLessonsScreen() }
            notificationRoutes(navController, "parent")
        }
    }
}
