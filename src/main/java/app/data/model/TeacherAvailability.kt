/*
 * Serializable teacher schedule; when keys are omitted, usingDefault is true and both lists are
 * empty.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TeacherAvailability(
    val timezone: String? = null,
    val usingDefault: Boolean = true,
    val windows: List<WeeklyWindow> = emptyList(),
    val timeOff: List<TimeOff> = emptyList(),
)
