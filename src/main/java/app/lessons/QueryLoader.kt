/*
 * Searches teachers with the view model's current query, showing Loading until the result replaces
 * it.
 */
package app.lessons

import app.ui.UiState
import app.ui.toUiState

class QueryLoader(private val viewModel: TeacherSearchViewModel) {

    suspend fun load() {
        viewModel._uiState.value = UiState.Loading
        val query = viewModel.query.value
        viewModel._uiState.value = viewModel.repository.searchTeachers(query).toUiState()
    }
}
