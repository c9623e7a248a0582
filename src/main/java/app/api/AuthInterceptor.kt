/*
 * Adds the stored session token as a Bearer Authorization header to each request, and ends the
 * session when the server answers 401. The session state is read once before the request. The
 * cleanup skips login calls and skips cases where the stored token changed while the request was
 * in flight, so a newer session survives.
 */
package app.api

import app.auth.SessionStorage
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val storage: SessionStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val sessionState = storage.sessionState
        val token = sessionState.value?.token
        val original = chain.request()
        val request = if (token != null) {
            val builder = original.newBuilder()
            builder.header("Authorization", "Bearer " + token)
            builder.build()
        } else original
        val response = chain.proceed(request)
        // A rejected token that is still the stored one ends the session
        if (response.code == 401 && token != null &&
            !original.url.encodedPath.endsWith("/auth/login", false) &&
            sessionState.value?.token == token
        ) {
            storage.prefs.edit().clear().apply()
            sessionState.value = null
            storage.sessionExpired.value = true
        }
        return response
    }
}
