package app.notifications2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.confirm.ConfirmViewModel
import app.notifications.EmailConfirmContent
import app.ui.LocalAppContainer

/**
 * The "Confirm your email" card, shown while the signed-in user's email is known to be
 * unconfirmed (emailVerifiedFlow false) and hidden once it is confirmed or not yet known.
 */
@Composable
fun ConfirmationBanner() {
    val repository = LocalAppContainer.current.repository
    val verified by repository.emailVerifiedFlow.collectAsState()
    val viewModel = viewModel { ConfirmViewModel() }
    val statusMessage = remember { mutableStateOf<String?>(null) }
    val sent = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    AnimatedVisibility(verified == false) {
        EmailConfirmContent(1, viewModel, statusMessage, sent, sending, repository)(this)
    }
}
