package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.model.Provider
import app.ui.ErrorText

/**
 * Payment-method dialog (source form of the lowered one in BookingUiKt): loads the providers once,
 * then shows a spinner, the load error, an empty notice or one row per provider. loading and error
 * come from the caller (the pick in progress) and are kept apart from the load's own error.
 */
@Composable
fun PaymentPickerDialog(
    title: String,
    load: suspend () -> Result<List<Provider>>,
    loading: Boolean,
    error: String?,
    onPick: (Provider) -> Unit,
    onDismiss: () -> Unit,
) {
    var methods by remember { mutableStateOf<List<Provider>?>(null) }
    var loadError by remember { mutableStateOf<String?>(null) }
    // The result is taken on the main thread, where the composition's effects run on a phone.
    LaunchedEffect(Unit) { withContext(Dispatchers.Main) { load().onSuccess { methods = it }.onFailure { loadError = it.message } } }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } },
        title = { Text(title) },
        text = {
            Column {
                val list = methods
                when {
                    loading || (list == null && loadError == null) -> CircularProgressIndicator(Modifier.padding(16.dp))
                    loadError != null -> Text(loadError!!)
                    list.isNullOrEmpty() -> Text("No payment methods are available right now.")
                    else -> list.forEach { p ->
                        ListItem(headlineContent = { Text(p.label) },
                            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp).clickable { onPick(p) })
                    }
                }
                ErrorText(error)
            }
        },
    )
}
