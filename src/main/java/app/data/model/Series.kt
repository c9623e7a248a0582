/*
 * Describes a recurring class series as decoded from snake_case JSON. id, subject, weekday and
 * status are required, and the rest default to null when missing. Times, dates and the timezone
 * stay as raw strings, so nothing here parses them or checks them against each other.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Series(
    val id: Int,
    val subject: String,
    val weekday: Int,
    @SerialName("start_time_local")
    val startTimeLocal: String? = null,
    @SerialName("duration_minutes")
    val durationMinutes: Int? = null,
    val status: String,
    @SerialName("teacher_name")
    val teacherName: String? = null,
    @SerialName("student_name")
    val studentName: String? = null,
    @SerialName("next_class_at")
    val nextClassAt: String? = null,
    @SerialName("anchor_start")
    val anchorStart: String? = null,
    val timezone: String? = null,
    val currency: String? = null,
    @SerialName("upcoming_count")
    val upcomingCount: Int? = null,
    @SerialName("ends_on")
    val endsOn: String? = null
)
