/*
 * Delegates directly to the repository's favorites fetch, returning its result unchanged.
 */
package app.billing

import app.session.SessionRepository

suspend fun repositoryCall(repository: SessionRepository) =
    repository.fetchFavorites()
