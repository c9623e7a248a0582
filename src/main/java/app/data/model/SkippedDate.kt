/*
 * Pairs a required date string with an optional reason that defaults to null.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SkippedDate(
    val date: String,
    val reason: String? = null,
)
