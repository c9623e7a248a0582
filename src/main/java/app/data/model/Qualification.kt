/*
 * Holds a qualification; each field may be absent and defaults to null.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Qualification(
    val name: String? = null,
    val org: String? = null,
    val year: Int? = null,
)
