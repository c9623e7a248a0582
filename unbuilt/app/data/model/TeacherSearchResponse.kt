/*
 * Serializable search result holding teacher profiles; a missing "teachers" key decodes as an
 * empty list.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TeacherSearchResponse(
    val teachers: List<TeacherProfile> = emptyList()
)
