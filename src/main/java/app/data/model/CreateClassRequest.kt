/*
 * Serializable data for creating a class between a teacher and a student; payment defaults to
 * null, deliveryMode to "online".
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateClassRequest(
    val teacherId: Int,
    val studentId: Int,
    val subject: String,
    val startTime: String,
    val endTime: String,
    val payment: String? = null,
    val deliveryMode: String = "online"
)
