package app.lessons

import app.ui.UiState
import app.ui.toUiState
import kotlinx.coroutines.flow.update

class ParentClassesLoader(private val viewModel: ParentClassesViewModel) {

    suspend fun load() {
        viewModel.state.update { it.copy(state = UiState.Loading) }
        val result = viewModel.repo.fetchClasses().toUiState()

        // A failed outstanding-payments fetch leaves outstanding null instead of failing the screen.
        val outstanding = viewModel.repo.fetchOutstanding().getOrNull()
        viewModel.state.update { it.copy(state = result, outstanding = outstanding) }
    }
}
