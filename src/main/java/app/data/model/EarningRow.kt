/*
 * Holds one earning record mapped from snake_case keys; id, classId and status are required, and
 * every other field becomes null when its key is missing.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("za.co.bribeza.app.data.model.EarningRow")
data class EarningRow(
    val id: Int,
    @SerialName("class_id") val classId: Int,
    val currency: String? = null,
    @SerialName("gross_amount") val gross: Double? = null,
    @SerialName("commission_amount") val commission: Double? = null,
    @SerialName("net_amount") val net: Double? = null,
    val status: String,
    val subject: String? = null,
    @SerialName("start_time") val startTime: String? = null,
    @SerialName("student_name") val studentName: String? = null,
)
