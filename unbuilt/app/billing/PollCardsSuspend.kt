package app.billing

import kotlinx.coroutines.delay

// Refreshes the cards up to 6 times, 2 s apart, until at least one is present.
suspend fun pollCards(viewModel: OnboardingViewModel) {
    val uiState = viewModel.uiState
    var attempts = 0
    while (attempts < 6) {
        val refreshed = viewModel.repository.fetchPaymentMethods().getOrElse { emptyList<Any>() }
        while (true) {
            val prev = uiState.value
            val next = prev.copy(cards = refreshed)
            if (uiState.compareAndSet(prev, next)) break
        }
        // Each attempt's result, even an empty one, replaces cards before this check.
        if (refreshed.isNotEmpty()) break
        // If all six attempts come back empty, the total wait is 12 s, including one wait after
        // the last attempt.
        delay(2_000L)
        attempts += 1
    }
}
