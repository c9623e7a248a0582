/*
 * Drives the booking form for one teacher by keeping a single BookUi in a MutableStateFlow. The
 * page load starts on creation, and refreshSlots refetches the slot list for the chosen date.
 * Loading and booking run in top-level coroutine helpers that receive this view model. Each public
 * action returns its launched Job, which runs in viewModelScope and is cancelled when the view
 * model is cleared.
 */
package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.time.TimeFormats
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BookViewModel(
    internal val repository: AuthRepository,
    internal val teacherId: Int,
) : ViewModel() {
    /**
     * Starts in the loading state with the date set to tomorrow in the device's time zone, and
     * with online and pay-after-with-card switched on.
     */
    private val _uiState =
        MutableStateFlow(
            BookUi(
                loading = true,
                loadError = null,
                teacher = null,
                students = emptyList(),
                defaultCard = null,
                studentId = null,
                subject = null,
                date = LocalDate.now(ZoneId.systemDefault()).plusDays(1),
                slots = emptyList(),
                slotsLoading = false,
                slot = null,
                online = true,
                payAfterWithCard = true,
                submitting = false,
                error = null,
                outstandingBlock = false,
                repeatWeekly = false,
                stage = null,
                booked = null,
                bookedWeekly = null,
            ),
        )
    val uiState: StateFlow<BookUi> = _uiState.asStateFlow()

    init {
        reload()
    }

    /** Loads the teacher, the children and the cards, then the slots (the page load and its retry). */
    fun reload(): Job = viewModelScope.launch { reloadCoroutine(this@BookViewModel, this) }

    /** Books the chosen slot (the form's submit button). */
    fun book(): Job = viewModelScope.launch { reserveSlotCoroutine(this@BookViewModel, this) }

    /**
     * MutableStateFlow.update may rerun the function if another update lands at the same moment,
     * so the function should only derive the new value from its argument.
     */
    fun updateState(update: (BookUi) -> BookUi) {
        _uiState.update(update)
    }

    fun refreshSlots(): Job =
        viewModelScope.launch {
            _uiState.update { it.copy(slotsLoading = true) }
            val dateStr = _uiState.value.date.toString()
            // A failed request becomes null here, so the form ends up with an empty slot list and
            // no error message.
            val avail = repository.fetchTeacherAvailability(teacherId, dateStr).getOrNull()
            // Read once, after the fetch returns; a slot whose start cannot be parsed, or is not
            // after this instant, is dropped.
            val now = Instant.now()
            // Prefer the primary slot list, fall back to the alternative one, and keep only slots that start later.
            val upcoming =
                (avail?.slots?.takeIf { it.isNotEmpty() } ?: avail?.availableSlots)
                    ?.filter { s -> TimeFormats.parseInstant(s.start)?.isAfter(now) == true }
                    .orEmpty()
            _uiState.update {
                it.copy(
                    slots = upcoming,
                    slotsLoading = false,
                )
            }
        }
}
