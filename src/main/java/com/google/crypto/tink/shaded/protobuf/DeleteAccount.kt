package com.google.crypto.tink.shaded.protobuf

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.data.model.DeletionCheck
import app.ui.ButtonLabelContent
import app.ui.CancelCloseLabel
import app.ui.DeleteAccountContent
import app.ui.LoadDeletionCheckCoroutine
import app.ui.LocalAppContainer
import app.ui.DeleteAccountCoroutine
import kotlinx.coroutines.launch

// Source form of the lowered DeleteAccountButton and DeleteAccountDialog in ComposeHelpers.kt.

/** Full-width "Delete account" text button in the error colour; it opens the dialog. */
@Composable
fun DeleteAccountButton() {
    // One flag backs both opening and dismissing.
    val showDialog = remember { mutableStateOf(false) }
    TextButton(
        { showDialog.value = true },
        Modifier.fillMaxWidth(),
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
    ) { ButtonLabelContent.deleteAccountLabel(this) }
    // Composed only while open, so closing drops the typed password and the check.
    if (showDialog.value) {
        DeleteAccountDialog { showDialog.value = false }
    }
}

/**
 * Loads whether the account can be deleted once, then asks for the password. A wrong password
 * shows the server's message; the right one deletes the account, which clears the session.
 */
@Composable
fun DeleteAccountDialog(onDismiss: () -> Unit) {
    val repository = LocalAppContainer.current.repository
    val coroutineScope = rememberCoroutineScope()
    val checkState = remember { mutableStateOf<DeletionCheck?>(null) }
    val passwordState = remember { mutableStateOf("") }
    val loadingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val loadEffect = remember(repository) { LoadDeletionCheckCoroutine(repository, checkState, errorState) }
    LaunchedEffect(Unit, loadEffect)
    val available = checkState.value?.canDelete == true
    // Not dismissed while the deletion runs.
    val onDismissRequest = remember(onDismiss) { { if (!loadingState.value) onDismiss() } }
    AlertDialog(
        onDismissRequest,
        confirmButton = {
            if (available) {
                TextButton(
                    {
                        loadingState.value = true
                        errorState.value = null
                        coroutineScope.launch { DeleteAccountCoroutine(repository, passwordState, errorState, loadingState)(this) }
                    },
                    enabled = !loadingState.value && passwordState.value.isNotEmpty(),
                ) { Text(if (loadingState.value) "Deleting…" else "Delete my account") }
            }
        },
        dismissButton = { TextButton(onDismiss, enabled = !loadingState.value) { CancelCloseLabel(available)(this) } },
        title = { Text("Delete your account?") },
        text = { DeleteAccountContent(available, checkState, errorState, passwordState)() },
    )
}
