package app.notifications

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MarkEmailUnread
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthRepository
import app.confirm.ConfirmViewModel

class EmailConfirmContent(
    private val kind: Int,
    private val viewModel: ConfirmViewModel,
    private val statusMessage: MutableState<String?>,
    private val sent: MutableState<Boolean>,
    private val sending: MutableState<Boolean>,
    private val repository: AuthRepository
) {

    // kind 0: content of the card; any other kind: the card shown inside AnimatedVisibility
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Outlined.MarkEmailUnread, contentDescription = null)
                    Spacer(Modifier.width(12.dp))
                    // Title + subtitle
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Confirm your email", style = MaterialTheme.typography.titleSmall)
                        Text(statusMessage.value ?: if (sent.value) "Sent. Check your inbox for the link." else "So we can send lesson reminders and receipts.", style = MaterialTheme.typography.bodySmall)
                    }
                    // Resend button (or "I've confirmed" if already sent)
                    if (!sent.value) {
                        val enabled = !sending.value
                        val onResend = remember(viewModel, repository) {
                            ResendAction(0, viewModel, sending, statusMessage, sent, repository)
                        }
                        TextButton(
                            onClick = onResend,
                            enabled = enabled
                        ) {
                            Text("Resend")
                        }
                    } else {
                        val onConfirmed = remember(viewModel, repository) {
                            ActionRunner(viewModel, 0, repository)
                        }
                        TextButton(
                            onClick = onConfirmed
                        ) {
                            Text("I've confirmed")
                        }
                    }
                }
            }
            else -> {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .animateContentSize(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                ) {
                    EmailConfirmContent(0, viewModel, statusMessage, sent, sending, repository)(this)
                }
            }
        }
    }
}
