package app.lessons

import app.ui.UiState
import app.ui.toUiState

class ProductLoader(private val viewModel: ProductViewModel) {

    suspend fun load() {
        // Loading is shown while the history request for productId runs.
        viewModel.state.value = UiState.Loading
        viewModel.state.value = viewModel.repo.fetchTeacherProfile(viewModel.productId).toUiState()
    }
}
