package app.billing

import model.CardInfo
import model.ItemWrapper
import model.RefundRequest
import model.SessionRequest
import model.WalletPayment

/**
 * Pays either from the wallet or by card/prepay and wraps the response
 * in a pair: (wallet payment, null) or (null, card payment).
 */
class PaymentCoroutine(
    val useWallet: Boolean,
    val form: FormViewModel,
    val classId: Int,
    val label: String,
    val cardInfo: CardInfo,
    val note: String,
    val saveCard: Boolean,
) {

    suspend operator fun invoke(): Result<Pair<WalletPayment?, ItemWrapper?>> {
        val repository = form.repo
        return if (!useWallet) {
            // saveCard only switches the method between "card" and "prepay".
            val method = if (saveCard) "card" else "prepay"
            // Argument order differs between the two requests; RefundRequest takes teacherId
            // first and SessionRequest takes label first.
            val request = RefundRequest(
                form.teacherId,
                classId,
                label,
                cardInfo.id,
                cardInfo.name,
                method,
                note,
            )
            // A successful card payment yields (null, response) and a wallet payment yields
            // (response, null); failures pass through map unchanged.
            repository.createPayment(request).map { Pair(null, it) }
        } else {
            val request = SessionRequest(
                label,
                form.teacherId,
                cardInfo.id,
                classId,
                note,
            )
            repository.payFromWallet(request).map { Pair(it, null) }
        }
    }
}
