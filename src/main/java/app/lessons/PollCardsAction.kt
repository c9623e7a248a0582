package app.lessons

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class PollCardsAction(
    private val viewModel: OnboardingViewModel,
) {
    // Polls for saved cards up to six times, two seconds apart.
    suspend operator fun invoke() {
        repeat(6) {
            val cards = viewModel.repo.fetchPaymentMethods().getOrNull().orEmpty()
            viewModel._uiState.update { s -> s.copy(cards = cards) }
            // A non-empty list stops polling at once; failed loads count as empty attempts.
            if (cards.isNotEmpty()) return
            delay(2000L)
        }
    }
}
