/*
 * Lays out a centred placeholder column in which the title is always shown, while the subtitle and
 * the trailing content appear only when they are passed as non-null.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A centred title, an optional subtitle and optional content (usually a button) below them. */
@Composable
fun EmptyState(title: String, subtitle: String? = null, content: (@Composable () -> Unit)? = null) {
    // spacedBy only adds its 8dp between children that are actually drawn, so a missing subtitle
    // or content leaves no gap behind.
    Column(Modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        if (subtitle != null) {
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        // The content is called inside the column, so a button passed here is centred under the
        // text like the other children.
        content?.invoke()
    }
}
