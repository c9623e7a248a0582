/*
 * Holds a card brand and last4 text, and both default to null.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SavedCardBrief(
    val brand: String? = null,
    val last4: String? = null,
)
