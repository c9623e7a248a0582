/*
 * Fetches the record for a series id without forcing a refresh.
 */
package app.lessons

import app.auth.AuthRepository
import app.data.model.Series

private suspend fun AuthRepository.loadLessonsCoroutine(request: Series): Result<app.data.model.AuthRecord> =
    fetchRecord(request.id, forceRefresh = false)
