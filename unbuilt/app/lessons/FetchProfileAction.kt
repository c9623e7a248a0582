package app.lessons

import kotlinx.coroutines.flow.update

private class FetchProfileAction(
    private val viewModel: LessonViewModel,
) {
    suspend operator fun invoke() = viewModel.uiState.update { s -> s.copy(busy = true, error = null) }.let {
        viewModel.repository.fetchProfile()
            .onSuccess {
                // done becomes true only on success; a failure leaves done unchanged and stores
                // the message.
                viewModel.uiState.update { s -> s.copy(busy = false, done = true) }
            }
            .onFailure { e ->
                viewModel.uiState.update { s -> s.copy(busy = false, error = e.message) }
            }
    }
}
