package app.data.model

import kotlinx.serialization.Serializable

/** A bookable time range (the shape that SlotSerializer describes). */
@Serializable
data class Slot(
    val start: String,
    val end: String,
    val label: String? = null,
    val teacherLabel: String? = null,
)

typealias AvailableSlot = Slot
