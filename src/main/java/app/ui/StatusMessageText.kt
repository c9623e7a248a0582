/*
 * Fills the screen with a message and a single Close button, both centred.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A centred message whose only way on is "Close" (the payment page's expired session). */
@Composable
fun StatusMessageText(message: String, onClose: () -> Unit) {
    // fillMaxSize together with the CenterVertically arrangement puts the pair in the middle of
    // the screen, with 12dp between them.
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(12.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(message, textAlign = TextAlign.Center)
        // The button only calls onClose; leaving the page is left to the caller.
        OutlinedButton(onClick = onClose) { Text("Close") }
    }
}
