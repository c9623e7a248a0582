/*
 * Holds the payout form in a mutable flow that the UI sees read-only, and fills it once from the
 * repository on creation. PayoutFormSubmitter writes that same flow directly, while UI edits go
 * through updateState.
 */
package availability

import app.auth.AuthRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PayoutViewModel(
    val repo: AuthRepository,
) : ViewModel() {
    val _state =
        MutableStateFlow(
            PayoutForm(
                loading = true,
                bankCountry = Locale.getDefault().country.ifBlank { "US" },
                bankName = "",
                accountHolder = "",
                accountNumber = "",
                maskedNumber = null,
                branchCode = "",
                accountType = null,
                swift = "",
                saving = false,
                error = null,
                saved = false,
            ),
        )

    val state: StateFlow<PayoutForm> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // A failed load counts as no saved details: the fields reset to empty and loading
            // still ends.
            val details = repo.loadPayoutDetails().getOrNull()
            _state.update { form ->
                form.copy(
                    loading = false,
                    bankCountry = details?.bankCountry ?: form.bankCountry,
                    bankName = details?.bankName ?: "",
                    accountHolder = details?.accountHolder ?: "",
                    maskedNumber = details?.accountNumberMasked,
                    branchCode = details?.branchCode ?: "",
                    accountType = details?.accountType,
                    swift = details?.swift ?: "",
                )
            }
        }
    }

    fun updateState(block: (PayoutForm) -> PayoutForm) {
        // Any edit clears saved, so a success notice does not outlive later changes.
        _state.update { block(it).copy(saved = false) }
    }
}
