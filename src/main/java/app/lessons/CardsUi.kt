/*
 * Card screen state: card load state, outstanding balance, message and waiting-for-card flag.
 */
package app.lessons

import app.data.model.Outstanding
import app.data.model.PaymentMethod
import app.ui.UiState

data class CardsUi(
    val state: UiState<List<PaymentMethod>>,
    val outstanding: Outstanding?,
    val message: String?,
    val waitingForCard: Boolean,
)
