/*
 * Represents one unpaid payment linked to a class, decoded from snake_case JSON keys. paymentId
 * and classId must be present; every other field defaults to null when absent, and amount is
 * decoded through FlexDoubleSerializer.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OutstandingItem(
    @SerialName("payment_id")
    val paymentId: Int,
    @Serializable(with = FlexDoubleSerializer::class) val amount: Double? = null,
    val currency: String? = null,
    @SerialName("class_id")
    val classId: Int,
    val subject: String? = null,
    @SerialName("start_time")
    val startTime: String? = null,
    @SerialName("teacher_name")
    val teacherName: String? = null,
    @SerialName("last_charge_error")
    val lastChargeError: String? = null
)
