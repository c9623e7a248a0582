/*
 * Loads the parent's profile, children and payment cards in sequence and publishes them to the UI
 * state in one update, with loading set around the fetches.
 */
package app.billing

suspend fun loadDetails(viewModel: OnboardingViewModel) {
    val uiState = viewModel.uiState
    val repository = viewModel.repository
    while (true) {
        val prev = uiState.value
        val next = prev.copy(loading = true, error = null)
        if (uiState.compareAndSet(prev, next)) break
    }
    val profile = repository.fetchUserProfile().getOrNull()
    // A failed fetch yields an empty list rather than aborting the load.
    val children = repository.fetchChildren().getOrElse { emptyList<Any>() }
    // Cards come from the payment methods fetch.
    val cards = repository.fetchPaymentMethods().getOrElse { emptyList<Any>() }
    while (true) {
        val prev = uiState.value
        // A null profile blanks all four text fields.
        val next = prev.copy(
            loading = false,
            firstName = profile?.firstName ?: "",
            lastName = profile?.lastName ?: "",
            phone = profile?.phone ?: "",
            address = profile?.address ?: "",
            children = children,
            cards = cards,
        )
        if (uiState.compareAndSet(prev, next)) break
    }
}
