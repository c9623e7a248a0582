/*
 * Builds the teacher search list and a single teacher's profile. Each screen takes the repository
 * from LocalAppContainer and builds its own view model. It collects that view model's state flow
 * and passes it to LoadState, along with a retry action and a content lambda. The content lambda
 * lays out the loaded value through private composables. Taps leave the screens only as teacher
 * ids passed to the callbacks, so navigation stays with the caller.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.model.TeacherProfile
import app.data.model.TeacherSummary
import app.lessons.TeacherSearchViewModel
import app.lessons.TeacherLoader
import app.lessons.TeacherViewModel
import app.time.TimeFormats
import app.ui.EmptyState
import app.ui.LoadState
import app.ui.UiState
import app.ui.ErrorState
import app.ui.LocalAppContainer
import app.ui.PrimaryButton
import app.ui.ValueData
import kotlinx.coroutines.launch

// Source form of the lowered TeacherSearchScreen and TeacherScreen in BookingUiKt.kt (which stays
// out of the build), with their bodies from app/lessons/TeacherPageLambda.kt, LazyListBuilder.kt,
// LazyItemContent.kt and the teacher card of LessonUiLambda.kt kind 1.

/**
 * Find a teacher ("teachers"): the title, a search field and the results. Typing only updates the
 * query; the keyboard's search action runs the search (an empty query lists every teacher, which is
 * also the first load). A tap on a teacher calls [onTeacher] with the teacher's id.
 */
@Composable
fun TeacherSearchScreen(onTeacher: (Int) -> Unit) {
    // The repository reaches the view model only through the viewModel initializer, which runs
    // when the view model is first created, not on later recompositions.
    val container = LocalAppContainer.current
    val viewModel = viewModel { TeacherSearchViewModel(container.repository) }
    val results by viewModel.uiState.collectAsState()
    // query and the results are separate flows: the field shows query, and the list changes only
    // when load() runs.
    val query by viewModel.query.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            SectionTitle("Find a teacher")
            Spacer(Modifier.height(12.dp))
            // The field's text is held in the view model's query flow rather than in local state,
            // so it lasts as long as the view model does.
            OutlinedTextField(
                value = query,
                onValueChange = { viewModel.query.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Search by name") },
                leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { viewModel.load() }),
                singleLine = true,
            )
        }
        // viewModel::load doubles as the retry action, so a retry calls the same load() as the
        // keyboard's search action.
        LoadState(results, viewModel::load) { teachers ->
            if (teachers.isEmpty()) {
                // An empty result shows the empty state instead of an empty list.
                EmptyState("No teachers found", "Try a different name.")
            } else {
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Keying items by id keeps each card's identity across reloads; LazyColumn
                    // requires these keys to be unique within one result.
                    items(teachers, key = { it.id }) { teacher -> TeacherSummaryCard(teacher) { onTeacher(teacher.id) } }
                }
            }
        }
    }
}

/**
 * A teacher's profile ("teacher/{id}"), loaded once per id with a retry on failure. "Book a lesson"
 * calls [onBook] with the teacher's id.
 */
@Composable
fun TeacherScreen(teacherId: Int, onBook: (Int) -> Unit) {
    val container = LocalAppContainer.current
    // teacherId is part of the key, so opening another teacher creates a separate view model
    // instead of reusing one built for a different id.
    val viewModel = viewModel(key = "teacher-$teacherId") { TeacherViewModel(container.repository, teacherId) }
    val profile by viewModel.uiState.collectAsState()
    // The view model loads only on creation; a retry runs its loader again.
    LoadState(profile, { viewModel.viewModelScope.launch { TeacherLoader(viewModel).load() } }) { t ->
        TeacherProfileContent(t) { onBook(t.id) }
    }
}

/**
 * Lays out one profile in a scrolling column. The bio, subjects and qualifications sections each
 * appear only when present and not empty or blank, and their spacers sit inside the same let, so a
 * missing section leaves no gap.
 */
@Composable
private fun TeacherProfileContent(t: TeacherProfile, onBook: () -> Unit) {
    // verticalScroll comes before padding, so the 16dp padding belongs to the scrolled content and
    // scrolls with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        SectionTitle("${t.firstName} ${t.lastName}")
        // lessonPrice wins over hourlyRate; a missing duration reads as 60 minutes.
        Text(
            TimeFormats.formatCurrency(t.lessonPrice ?: t.hourlyRate, t.currency) + " per ${t.durationMinutes ?: 60}-minute lesson",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(12.dp))
        t.bio?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
        // Subjects are joined with " · ", e.g. Maths and Physics read as "Maths · Physics".
        t.subjects?.takeIf { it.isNotEmpty() }?.let { subjects ->
            Spacer(Modifier.height(16.dp))
            Text("Teaches", style = MaterialTheme.typography.titleMedium)
            Text(subjects.joinToString(" · "))
        }
        t.qualifications?.takeIf { it.isNotEmpty() }?.let { qualifications ->
            Spacer(Modifier.height(16.dp))
            Text("Qualifications", style = MaterialTheme.typography.titleMedium)
            // A missing name or org becomes an empty string, and the year is added in parentheses
            // only when present; name "BSc" with no org and no year gives "BSc — ".
            qualifications.forEach { q -> Text("${q.name.orEmpty()} — ${q.org.orEmpty()}${q.year?.let { " ($it)" }.orEmpty()}") }
        }
        Spacer(Modifier.height(8.dp))
        // A null totalClasses reads as 0 lessons.
        Text(
            "${t.totalClasses ?: 0} lessons taught on LearnLoop",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(24.dp))
        // The button passes control out through onBook; TeacherScreen wraps it with the profile's
        // id.
        PrimaryButton("Book a lesson", onBook)
    }
}

/** One search result: name and price, lesson length, subjects, a two-line bio, rating and lessons taught. */
@Composable
private fun TeacherSummaryCard(t: TeacherSummary, onClick: () -> Unit) {
    // The name is used both as the card's title and in the click label.
    val name = "${t.firstName} ${t.lastName}"
    // The whole card is the tap target, and Role.Button with the "View <name>" label makes screen
    // readers announce it as a button with that action.
    Card(Modifier.fillMaxWidth().clickable(onClickLabel = "View $name", role = Role.Button, onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) on the name leaves the price its natural width at the row's end.
                Text(name, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                Text(TimeFormats.formatCurrency(t.price, t.currency), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
            }
            // As on the profile, a null duration reads as 60 minutes.
            Text("per ${t.durationMinutes ?: 60}-minute lesson", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            t.subjects?.takeIf { it.isNotEmpty() }?.let {
                Spacer(Modifier.height(6.dp))
                Text(it.joinToString(" · "), style = MaterialTheme.typography.bodyMedium)
            }
            t.bio?.takeIf { it.isNotBlank() }?.let {
                Spacer(Modifier.height(6.dp))
                // The bio is cut to two lines with an ellipsis, which keeps cards of similar
                // height in the list.
                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            }
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The star is decorative, with no content description, so only the rating text is
                // read aloud.
                Icon(Icons.Outlined.Star, contentDescription = null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.secondary)
                Spacer(Modifier.width(4.dp))
                // A null rating reads as 0.0 and a null totalClasses as 0. Rating 4.75 with 12
                // lessons gives "4.8 · 12 lessons taught", and String.format uses the default
                // locale's decimal separator.
                Text("%.1f · %d lessons taught".format(t.rating ?: 0.0, t.totalClasses ?: 0), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
