package za.co.bribeza.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.auth.BribeZaApiClient
import app.auth.Session
import app.lessons.ParentShell
import app.notifications.TeacherShell
import app.teacher.SessionCheckCoroutine
import app.teacher.StartDestinationCoroutine
import app.ui.LoadingIndicator

/**
 * What a signed-in user sees: loads the current user once (which also syncs the time zone), then
 * the teacher's shell, or for a parent the parent's shell once the onboarding check has answered.
 */
@Composable
fun SignedInRoot(api: BribeZaApiClient, session: Session) {
    val sessionState = remember(session) { mutableStateOf<Session?>(session) }
    LaunchedEffect(session) { SessionCheckCoroutine(api, sessionState).run() }
    if (session.role == "teacher") {
        TeacherShell(session, api.repository)
        return
    }
    val destination = remember(session) { mutableStateOf<String?>(null) }
    val error = remember(session) { mutableStateOf<String?>(null) }
    LaunchedEffect(session) { StartDestinationCoroutine(api.repository, error, destination).run() }
    // A spinner until the onboarding check answers. A failed check keeps no destination and
    // opens "classes", whose own load then shows the error.
    if (destination.value == null && error.value == null) {
        LoadingIndicator(Modifier.fillMaxSize())
        return
    }
    ParentShell(session, api.repository, startDestination = destination.value ?: "classes")
}
