/*
 * Serializable outcome of a charge: a status string plus an optional error message.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChargeResult(
    val status: String,
    val error: String? = null
)
