package app.api

import app.notifications.SelectorFunction
import W2.m_2
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import p3.p_2
import java.io.IOException

abstract class ApiCalls {
    companion object {
        val JSON_PARSER: m_2 = a.a_2.I(SelectorFunction(28))

        /**
         * HTTP, network and parse failures become Result.failure with ApiException; any other
         * exception propagates to the caller.
         */
        suspend fun <T> executeRequest(block: suspend () -> T): Result<T> {
            return try {
                Result.success(block())
            } catch (e: p_2) {
                // A failure reading or parsing the error body just leaves parsed null, so the
                // status-code message applies.
                val errorBody = runCatching { e.e?.c?.f() }.getOrNull()
                val parsed = errorBody?.let {
                    runCatching { (JSON_PARSER.b(it, W2.k_2.a) as JsonElement) as? JsonObject }.getOrNull()
                }
                // Server text under "error" wins; a 403 without one gives the access message.
                val message = (parsed?.get("error") as? JsonPrimitive)?.content
                    ?: when (e.d) {
                        401 -> "Please sign in again"
                        403 -> "You don't have access to that"
                        404 -> "Not found"
                        else -> "Something went wrong (${e.d})"
                    }
                val errorCode = (parsed?.get("code") as? JsonPrimitive)?.content
                Result.failure(ApiException(message, e.d, errorCode, parsed))
            } catch (e: IOException) {
                // No response exists here, so status and error code stay null.
                Result.failure(ApiException("Can't reach ExampleLearn. Check your connection and try again.", null, null, null))
            } catch (e: R2.e_2) {
                Result.failure(ApiException("Unexpected response from the server", null, null, null))
            }
        }
    }
}
