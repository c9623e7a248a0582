package app.notifications

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.creditCardIcon
import app.teacher.PayoutsScreen
import app.teacher.WalletScreen
import app.teacher.WebsiteNote
import app.teacher.addTeacherGraph
import availability.AvailabilityScreen
import availability.SetupChecklist
import app.booking.ui.AccountScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
 * the tree; these are the teacher destinations with a screen in the build so far. The home's setup
 * card opens "availability" and "payouts" only while a step is undone, and "wallet" and the
 * "teacher" graph are reached by web links alone, so each has an item.
 */
val teacherNavItems = listOf(
    NavItem("classes", "Classes", Icons.Filled.DateRange),
    NavItem("availability", "Hours", Icons.Filled.Edit),
    NavItem("wallet", "Earnings", Icons.Filled.List),
    NavItem("payouts", "Payouts", creditCardIcon),
    NavItem("teacher", "Profile", Icons.Filled.Person),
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
    val scope = rememberCoroutineScope()
    ScreenScaffold(session, onLogout, actions = { NotificationBell(navController) }) {
        SessionNavigation(teacherNavItems, navController) {
            composable("classes") {
                ClassesScreen(onOpenClassroom = { id -> navController.navigateIfRegistered("classroom/$id") })
            }
            composable("availability") { AvailabilityScreen() }
            addTeacherGraph(this, navController, "teacher")
            composable("wallet") { WalletScreen() }
            composable("payouts") { PayoutsScreen() }
            // The account screen with the teacher home's body under it (app/teacher/ScreenLambda.java's
            // default id): the setup card, whose buttons open "availability" (NavigateAction id 15)
            // and "payouts" (id 16), single-top; then the note about the website.
            composable("account") {
                AccountScreen(session.email, onLogout) {
                    SetupChecklist(
                        onHours = { navController.navigate("availability") { launchSingleTop = true } },
                        onPayouts = { navController.navigate("payouts") { launchSingleTop = true } },
                    )
                    Spacer(Modifier.height(16.dp))
                    WebsiteNote()
                }
            }
            // The video classroom (ComposableScreens case 9, Int id); leaving goes back to the classes.
            composable("classroom/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
                ClassroomRoom(entry.arguments!!.getInt("id")) { navController.popBackStack() }
            }
            notificationRoutes(navController, "teacher", scope)
        }
    }
}
