/*
 * A weekday number with start and end strings, all three required.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WeeklyWindow(
    val weekday: Int,
    val start: String,
    val end: String,
)
