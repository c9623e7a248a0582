package app.notifications

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.confirm.ConfirmViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The banner's "Resend" (kind 0): asks for a new verification email (resendVerification). Success
 * marks it sent and shows the server's message; a failure shows the error. Resend stays disabled
 * while the request runs.
 */
class ResendAction(
    private val kind: Int,
    private val viewModel: ConfirmViewModel,
    private val sending: MutableState<Boolean>,
    private val statusMessage: MutableState<String?>,
    private val sent: MutableState<Boolean>,
    private val repository: AuthRepository,
) : () -> Unit {
    override fun invoke() {
        sending.value = true
        viewModel.viewModelScope.launch {
            repository.resendVerification()
                .onSuccess { body ->
                    statusMessage.value = ((body as? JsonObject)?.get("message") as? JsonPrimitive)?.content
                    sent.value = true
                }
                .onFailure { statusMessage.value = it.message }
            sending.value = false
        }
    }
}
