/*
 * Immutable card screen state that pairs card info with an outstanding method, a message and a
 * wait flag.
 */
package app.billing

import app.cards.CardInfo
import app.model.PaymentMethod

data class CardsUi(
    val state: CardInfo,
    val outstanding: PaymentMethod?,
    val message: String?,
    val waitingForCard: Boolean,
)
