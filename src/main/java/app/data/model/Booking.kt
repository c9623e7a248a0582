package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class as the classes endpoints return it (the shape that ClassItemSerializer describes).
 * Elements id to status are required; the rest may be absent.
 */
@Serializable
data class Booking(
    val id: Int,
    val subject: String,
    @SerialName("start_time") val startTime: String,
    @SerialName("end_time") val endTime: String,
    val status: String,
    @SerialName("price_per_lesson") @Serializable(with = FlexDoubleSerializer::class) val pricePerLesson: Double? = null,
    val currency: String? = null,
    @SerialName("billing_mode") val billingMode: String? = null,
    @SerialName("delivery_mode") val deliveryMode: String? = null,
    @SerialName("teacher_first_name") val teacherFirstName: String? = null,
    @SerialName("teacher_last_name") val teacherLastName: String? = null,
    @SerialName("student_first_name") val studentFirstName: String? = null,
    @SerialName("student_last_name") val studentLastName: String? = null,
    @SerialName("parent_first_name") val parentFirstName: String? = null,
    @SerialName("parent_last_name") val parentLastName: String? = null,
    val paymentRequired: Boolean? = null,
    val savedCard: SavedCardBrief? = null,
    val refundDue: Boolean? = null,
)
