/*
 * Serializable time-off entry; the id and both time strings are required, and reason defaults to
 * null.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeOff(
    val id: Int,
    val startsAt: String,
    val endsAt: String,
    val reason: String? = null
)
