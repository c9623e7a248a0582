package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.model.DeletionCheck

class DeleteAccountContent(
    private val canDelete: Boolean,
    private val checkState: State<DeletionCheck?>,
    private val errorState: MutableState<String?>,
    private val passwordState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Column {
            Text(
                text = "This removes your name, contact details, saved cards and any children’s profiles, and you won’t be able to sign in again. Records of past classes and payments are kept without your personal details. This can’t be undone.",
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.size(16.dp))
            // Read once for the loading test; the later branches read checkState again.
            val check = checkState.value
            // Still loading: neither the check result nor an error has arrived.
            if (check == null && errorState.value == null) {
                CircularProgressIndicator()
            } else if (checkState.value != null && !canDelete) {
                // Reached only once the check has loaded and the account can't be deleted. A null reason
                // falls back to a generic message.
                val reason = checkState.value?.reason ?: "Your account can’t be deleted right now."
                Text(
                    text = reason,
                    color = MaterialTheme.colorScheme.error,
                )
            } else if (canDelete) {
                // Shown only after loading ends, whether the fetch succeeded or failed. Editing
                // the password clears any error so a stale message doesn't stay under the field.
                InputField(
                    value = passwordState.value,
                    onChange = { password ->
                        passwordState.value = password
                        errorState.value = null
                    },
                    hint = "Password",
                    password = true,
                )
            }
            // Shown after whichever branch ran, so a fetch error still appears when the check is
            // null and no field is drawn.
            val value = errorState.value
            if (value != null) {
                Spacer(Modifier.size(8.dp))
                Text(
                    text = value,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
