/*
 * Creates a student from the input, flagging the UI busy during the call, then appends the new
 * card or records the error.
 */
package app.billing

import app.model.PaymentRequest

suspend fun addChild(viewModel: OnboardingViewModel, input: PaymentRequest, onDone: () -> Unit) {
    val uiState = viewModel.uiState
    while (true) {
        val prev = uiState.value
        val next = prev.copy(busy = true, error = null)
        // Retries until compareAndSet applies the copy, so concurrent state changes aren't
        // overwritten.
        if (uiState.compareAndSet(prev, next)) break
    }
    val result = viewModel.repository.createStudent(input)
    result.onSuccess { card ->
        while (true) {
            val prev = uiState.value
            // The created student is appended to children.
            val next = prev.copy(children = prev.children + card, busy = false)
            if (uiState.compareAndSet(prev, next)) break
        }
        // Called only on success, after children already includes the new card.
        onDone()
    }
    result.exceptionOrNull()?.let { error ->
        while (true) {
            val prev = uiState.value
            val next = prev.copy(busy = false, error = error.message)
            if (uiState.compareAndSet(prev, next)) break
        }
    }
}
