package app.data.model

import kotlinx.serialization.Serializable

/**
 * Every field is optional; the lists are never null, and absent ones decode as empty.
 */
@Serializable
data class Availability(
    val date: String? = null,
    val timezone: String? = null,
    val viewerTimezone: String? = null,
    val durationMinutes: Int? = null,
    val windows: List<@Serializable(HoursWindowSerializer::class) HoursWindow> = emptyList(),
    val slots: List<@Serializable(SlotSerializer::class) Slot> = emptyList(),
    val availableSlots: List<@Serializable(SlotSerializer::class) Slot> = emptyList(),
)
