/*
 * Looks up the session record at the request's index and returns that repository call's result.
 */
package app.billing

import app.model.ListWrapper
import app.session.SessionRepository

suspend fun BookRequest(repo: SessionRepository, request: ListWrapper) =
    repo.fetchByIndex(request.index)
