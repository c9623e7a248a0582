/*
 * Serializable start/end pair kept as raw strings, not parsed times.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HoursWindow(
    val start: String,
    val end: String
)
