/*
 * Shows the outcome of one class payment. The composable owns four remembered states and hands all
 * of them to PaymentPoller inside a LaunchedEffect, then redraws whenever the poller writes to
 * them. The status picks the title, body, spinner and button, while amount and currency only feed
 * the line shown once the payment is Paid.
 */
package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.time.TimeFormats
import app.ui.LocalAppContainer

/** Where [PaymentPoller] has got to: still asking, or the answer it settled on. */
enum class PaymentStatus { Checking, Paid, Failed, StillProcessing }

/**
 * The payment result ("payment-result/{classId}?token=", case 3 of
 * app/teacher/ComposableScreens.kt): [PaymentPoller] captures a PayPal payment when [token] is
 * given, then asks the server for the class's payment status until it settles; the screen shows
 * its answer. [onDone] leaves for the classes.
 */
@Composable
fun PaymentResultScreen(classId: Int, token: String?, onDone: () -> Unit) {
    val repository = LocalAppContainer.current.repository
    // The states are remembered without keys, so they survive recomposition but keep their values
    // if classId or token change; only the effect below restarts.
    val error = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf(PaymentStatus.Checking) }
    val amount = remember { mutableStateOf<Double?>(null) }
    val currency = remember { mutableStateOf<String?>(null) }
    // Keyed on classId and token, so a new pair cancels the running poll and starts another;
    // leaving the screen cancels it as well.
    LaunchedEffect(classId, token) { PaymentPoller(token, repository, error, status, classId, amount, currency).poll() }
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(12.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        // Formatted on every recomposition, even while checking, although only the Paid body uses
        // it.
        val paid = TimeFormats.formatCurrency(amount.value, currency.value)
        val (title, body) = when (status.value) {
            PaymentStatus.Checking -> "Confirming your payment…" to null
            PaymentStatus.Paid -> "Payment received" to "$paid paid. Your class is confirmed."
            // An error message written by the poller replaces the generic failure text.
            PaymentStatus.Failed -> "Payment failed" to (error.value ?: "The payment didn't go through. You can try again from My classes.")
            PaymentStatus.StillProcessing -> "Payment still processing" to
                "The payment provider hasn't confirmed your payment yet. Your class shows as paid once it does."
        }
        // The spinner and the button never show together: Checking gets only the spinner, and
        // every settled status gets only the button.
        if (status.value == PaymentStatus.Checking) CircularProgressIndicator()
        Text(title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        // Checking has no body, so only the title sits under the spinner.
        body?.let { Text(it, textAlign = TextAlign.Center) }
        if (status.value != PaymentStatus.Checking) Button(onClick = onDone) { Text("View my classes") }
    }
}
