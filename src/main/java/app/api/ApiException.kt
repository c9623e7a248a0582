/*
 * Failure carrying display message, optional HTTP status, server code and body.
 */
package app.api

import kotlinx.serialization.json.JsonObject

class ApiException(
    override val message: String,
    val statusCode: Int?,
    val errorCode: String?,
    val responseBody: JsonObject?,
) : Exception(message)
