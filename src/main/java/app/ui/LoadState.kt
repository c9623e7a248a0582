/*
 * Draws a screen's load state in one of three forms: a spinner, an error with a retry button, or
 * the caller's content with the loaded value. LoadingIndicator and ErrorMessage can also be used
 * on their own; LoadState only picks which of them to draw.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A centred spinner. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Filling the width lets the box centre the spinner horizontally, with 24dp of space around
    // it.
    Box(modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The error text with a "Try again" button. */
@Composable
fun ErrorMessage(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
        Text(message, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
        // The button only calls onRetry; this view changes only when the caller's state moves back
        // to Loading or on to a value.
        OutlinedButton(onClick = onRetry) { Text("Try again") }
    }
}

/** Draws the spinner, the error with [onRetry], or [content] with the loaded value. */
@Composable
fun <T> LoadState(state: UiState<T>, onRetry: () -> Unit, content: @Composable (T) -> Unit) {
    // Each branch draws only its own view, and content is called only once a value is present.
    when (state) {
        UiState.Loading -> LoadingIndicator()
        is ErrorState -> ErrorMessage(state.message, onRetry)
        is ValueData -> content(state.value)
    }
}
