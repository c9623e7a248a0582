/*
 * Builds the parent's bottom-bar items and the signed-in parent navigation graph inside the shared
 * scaffold. ParentShell remembers one CheckoutState and hands it both to the two checkout-starting
 * lambdas and to the "checkout" destination, so a checkout started from any screen is read back by
 * that route. Card setup starts with CheckoutPurpose.None, and paying for a class starts with
 * CheckoutPurpose.Paid carrying the class id. The "onboarding" and "cards" routes watch a
 * "card_returned" flag in their own back-stack entry's saved state and get a callback that resets
 * it. Booking, dismissing the prepay dialog and the payment result all leave through toClasses.
 */
package app.lessons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.AccountScreen
import app.booking.ui.ChildrenScreen
import androidx.compose.material.icons.filled.Search
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.auth.CheckoutPurpose
import app.booking.ui.BookScreen
import app.booking.ui.CardsScreen
import app.booking.ui.ClassPaymentDialog
import app.booking.ui.creditCardIcon
import app.data.model.Booking
import app.data.model.CheckoutDescriptor
import app.payment.CheckoutState
import app.payment.PaymentResultScreen
import app.payment.PaymentSession
import app.payment.onCheckoutReturn
import app.payment.startCheckout
import app.booking.ui.TeacherScreen
import app.booking.ui.TeacherSearchScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.AuthRepository
import app.auth.Session
import app.booking.ui.LessonsScreen
import app.classroom.ClassroomRoom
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
    NavItem("cards", "Cards", creditCardIcon),
    NavItem("account", "Account", Icons.Filled.AccountCircle),
)

/**
 * The parent's shell (ScheduleContentLambda.kt's signed-in branches): the signed-in frame whose
 * "Sign out" clears the session, the bottom bar and the parent NavHost, starting on
 * [startDestination].
 */
@Composable
fun ParentShell(session: Session, repository: AuthRepository, startDestination: String) {
    // Keyed on repository, so the same function reference is kept across recompositions until a
    // different repository is passed.
    val onLogout = remember(repository) { repository::clearSession }
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    // Remembered with no keys, so this single instance lives as long as ParentShell stays composed
    // and is the same object that the "checkout" route reads pending from.
    val checkout = remember { CheckoutState() }
    // Card setup has no class attached, so it is started with CheckoutPurpose.None.
    val startCardSetup = { descriptor: CheckoutDescriptor -> startCheckout(navController, checkout, descriptor, CheckoutPurpose.None) }
    // Shaped (classId, descriptor) so it can be passed both to LessonsScreen's onPay and to
    // ClassPaymentDialog below.
    val payClass = { classId: Int, descriptor: CheckoutDescriptor -> startCheckout(navController, checkout, descriptor, CheckoutPurpose.Paid(classId)) }
    // As NavigateAction id 8: a fresh "classes" that replaces the old one, so changes show.
    val toClasses = { navController.navigate("classes") { popUpTo("classes") { inclusive = true } } }
    // The notification bell gets the nav controller in the scaffold's actions slot, so it can
    // navigate within this graph.
    ScreenScaffold(session, onLogout, actions = { NotificationBell(navController) }) {
        // The routes declared in this lambda form the parent graph, which opens on
        // startDestination.
        SessionNavigation(parentNavItems, navController, startDestination) {
            composable("classes") {
                LessonsScreen(
                    onPay = payClass,
                    onJoin = { id -> navController.navigateIfRegistered("classroom/$id") },
                    onFindTeacher = { navController.navigateIfRegistered("teachers") },
                    onWeeklyLessons = { navController.navigateIfRegistered("weekly") },
                )
            }
            // The onboarding route reads the same "card_returned" flag as the cards route, from
            // its own entry.
            composable("onboarding") { entry ->
                val cardReturned by entry.savedStateHandle.getStateFlow("card_returned", false).collectAsState()
                // The reset callback writes false back into the entry's saved state, so the screen
                // sees a returned card once. onDone pops onboarding inclusively, so Back from
                // "teachers" does not return to it.
                Onboarding(cardReturned, { entry.savedStateHandle["card_returned"] = false }, startCardSetup,
                    onDone = { navController.navigate("teachers") { popUpTo("onboarding") { inclusive = true } } })
            }
            // The account screen with the children and the weekly-lessons button under it
            // (app/teacher/ScreenLambda.java id 2).
            composable("account") {
                // The trailing content places the children list and the weekly-lessons button
                // inside the account screen.
                AccountScreen(session.email, onLogout) {
                    ChildrenScreen()
                    Spacer(Modifier.height(16.dp))
                    OutlinedButton({ navController.navigateIfRegistered("weekly") }, Modifier.fillMaxWidth()) { Text("Weekly lessons") }
                    Spacer(Modifier.height(8.dp))
                }
            }
            // The id is put into the path and read back as an Int by the "teacher/{id}" route.
            composable("teachers") { TeacherSearchScreen(onTeacher = { id -> navController.navigate("teacher/$id") }) }
            // One argument list shared by the three "{id}" routes; IntType is what lets them read
            // it with getInt.
            val idArgument = listOf(navArgument("id") { type = NavType.IntType })
            composable("teacher/{id}", idArgument) { entry ->
                TeacherScreen(entry.arguments!!.getInt("id"), onBook = { teacherId -> navController.navigate("book/$teacherId") })
            }
            // Here the id is the teacher id that TeacherScreen's onBook passes in.
            composable("book/{id}", idArgument) { entry ->
                // A "Pay now" booking opens the provider picker; leaving it goes to the classes.
                val prepay = remember { mutableStateOf<Booking?>(null) }
                // There are three outcomes. A card booking goes straight to a fresh "classes", a
                // prepay stores the booking so the dialog below shows, and settling a balance
                // opens "cards".
                BookScreen(entry.arguments!!.getInt("id"), onBookedWithCard = toClasses, onPrepay = { prepay.value = it },
                    onSettleBalance = { navController.navigate("cards") })
                // The dialog gets the prepay state and payClass, so paying starts a Paid checkout
                // for the class.
                ClassPaymentDialog(prepay, payClass, onDismiss = toClasses)
            }
            // The provider's page; its return is routed by onCheckoutReturn.
            composable("checkout") {
                // Remembered once per composition of this entry, so later changes to
                // checkout.pending do not swap the descriptor. It is null when no checkout is
                // pending.
                val descriptor = remember { checkout.pending?.descriptor }
                // The provider's result is passed to onCheckoutReturn together with the same
                // checkout state; the last callback leaves by popping this route.
                PaymentSession(descriptor, { onCheckoutReturn(it, checkout, navController) }, { navController.popBackStack() })
            }
            // The token is optional and defaults to "", so "payment-result/42" still matches.
            val resultArguments = listOf(navArgument("classId") { type = NavType.IntType },
                navArgument("token") { type = NavType.StringType; nullable = true; defaultValue = "" })
            // A blank token becomes null; for "payment-result/42" the screen gets class 42 and
            // token null.
            composable("payment-result/{classId}?token={token}", resultArguments) { entry ->
                PaymentResultScreen(entry.arguments!!.getInt("classId"), entry.arguments!!.getString("token")?.ifBlank { null }, toClasses)
            }
            // The video classroom (ComposableScreens case 4); leaving goes back to where it was opened.
            composable("classroom/{id}", idArgument) { entry ->
                ClassroomRoom(entry.arguments!!.getInt("id")) { navController.popBackStack() }
            }
            composable("cards") { entry ->
                val cardReturned by entry.savedStateHandle.getStateFlow("card_returned", false).collectAsState()
                // Same flag pattern as onboarding: the screen gets the current flag and a way to
                // reset it to false.
                CardsScreen(cardReturned, { entry.savedStateHandle["card_returned"] = false }, startCardSetup)
            }
            composable("weekly") { WeeklyLessonsScreen() }
            // Adds the notification destinations to this graph for the "parent" role, launching
            // work in the shell's coroutine scope.
            notificationRoutes(navController, "parent", scope)
        }
    }
}
