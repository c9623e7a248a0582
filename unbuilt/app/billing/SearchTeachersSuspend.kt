/*
 * Runs a teacher search for the current query, showing loading until results arrive.
 */
package app.billing

import app.state.LoadingState
import app.state.toUiState

suspend fun TeacherSearchViewModel.searchTeachers() {
  stateHolder.value = LoadingState
  stateHolder.value = repo.searchTeachers(query.value).toUiState()
}
