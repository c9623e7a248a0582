/*
 * Shows one screen per caseIndex: invoke picks a branch by the index fixed at construction and
 * passes that screen callbacks built from navController. Each callback is created inside remember
 * keyed on navController, so it is reused across recompositions and rebuilt only when the
 * controller changes. NavigationActions builds instances with indices 0, 1 and 2 for the login,
 * forgot and register routes.
 */
package app.teacher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.booking.ui.FindTeacherScreen
import app.booking.ui.TeacherCard
import app.payment.PaymentResultScreen
import app.classroom.ClassroomRoom
import app.navigation.ClassSlot
import app.navigation.ComposableScope
import app.navigation.NavController
import app.notifications2.NotificationSettings
import app.payments.ui.AppUtils
import app.text.StringTrimmer
import com.google.crypto.tink.shaded.protobuf.g_2

internal class ComposableScreens(private val navController: NavController, private val caseIndex: Int) {
	@Composable
	operator fun invoke(scope: ComposableScope, entry: ClassSlot) {
		// Any index outside 0 to 9, including a negative one, falls to the else branch and shows
		// NotificationSettings.
		when (caseIndex) {
			0 -> {
				g_2.i(
					remember(navController) { AddCardRequestCompanion(navController, 1) },
					remember(navController) { AddCardRequestCompanion(navController, 2) }
				)
			}

			1 -> {
				g_2.g(remember(navController) { AddCardRequestCompanion(navController, 3) })
			}

			2 -> {
				g_2.l(remember(navController) { AddCardRequestCompanion(navController, 4) })
			}

			3 -> {
				// Indices 3, 4, 6 and 9 read arguments with !!, so their entries must carry
				// arguments or this throws.
				val classId = entry.arguments!!.getInt("classId")
				// A token that is null or blank by StringTrimmer.isBlank reaches
				// PaymentResultScreen as null, so the screen sees either a non-blank token or
				// null.
				PaymentResultScreen(
					classId,
					entry.arguments!!.getString("token").takeUnless { it == null || StringTrimmer.isBlank(it) },
					remember(navController) { AddCardRequestCompanion(navController, 8) }
				)
			}

			4 -> {
				val classId = entry.arguments!!.getInt("id")
				ClassroomRoom(classId, remember(navController) { AddCardRequestCompanion(navController, 9) })
			}
			// This NavigationActions callback, case 2, casts its argument to Int and navigates to
			// the route built from it with the "teacher/" prefix.
			5 -> FindTeacherScreen(onTeacher = remember(navController) { NavigationActions(navController, 2) })

			6 -> {
				val teacherId = entry.arguments!!.getInt("id")
				// NavigationActions case 3 builds the route with the "book/" prefix instead.
				TeacherCard(teacherId, onBack = remember(navController) { NavigationActions(navController, 3) })
			}
			7 -> AppUtils.LessonsContent(onClass = remember(navController) { AddCardRequestCompanion(navController, 14) })

			8 -> {
				// NavigationActions has no own branch for 5, so this callback takes its else
				// branch and navigates to a "classroom/" route.
				AppUtils.MyClassesContent(onClass = remember(navController) { NavigationActions(navController, 5) })
			}

			9 -> {
				val classId = entry.arguments!!.getInt("id")
				// This is the same screen as index 4, but it gets callback index 17 instead of 9.
				ClassroomRoom(classId, remember(navController) { AddCardRequestCompanion(navController, 17) })
			}

			else -> NotificationSettings(onBack = remember(navController) { AddCardRequestCompanion(navController, 20) })
		}
	}
}
