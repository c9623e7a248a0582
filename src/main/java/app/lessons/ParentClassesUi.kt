package app.lessons

import app.data.model.Booking
import app.data.model.Outstanding
import app.ui.UiState

// ui state

data class ParentClassesUi(
    val state: UiState<List<Booking>>,
    val outstanding: Outstanding?,
    val message: String?,
    val busyClassId: Int?,
)
