/*
 * Serializable list of teacher summaries; a missing teachers field decodes as empty.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TeacherSearchResponse(
    val teachers: List<TeacherSummary> = emptyList()
)
