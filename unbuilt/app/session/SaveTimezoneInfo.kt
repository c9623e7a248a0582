/*
 * Sends the trimmed key, the code and the system default zone id to the API, then saves the result
 * as the session before returning it.
 */
package app.session

import v3.ApiResult
import v3.LocationRequest
import java.time.ZoneId

class SaveTimezoneInfo(private val repository: SessionRepository, private val key: String, private val code: String) {
    suspend fun invoke(): ApiResult {
        val res = repository.apiService.saveTimezone(LocationRequest(key.trim(), code, ZoneId.systemDefault().id))
        repository.saveSession(res)
        return res
    }
}
