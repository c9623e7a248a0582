package app.billing

import app.state.LoadingState
import app.state.toUiState

suspend fun ScheduleViewModel.loadValue() {
  stateHolder.value = LoadingState
  // Reads query once; later query changes need another call.
  stateHolder.value = repo.fetchByName(query.value).toUiState()
}
