package app.lessons

import app.ui.UiState
import app.ui.toUiState

class TeacherLoader(private val viewModel: TeacherViewModel) {

    suspend fun load() {
        // Loading is shown while the profile of teacherId loads.
        viewModel.state.value = UiState.Loading
        viewModel.state.value = viewModel.repo.fetchTeacherProfile(viewModel.teacherId).toUiState()
    }
}
