/*
 * Submits the current form through the view model's repository and sets saving before the call;
 * saving is cleared on either a success or a failure.
 */
package availability

import app.data.model.PayoutDetailsUpdate
import kotlinx.coroutines.flow.update

// Saves the current form state through the repository and records the outcome.
internal class PayoutFormSubmitter(
    private val viewModel: PayoutViewModel,
) {
    suspend fun submit() {
        // The snapshot is taken before saving is set, so edits made while the call is suspended
        // are not sent.
        val form = viewModel._state.value
        viewModel._state.update { it.copy(saving = true, error = null) }
        val result =
            viewModel.repo.savePayoutDetails(
                PayoutDetailsUpdate(
                    form.bankCountry,
                    form.bankName.trim(),
                    form.accountHolder.trim(),
                    form.accountNumber.trim(),
                    form.branchCode.trim().ifBlank { null },
                    form.accountType ?: if (form.isSouthAfrican) "cheque" else null,
                    form.swift.trim().ifBlank { null },
                ),
            )
        if (result.isSuccess) {
            // The mask keeps at most the last four characters, so "12345678" becomes ••••5678, and
            // the full number is then wiped from state.
            val digits = form.accountNumber.trim()
            val masked = "••••${digits.takeLast(4)}"
            viewModel._state.update { it.copy(saving = false, saved = true, maskedNumber = masked, accountNumber = "") }
        }
        result.exceptionOrNull()?.let { error ->
            viewModel._state.update { it.copy(saving = false, error = error.message) }
        }
    }
}
