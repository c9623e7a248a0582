/*
 * Supplies the shared pieces of the app's forms: a branded heading block, a single-line text
 * field, an error line and a tall full-width primary button. None of them holds state; each field
 * value, error message and loading flag comes from the caller, which redraws them when these
 * change. TitleWithSubtitle emits its children with no container of its own, so it depends on the
 * caller's column to stack them.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/** Shows the app name above a title and a subtitle. */
@Composable
fun TitleWithSubtitle(title: String, subtitle: String) {
    Text("Tutorio", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
    // Inside a caller's Column this gives 24dp after the app name, 4dp between title and subtitle,
    // and 24dp before whatever follows.
    Spacer(Modifier.height(24.dp))
    // Marked as a heading, so accessibility services can jump to it.
    Text(title, Modifier.semantics { heading() }, style = MaterialTheme.typography.headlineMedium)
    Spacer(Modifier.height(4.dp))
    Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    Spacer(Modifier.height(24.dp))
}

/** A full-width single-line field labelled by its hint; a password field hides its text. */
@Composable
fun InputField(
    value: String,
    onChange: (String) -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    password: Boolean = false,
    supporting: String? = null,
) {
    // With password set, the password keyboard replaces any keyboardType the caller passed and the
    // text is masked; a null supporting leaves the supporting slot empty.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(hint) },
        singleLine = true,
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else keyboardType),
        supportingText = supporting?.let { { Text(it) } },
    )
}

/** The error line under a form; nothing is shown while message is null. */
@Composable
fun ErrorText(message: String?) {
    // A null message emits nothing, so the 8dp vertical padding is only taken up while an error is
    // shown.
    if (message != null) {
        Text(message, Modifier.padding(vertical = 8.dp), color = MaterialTheme.colorScheme.error)
    }
}

/** The form's primary button; while loading it shows a spinner and takes no clicks. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Loading overrides enabled: the button takes clicks only when enabled is true and loading is
    // false, so a second tap cannot start another submit.
    Button(onClick = onClick, modifier = modifier.fillMaxWidth().height(52.dp), enabled = enabled && !loading) {
        // The label is built from the text and loading flag, then applied to the button's RowScope
        // receiver.
        BusyButtonLabel(text, null, loading)(this)
    }
}
