/*
 * Registers a nested navigation graph whose only destination is the teacher's profile, and renders
 * that profile read-only. TeacherProfile loads the profile from the repository in a LaunchedEffect
 * keyed on a counter, and LoadState's retry bumps the counter to load again. The loaded profile
 * appears as labelled lines followed by the website note.
 */
package app.teacher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.booking.ui.SectionTitle
import app.data.model.TeacherOwnProfile
import app.time.TimeFormats
import app.ui.UiState
import app.ui.LoadState
import app.ui.LocalAppContainer
import app.ui.toUiState

/**
 * The nested teacher graph under [route] (ScreenCallbacks.kt kind 4's NestedRoutes.register, its
 * twin app/availability/DispatchLambda.kt's addTeacherGraph): the teacher's own profile.
 */
fun addTeacherGraph(builder: NavGraphBuilder, nav: NavController, route: String) {
    // The start destination and the only composable use the same "$route/profile" string, so
    // navigating to route lands on the profile.
    builder.navigation(startDestination = "$route/profile", route = route) {
        composable("$route/profile") { TeacherProfile() }
    }
}

/**
 * The teacher's own profile (getTeacherProfile): lesson price, timezone and bio; they are changed
 * on the website.
 */
@Composable
fun TeacherProfile() {
    val repository = LocalAppContainer.current.repository
    // Starts as Loading, so the first frame shows the loading view before the effect has run.
    val state = remember { mutableStateOf<UiState<TeacherOwnProfile>>(UiState.Loading) }
    // A retry counter: its value carries no meaning, and any change restarts the effect below.
    val trigger = remember { mutableIntStateOf(0) }
    LaunchedEffect(trigger.intValue) {
        // Set back to Loading before each load, so a retry after an error shows loading again
        // rather than the old error.
        state.value = UiState.Loading
        state.value = repository.loadOwnProfile().toUiState()
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("My profile")
        // The lambda passed second increments the counter, which restarts the effect above.
        LoadState(state.value, { trigger.intValue++ }) { p ->
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ProfileLine("Lesson price", TimeFormats.formatCurrency(p.lessonPrice, p.currency))
                // A blank formatted timezone falls back to a dash.
                ProfileLine("Timezone", TimeFormats.formatZone(p.timezone).ifBlank { "—" })
                // A null bio and a blank bio both show a dash: ifBlank turns blank into null, and
                // the elvis operator then supplies "—".
                ProfileLine("About me", p.bio?.ifBlank { null } ?: "—")
                WebsiteNote()
            }
        }
    }
}

/**
 * A muted label above its value in larger body text.
 */
@Composable
private fun ProfileLine(label: String, value: String) {
    Column {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/** The note that price, bio, subjects and Stripe are edited on the website (ScreenLambda's default id). */
@Composable
fun WebsiteNote() {
    // Fixed text; the secondary colour sets it apart from the profile values above it.
    Text(
        "Update your price, bio and subjects, or connect Stripe, on the Lumora website.",
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.bodyMedium,
    )
}
