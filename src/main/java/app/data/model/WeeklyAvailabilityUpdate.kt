/*
 * Bundles a list of weekly windows with an optional timezone string.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WeeklyAvailabilityUpdate(
    val windows: List<WeeklyWindow>,
    val timezone: String? = null
)
