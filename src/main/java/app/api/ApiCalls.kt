/*
 * Runs suspend API calls and returns a Result instead of throwing, turning HTTP, I/O and
 * serialization failures into ApiException with a message the user can read. For an HTTP error,
 * the error body is parsed as a JSON object, and its "error" and "code" fields, when present,
 * replace the default message and supply the error code. JSON_PARSER is the shared lenient
 * decoder, also exposed as the top-level json.
 */
package app.api

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import retrofit2.HttpException
import java.io.IOException

abstract class ApiCalls {
    companion object {
        val JSON_PARSER: Json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true; isLenient = true }

        /**
         * Only the three caught exception types become failures; any other exception, including
         * coroutine cancellation, propagates to the caller.
         */
        suspend fun <T> executeRequest(block: suspend () -> T): Result<T> {
            return try {
                Result.success(block())
            } catch (e: HttpException) {
                // runCatching keeps a failed body read from replacing the HTTP error, and a
                // missing or unparsable body leaves parsed null.
                val errorBody = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
                val parsed = errorBody?.let {
                    runCatching { JSON_PARSER.parseToJsonElement(it) as? JsonObject }.getOrNull()
                }
                // Example: a 403 with body {"error":"Quota used"} yields "Quota used", while a 403
                // with no usable body yields the access message.
                val message = (parsed?.get("error") as? JsonPrimitive)?.content
                    ?: when (e.code()) {
                        401 -> "Please sign in again"
                        403 -> "You don't have access to that"
                        404 -> "Not found"
                        else -> "Something went wrong (${e.code()})"
                    }
                val errorCode = (parsed?.get("code") as? JsonPrimitive)?.content
                Result.failure(ApiException(message, e.code(), errorCode, parsed))
            } catch (e: IOException) {
                Result.failure(ApiException("Can't reach ExampleLearn. Check your connection and try again.", null, null, null))
            } catch (e: SerializationException) {
                Result.failure(ApiException("Unexpected response from the server", null, null, null))
            }
        }
    }
}

/** The Json that decodes the API's bodies. */
val json: Json get() = ApiCalls.JSON_PARSER
