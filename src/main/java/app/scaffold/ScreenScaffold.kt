package app.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import app.notifications2.ConfirmationBanner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.Session

/**
 * The signed-in frame (ScreenScaffold.render in app/lessons/ScheduleContentLambda.kt): a top bar
 * with the signed-in email, the shell's [actions] (the bell) and "Sign out", the
 * email-confirmation banner while the email is unconfirmed, and the role's [content] below them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(session: Session, onLogout: () -> Unit, actions: @Composable RowScope.() -> Unit = {}, content: @Composable () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(session.email) }, actions = { actions(); TextButton(onClick = onLogout) { Text("Sign out") } })
        },
    ) { padding ->
        // The insets used here are consumed, so the content's own scaffold doesn't add them again.
        Column(Modifier.padding(padding).consumeWindowInsets(padding)) {
            ConfirmationBanner()
            Box(Modifier.weight(1f)) { content() }
        }
    }
}
