/*
 * Decodes a required can_delete flag and an optional reason text.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeletionCheck(
    @SerialName("can_delete") val canDelete: Boolean,
    val reason: String? = null,
)
