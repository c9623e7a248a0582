/*
 * Bundles navigation actions tied to one NavController and chosen by caseIndex. Case 0 registers
 * the login, forgot and register destinations, each drawn by a ComposableScreens instance that
 * shares this controller. Case 1 fills in navigation options. The remaining cases navigate to a
 * route built from an Int id and a prefix.
 */
package app.teacher

import app.navigation.NavController
import app.navigation.NavGraphBuilder
import app.navigation.NavGraphs
import app.navigation.NavOptionsBuilder
import app.navigation.NavRoutes
import app.navigation.PopUpToBuilder
import app.routes.RouteBuilder
import com.google.crypto.tink.shaded.protobuf.g_2

internal class NavigationActions(private val navController: NavController, private val caseIndex: Int) : (Any?) -> Unit {
	override fun invoke(arg: Any?) {
		when (caseIndex) {
			0 -> {
				arg as NavGraphBuilder
				val loginScreen = ComposableScreens(navController, 0)
				g_2.p(arg, "login") { entry -> loginScreen(this, entry) }
				val forgotScreen = ComposableScreens(navController, 1)
				g_2.p(arg, "forgot") { entry -> forgotScreen(this, entry) }
				val registerScreen = ComposableScreens(navController, 2)
				g_2.p(arg, "register") { entry -> registerScreen(this, entry) }
			}

			1 -> {
				arg as NavOptionsBuilder
				val marker = NavRoutes.marker
				// Pops back to the graph's start destination and keeps that entry. It saves state
				// so restoreState can bring it back.
				val clearBackStackRoute = NavGraphs.findStartDestination(navController.graph).id
				arg.popUpToId = clearBackStackRoute
				arg.popUpToInclusive = false
				val builder = PopUpToBuilder()
				builder.saveState = true
				arg.popUpToInclusive = builder.inclusive
				arg.popUpToSaveState = builder.saveState
				arg.launchSingleTop = true
				arg.restoreState = true
			}
			// Cases 2 to 4 expect arg to be an Int, and any other index also navigates to a
			// "classroom/" route.
			2 -> navController.navigate(RouteBuilder.build(arg as Int, "teacher/"))

			3 -> navController.navigate(RouteBuilder.build(arg as Int, "book/"))
			4 -> navController.navigate(RouteBuilder.build(arg as Int, "classroom/"))
			else -> navController.navigate(RouteBuilder.build(arg as Int, "classroom/"))
		}
	}
}
