/*
 * Serializable availability payload; every field has a default, so absent keys decode as null or
 * as empty lists rather than failing.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Availability(
    val date: String? = null,
    val timezone: String? = null,
    val viewerTimezone: String? = null,
    val durationMinutes: Int? = null,
    val windows: List<WeeklyWindow> = emptyList(),
    val slots: List<Slot> = emptyList(),
    val availableSlots: List<AvailableSlot> = emptyList(),
)
