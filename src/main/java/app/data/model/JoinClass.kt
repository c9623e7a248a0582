/*
 * Serializable summary of one class, nested under the "class" key of JoinResponse.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class JoinClass(
    val id: Int,
    val subject: String,
    val startTime: String,
    val endTime: String,
    val teacherName: String,
    val studentName: String,
)
