package app.coroutines

import P.c0_2

import app.data.Repository

/** Clears [error], loads the list into [output] and on failure puts the error message into [error]. */
internal suspend fun fetchResult(repository: Repository, error: c0_2<Any?>, output: c0_2<Any?>) {
    // Cleared first, so a stale message does not outlive a later success.
    error.setValue(null)
    val result = repository.loadList(null)
    result.onSuccess { response ->
        output.setValue(response.items)
    }
    val exception = result.exceptionOrNull()
    if (exception != null) {
        // On failure output keeps its previous list.
        error.setValue(exception.message)
    }
}
