package app.payment

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.data.model.CheckoutDescriptor

/** Paths the checkout redirects the WebView back to; matched as prefixes. */
val returnPaths = listOf(
    "/parent/payment-success",
    "/parent/payment-cancelled",
    "/parent/payment-methods",
    "/parent/onboarding",
)

/**
 * Payment session host. [details] is the checkout to open (null means the
 * session expired). [onReturn] fires once when the WebView reaches a return path.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentSession(
    details: CheckoutDescriptor?,
    onReturn: (CheckoutReturn) -> Unit,
    onClose: () -> Unit,
) {
    // Starts true so the progress bar shows before the first onPageStarted arrives.
    val loading = remember { mutableStateOf(true) }
    // Shared with the WebView client and kept across recompositions, so onReturn fires at most
    // once while this session stays composed.
    val returnHandled = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Secure payment") },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        // Closing calls onClose only. A dismissal is never reported through
                        // onReturn.
                        Icon(Icons.Filled.Close, contentDescription = "Back to sign-ups")
                    }
                },
            )
        },
    ) { paddingValues ->
        PaymentScreen(paddingValues, details, onClose, loading, onReturn, returnHandled)
    }
}

/** HTML-escape a form field name / value for the auto-submitting form markup. */
fun escapeHtml(value: String): String =
    value
        .replace("&", "&amp;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
        .replace("\"", "&quot;")
        .replace("'", "&#39;")
