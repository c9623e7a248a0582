/*
 * Runs the booking form for one teacher. It loads session info once on creation, then fetches that
 * day's future slots into a BookUi stream. Every write is a compare-and-set retry, so a concurrent
 * change is retried rather than overwritten.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionRepository
import app.util.parseInstant
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FormViewModel(val repo: SessionRepository, val teacherId: Int) : ViewModel() {

    /**
     * Starts in the loading state, dated tomorrow in the system zone, with nothing selected.
     */
    private val state = MutableStateFlow(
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
        )
    )
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            repo.fetchTokenInfo()
                .onSuccess {
                    // Page loading ends before the slot reload starts.
                    updateState { copy(loading = false) }
                    reloadSlots()
                }
                .onFailure { error ->
                    updateState {
                        // A missing error message falls back to fixed text.
                        copy(loading = false, loadError = error.message ?: "Ошибка загрузки")
                    }
                }
        }
    }

    /**
     * Retries against the latest snapshot when another writer got in first, so transform may run
     * more than once and should have no side effects.
     */
    fun updateState(transform: BookUi.() -> BookUi) {
        var currentValue: BookUi
        var nextValue: BookUi
        do {
            currentValue = state.value
            nextValue = transform(currentValue)
        } while (!state.compareAndSet(currentValue, nextValue))
    }

    fun reloadSlots(): Job = viewModelScope.launch {
        var currentValue: BookUi
        do {
            currentValue = state.value
        } while (!state.compareAndSet(currentValue, currentValue.copy(slotsLoading = true)))
        // The date is read once, so changing it during the fetch does not restart this request.
        val dateStr = state.value.date.toString()
        // A failed fetch becomes null and ends as an empty list.
        val resp = repo.fetchTeacherAvailability(teacherId, dateStr).getOrNull()
        val now = Instant.now()
        // Prefer the primary list, fall back when it is empty; keep only slots still in the future.
        val available = (resp?.primarySlots?.takeIf { it.isNotEmpty() } ?: resp?.fallbackSlots)
            ?.filter { slot -> parseInstant(slot.start)?.isAfter(now) == true }
        // Stores the result and clears slotsLoading in one step. For example, an empty primary
        // list and three fallback slots, one already begun, give two slots, and a slot whose start
        // cannot be read is dropped.
        do {
            currentValue = state.value
        } while (!state.compareAndSet(currentValue, currentValue.copy(slots = available ?: emptyList(), slotsLoading = false)))
    }
}
