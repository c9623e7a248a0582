package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.model.CheckoutDescriptor
import app.data.model.PaymentMethod
import app.lessons.CardViewModel
import app.lessons.CardsUi
import app.lessons.CardSetupAction
import app.ui.UiState
import app.ui.EmptyState
import app.ui.ErrorMessage
import app.ui.ErrorState
import app.ui.LoadingIndicator
import app.ui.LocalAppContainer
import app.ui.PrimaryButton
import app.ui.ValueData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saved cards ("cards"): the cards, what is still unpaid, "Add a card" and a snackbar for
 * messages. Source form of the lowered CardsScreen in BookingUiKt.kt, with CardViewModel as its
 * view model. [cardReturned] is the "card_returned" flag a card set-up leaves; the screen then
 * waits for the new card and clears the flag through [onCardReturnHandled]. [onAddCard] opens the
 * set-up page of the provider picked.
 */
@Composable
fun CardsScreen(cardReturned: Boolean, onCardReturnHandled: () -> Unit, onAddCard: (CheckoutDescriptor) -> Unit) {
    val api = LocalAppContainer.current
    val viewModel = viewModel { CardViewModel(api.repository) }
    val cardsState = viewModel.uiState.collectAsState()
    val snackbarHost = remember { SnackbarHostState() }
    // Resumes on the main thread, where opening the checkout (a navigation) must run: the
    // composition's own dispatcher is the main thread on a phone, not under the test host.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val showPicker = remember { mutableStateOf(false) }
    val paymentLoading = remember { mutableStateOf(false) }
    val paymentError = remember { mutableStateOf<String?>(null) }
    // CardReturnEffect: the wait runs in the view model, so clearing the flag doesn't stop it.
    LaunchedEffect(cardReturned) {
        if (cardReturned) {
            onCardReturnHandled()
            viewModel.confirmNewCard()
        }
    }
    // CardsMessageEffect: shows each new message in the snackbar, then clears it.
    LaunchedEffect(cardsState.value.message) {
        val message = cardsState.value.message ?: return@LaunchedEffect
        snackbarHost.showSnackbar(message)
        viewModel.state.update { it.copy(message = null) }
    }
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            cardsList(viewModel, cardsState.value)
        }
        Column(Modifier.padding(16.dp)) {
            PrimaryButton("Add a card", { showPicker.value = true })
        }
        SnackbarHost(snackbarHost)
    }
    if (showPicker.value) {
        // The picker closes once the set-up page is known; a failure stays in it.
        PaymentPickerDialog("Save a card with", { api.repository.fetchPaymentProviders() }, paymentLoading.value, paymentError.value, { provider ->
            paymentLoading.value = true
            paymentError.value = null
            scope.launch {
                CardSetupAction(api.repository, provider, { showPicker.value = false; onAddCard(it) }, paymentLoading, paymentError, paymentLoading)()
            }
        }, { showPicker.value = false })
    }
}

// The list (app/lessons/DispatchLambda.kt kind 0): title, note, the wait for a new card, the
// unpaid lessons with "Pay", then the cards or their load state.
private fun LazyListScope.cardsList(viewModel: CardViewModel, ui: CardsUi) {
    item { SectionTitle("Cards") }
    item {
        Text(
            "Your default card is charged automatically after each lesson booked with “card after class”.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    if (ui.waitingForCard) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(12.dp))
                Text("Confirming your new card…")
            }
        }
    }
    if (ui.outstanding != null) {
        item { OutstandingSection(ui.outstanding) { viewModel.payOutstanding(it) } }
    }
    when (val state = ui.state) {
        UiState.Loading -> item { LoadingIndicator(Modifier.size(120.dp)) }
        is ErrorState -> item { ErrorMessage(state.message, { viewModel.refresh() }) }
        is ValueData -> {
            if (state.value.isEmpty()) item { EmptyState("No saved cards", "Save a card to pay after each class.") }
            items(state.value, key = { it.id }) { card -> CardItem(card, viewModel) }
        }
    }
}

// One card (LessonComposables kind 6): brand and last digits, then "Make default" unless it is
// the default, and "Remove".
@Composable
private fun CardItem(card: PaymentMethod, viewModel: CardViewModel) {
    Card(Modifier.fillMaxWidth()) {
        ListItem(
            headlineContent = { Text(card.brand ?: "Card") },
            supportingContent = { Text("Card ending ${card.last4}") },
            leadingContent = { Icon(creditCardIcon, contentDescription = null) },
        )
        Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            if (!card.isDefault) {
                TextButton(onClick = { viewModel.makeDefault(card) }) { Text("Make default") }
            }
            TextButton(onClick = { viewModel.remove(card) }) { Text("Remove") }
        }
    }
}

/** Material's "Outlined.CreditCard", as buildCreditCardIcon in BookingUiKt.kt builds it. */
val creditCardIcon: ImageVector by lazy {
    materialIcon("Outlined.CreditCard") {
        materialPath {
            moveTo(20.0f, 4.0f)
            lineTo(4.0f, 4.0f)
            curveToRelative(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f)
            lineTo(2.0f, 18.0f)
            curveToRelative(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(16.0f)
            curveToRelative(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
            lineTo(22.0f, 6.0f)
            curveToRelative(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
            close()
            moveTo(20.0f, 18.0f)
            lineTo(4.0f, 18.0f)
            verticalLineToRelative(-6.0f)
            horizontalLineToRelative(16.0f)
            verticalLineToRelative(6.0f)
            close()
            moveTo(20.0f, 8.0f)
            lineTo(4.0f, 8.0f)
            lineTo(4.0f, 6.0f)
            horizontalLineToRelative(16.0f)
            verticalLineToRelative(2.0f)
            close()
        }
    }
}
