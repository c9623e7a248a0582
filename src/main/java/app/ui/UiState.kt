package app.ui

/**
 * The load state of a screen's data: [Loading], then [ValueData] with the value or [ErrorState]
 * with the message to show.
 */
sealed interface UiState<out T> {
    data object Loading : UiState<Nothing>
}

/** A success becomes ValueData; a failure becomes ErrorState with the server's message. */
fun <T> Result<T>.toUiState(): UiState<T> =
    fold({ ValueData(it) }, { ErrorState(it.message ?: "Something went wrong") })
