package app.notifications

import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.confirm.ConfirmViewModel
import kotlinx.coroutines.launch

/**
 * The banner's "I've confirmed" (kind 0 of the action runner): reloads the current user
 * (getCurrentUser), which updates the repository's email-verified flag, so a confirmed email hides
 * the banner. The refresh is launched, not awaited.
 */
class ActionRunner(
    private val viewModel: ConfirmViewModel,
    private val kind: Int,
    private val repository: AuthRepository,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { repository.refreshSession() }
    }
}
