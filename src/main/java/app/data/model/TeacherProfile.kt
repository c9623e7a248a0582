/*
 * Serializable teacher record that maps snake_case JSON keys to camelCase properties through
 * SerialName. Only id, firstName and lastName are required, and every other field defaults to
 * null, so payloads that omit them still decode.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Qualifications and subjects default to null rather than empty lists, so callers must handle both
 * null and empty.
 */
@Serializable
data class TeacherProfile(
    val id: Int,

    @SerialName("first_name")
    val firstName: String,

    @SerialName("last_name")
    val lastName: String,

    val bio: String? = null,

    @SerialName("lesson_price")
    val lessonPrice: Double? = null,

    @SerialName("hourly_rate")
    val hourlyRate: Double? = null,

    @SerialName("duration_minutes")
    val durationMinutes: Int? = null,

    val qualifications: List<Qualification>? = null,
    val subjects: List<String>? = null,

    @SerialName("total_classes")
    val totalClasses: Int? = null,

    @SerialName("average_rating")
    val averageRating: Double? = null,

    val currency: String? = null,
    val timezone: String? = null,
)
