package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.data.model.Booking
import app.data.model.CheckoutDescriptor
import app.lessons.CancelClassCoroutine
import app.lessons.ClassCheckoutAction
import app.lessons.ParentClassesViewModel
import app.time.TimeFormats
import app.ui.LocalAppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A class card's buttons on the parent's classes: "Pay now" while the class waits for payment,
 * "Join classroom" once it is confirmed, "Cancel" until it starts. [busy] (the class being
 * cancelled) turns them off.
 */
@Composable
fun ClassActions(booking: Booking, busy: Boolean, onPay: () -> Unit, onJoin: () -> Unit, onCancel: () -> Unit) {
    val upcoming = booking.status in listOf("scheduled", "confirmed") && !TimeFormats.hasStarted(booking.startTime)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (booking.paymentRequired == true) Button(onClick = onPay, enabled = !busy) { Text("Pay now") }
        if (booking.status == "confirmed") Button(onClick = onJoin, enabled = !busy) { Text("Join classroom") }
        if (upcoming) OutlinedButton(onClick = onCancel, enabled = !busy) { Text("Cancel") }
    }
}

/**
 * "Cancel this class?" for [target]'s class: "Cancel class" cancels it (app/notifications/
 * DeferredActionFunction.kt kind 4: the dialog closes at once and CancelClassCoroutine runs in
 * the view model), "Keep it" closes the dialog.
 */
@Composable
fun CancelClassDialog(target: MutableState<Booking?>, viewModel: ParentClassesViewModel) {
    val booking = target.value ?: return
    AlertDialog(
        onDismissRequest = { target.value = null },
        confirmButton = {
            TextButton(onClick = {
                viewModel.viewModelScope.launch { CancelClassCoroutine(viewModel, booking)(this) }
                target.value = null
            }) { Text("Cancel class") }
        },
        dismissButton = { TextButton(onClick = { target.value = null }) { Text("Keep it") } },
        title = { Text("Cancel this class?") },
        text = { Text("${booking.subject} · ${TimeFormats.formatDateTime(booking.startTime)}") },
    )
}

/**
 * The provider picker for paying [target]'s class (the lessons screen's and the booking's pay
 * dialog): providers for the class's currency, then its checkout, which [onPay] opens. A pick
 * that succeeds clears [target]; [onDismiss] runs on "Cancel".
 */
@Composable
fun ClassPaymentDialog(target: MutableState<Booking?>, onPay: (Int, CheckoutDescriptor) -> Unit, onDismiss: () -> Unit = { target.value = null }) {
    val booking = target.value ?: return
    val repository = LocalAppContainer.current.repository
    // Resumes on the main thread, where opening the checkout (a navigation) must run: the
    // composition's own dispatcher is the main thread on a phone, not under the test host.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val onPick = remember(booking, onPay) { ClassCheckoutAction(scope, loading, error, repository, booking, onPay, target) }
    PaymentPickerDialog(
        "Pay " + TimeFormats.formatCurrency(booking.pricePerLesson, booking.currency) + " with",
        { repository.fetchCheckoutProviders(booking.currency) },
        loading.value,
        error.value,
        onPick,
        onDismiss,
    )
}
