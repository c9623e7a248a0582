/*
 * Serializable teacher record in which every field after the names is nullable and defaults to
 * null, so decoding accepts input that leaves any of them out.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TeacherSummary(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val subjects: List<String>? = null,
    val bio: String? = null,
    val price: Double? = null,
    val durationMinutes: Int? = null,
    val rating: Double? = null,
    val totalClasses: Int? = null,
    val qualifications: List<Qualification>? = null,
    val currency: String? = null,
    val timezone: String? = null
)
