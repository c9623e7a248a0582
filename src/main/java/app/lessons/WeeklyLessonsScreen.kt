/*
 * Lists the parent's weekly lesson series and lets them pause, resume or stop each one. All state
 * lives in MutableStates remembered by WeeklyLessonsScreen and passed down. reloadKey drives the
 * fetch, and every successful action increments it to refetch. busySeriesId and actionError track
 * pause and resume, while a non-null cancelTarget opens the stop dialog. That dialog keeps its own
 * busy and error state.
 */
package app.lessons

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.auth.AuthRepository
import app.booking.ui.SectionTitle
import app.data.model.Series
import app.ui.UiState
import app.ui.ContentCard
import app.ui.EmptyState
import app.ui.ErrorText
import app.ui.HapticFeedbackHelper
import app.ui.LoadState
import app.ui.LocalAppContainer
import app.ui.toUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The parent's weekly lessons ("weekly"): one card per series (ListItemLambda kind 0 around
 * LessonCard), pause and resume from the card, stop through the confirm dialog (CancelSeriesText,
 * CancelSeriesSheet). The screen around them isn't in the tree: its title and empty state are ours.
 */
@Composable
fun WeeklyLessonsScreen() {
    val repository = LocalAppContainer.current.repository
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    // A new helper is made only when the hosting view changes.
    val haptics = remember(view) { HapticFeedbackHelper(view) }
    val series = remember { mutableStateOf<UiState<List<Series>>>(UiState.Loading) }
    // Only changes to this counter matter, never its value, because it is the LaunchedEffect key.
    val reloadKey = remember { mutableStateOf(0) }
    // Holds the id of the series whose pause or resume is running, or null; changeSeriesStatus
    // sets it and clears it.
    val busySeriesId = remember { mutableStateOf<Int?>(null) }
    val actionError = remember { mutableStateOf<String?>(null) }
    // When non-null, the stop dialog at the bottom of the screen is shown for this series.
    val cancelTarget = remember { mutableStateOf<Series?>(null) }
    // Every change of reloadKey loads the list again; the old list stays until the new one arrives.
    LaunchedEffect(reloadKey.value) { series.value = repository.fetchSeries().toUiState() }
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp)) {
            SectionTitle("Weekly lessons")
            // Shows the last pause or resume failure above the list, or nothing while it is null.
            ErrorText(actionError.value)
        }
        // The retry callback increments reloadKey, which restarts the LaunchedEffect and fetches
        // again.
        LoadState(series.value, { reloadKey.value++ }) { list ->
            if (list.isEmpty()) {
                EmptyState("No weekly lessons", "Turn on “Repeat weekly” when you book to have a lesson at the same time every week.")
            } else {
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Keyed by series id, so each card keeps its identity across reloads and
                    // animateItem can move it.
                    items(list, key = { it.id }) { lesson ->
                        ContentCard(Modifier.fillMaxWidth().animateItem().animateContentSize()) {
                            LessonCard(lesson, scope, haptics, repository, busySeriesId, actionError, reloadKey, cancelTarget)
                        }
                    }
                }
            }
        }
    }
    // Composed outside the Column whenever a target is set; dismissing or a successful stop sets
    // it back to null, which removes the dialog.
    cancelTarget.value?.let { CancelSeriesDialog(it, scope, cancelTarget, repository, haptics, reloadKey) }
}

// "Stop weekly <subject>?" (CancelSeriesText 0 and 1); the confirm button is CancelSeriesSheet's.
@Composable
private fun CancelSeriesDialog(
    series: Series,
    scope: CoroutineScope,
    cancelTarget: MutableState<Series?>,
    repository: AuthRepository,
    haptics: HapticFeedbackHelper,
    reloadKey: MutableState<Int>,
) {
    // Remembered inside the dialog, so this state is dropped when the dialog closes and each
    // opening starts fresh.
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on the values that can differ, so stopping a different series builds a new action; the
    // MutableStates passed in are the same objects every time.
    val onStop = remember(scope, haptics, repository, series) {
        CancelSeriesAction(scope, cancelTarget, busy, error, reloadKey, repository, series, haptics)
    }
    AlertDialog(
        onDismissRequest = { cancelTarget.value = null },
        title = { Text("Stop weekly ${series.subject}?") },
        text = {
            Column {
                // When teacherName is null, the text reads "the teacher".
                Text("All upcoming lessons in this series will be cancelled and ${series.teacherName ?: "the teacher"} will be told.")
                ErrorText(error.value)
            }
        },
        confirmButton = { TextButton(onStop) { Text("Stop lessons", color = MaterialTheme.colorScheme.error) } },
        dismissButton = { TextButton(onClick = { cancelTarget.value = null }) { Text("Keep") } },
    )
}

/** Stops the series: on success the dialog closes and the list reloads; a failure shows in the dialog. */
class CancelSeriesAction(
    private val scope: CoroutineScope,
    private val cancelTarget: MutableState<Series?>,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val reloadKey: MutableState<Int>,
    private val repository: AuthRepository,
    private val series: Series,
    private val haptics: HapticFeedbackHelper,
) : () -> Unit {
    override fun invoke() {
        busy.value = true
        // Cleared before the request, so a message from an earlier attempt does not stay up while
        // it runs.
        error.value = null
        scope.launch {
            // On success the dialog closes first, then reloadKey is bumped to refetch the list.
            repository.stopSeries(series.id)
                .onSuccess { haptics.performConfirmFeedback(); cancelTarget.value = null; reloadKey.value++ }
                .onFailure { haptics.performRejectFeedback(); error.value = it.message }
            // Reset after either outcome, once the result handlers have run.
            busy.value = false
        }
    }
}

/** Pauses ([pause]) or resumes the series; its card's buttons wait meanwhile, and a success reloads the list. */
fun changeSeriesStatus(
    series: Series,
    repository: AuthRepository,
    scope: CoroutineScope,
    busySeriesId: MutableState<Int?>,
    actionError: MutableState<String?>,
    haptics: HapticFeedbackHelper,
    reloadKey: MutableState<Int>,
    pause: Boolean,
) {
    // Set before launching, so the card's buttons wait from the moment of the tap.
    busySeriesId.value = series.id
    actionError.value = null
    scope.launch {
        // pause true pauses the series and false resumes it.
        repository.toggleSeries(series.id, pause)
            .onSuccess { haptics.performConfirmFeedback(); reloadKey.value++ }
            .onFailure { haptics.performRejectFeedback(); actionError.value = it.message }
        // Cleared after both outcomes, once the reload has been requested or the error stored.
        busySeriesId.value = null
    }
}
