/*
 * Serializable reply carrying a created count and skipped dates, which default to zero and empty.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RecurringResponse(
    val created: Int = 0,
    val skipped: List<SkippedDate> = emptyList(),
)
