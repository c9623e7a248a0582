/*
 * Holds an error message as a UiState, with a short toString.
 */
package app.ui

data class ErrorState(val message: String) : UiState<Nothing> {
    override fun toString(): String = "Error(message=$message)"
}
