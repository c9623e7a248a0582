/*
 * Builds a view model from a numeric kind, as a function taking creation extras.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.session.SessionRepository

class ViewModelFactory(
    private val repository: SessionRepository,
    private val kind: Int,
) : (CreationExtras) -> ViewModel {
    /**
     * Kind 0 gives PaymentViewModel, and every other value, negatives included, gives
     * CardsViewModel.
     */
    override fun invoke(extras: CreationExtras): ViewModel = when (kind) {
        0 -> PaymentViewModel(repository)
        else -> CardsViewModel(repository)
    }
}
