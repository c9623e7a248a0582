/*
 * Serializable pair of a string id and its label, both required.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Provider(
    val id: String,
    val label: String
)
