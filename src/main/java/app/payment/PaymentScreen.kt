/*
 * Shows either an expiry message or the checkout WebView with a progress bar above it. The caller
 * owns `loading` and `returnHandled`, and hands them to the WebView's client, which writes them as
 * pages load. Reading `loading` here recomposes the screen, so the bar follows each page load.
 */
package app.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.data.model.CheckoutDescriptor
import app.ui.StatusMessageText

/**
 * Scaffold content of the payment session: the checkout WebView under a
 * progress bar while a page loads, or an expiry message without [details].
 */
@Composable
fun PaymentScreen(
    innerPadding: PaddingValues,
    details: CheckoutDescriptor?,
    onClose: () -> Unit,
    loading: MutableState<Boolean>,
    onReturn: (CheckoutReturn) -> Unit,
    returnHandled: MutableState<Boolean>,
) {
    // A null descriptor is the expired-session case, and `onClose` is passed as the message's
    // action.
    if (details == null) {
        StatusMessageText(
            "This payment session has expired. Please start again.",
            onClose,
        )
    } else {
        Column(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
        ) {
            // Reading `loading.value` here subscribes to it, so the bar appears on each page start
            // and goes when the page finishes.
            if (loading.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            Box(modifier = Modifier.fillMaxSize()) {
                // `factory` runs only when the view is first created, so the page loads once and
                // later `details` changes don't reload it.
                AndroidView(
                    factory = { context ->
                        createPaymentWebView(context, details, onReturn, returnHandled, loading)
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
