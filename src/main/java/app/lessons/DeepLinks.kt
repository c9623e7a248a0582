package app.lessons

import androidx.navigation.NavController
import app.notifications.navigateIfRegistered

/**
 * The in-app route of a web link for [role] (source form of DispatchLambda.kt kind 4), or null.
 * The query and trailing slashes are dropped; "/classroom/<n>" opens for every role.
 */
fun routeForLink(link: String, role: String): String? {
    val path = link.substringBefore('?').trimEnd('/')
    val classroom = Regex("""^/classroom/(\d+)$""").find(path)
    return when {
        classroom != null -> "classroom/${classroom.groupValues[1]}"
        role == "parent" -> when (path) {
            "/parent/dashboard", "/parent/classes" -> "classes"
            "/parent/payment-methods" -> "cards"
            else -> null
        }
        role == "teacher" -> when (path) {
            "/teacher/dashboard", "/teacher/classes" -> "classes"
            "/teacher/earnings", "/teacher/payouts" -> "wallet"
            else -> null
        }
        else -> null
    }
}

/** Opens the route of [link] as a single top entry; a link with no route (or one not in the build yet) does nothing. */
fun NavController.openLink(link: String, role: String) {
    routeForLink(link, role)?.let { navigateIfRegistered(it) { launchSingleTop = true } }
}
