/*
 * Serializable recurring class request; deliveryMode defaults to "online" and weeks to null. The
 * secondary constructor orders its parameters subject, teacherId, startTime, studentId,
 * deliveryMode, unlike the properties, and passes each into its proper slot.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("za.co.bribeza.app.data.model.RecurringRequest")
data class RecurringRequest(
    val teacherId: Int,
    val studentId: Int,
    val subject: String,
    val startTime: String,
    val deliveryMode: String = "online",
    val weeks: Int? = null
) {
    // Convenience constructor that leaves weeks unset.
    constructor(subject: String, teacherId: Int, startTime: String, studentId: Int, deliveryMode: String) :
            this(teacherId, studentId, subject, startTime, deliveryMode, weeks = null)
}
