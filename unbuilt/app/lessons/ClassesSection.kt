package app.lessons

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.EmptyState

/** Title on the left, add button on the right. */
@Composable
fun MyClassesHeader(onAddClass: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all spare width, which pushes the button to the right edge.
        SectionTitle("My classes", Modifier.weight(1f))
        TextButton(onClick = onAddClass) {
            AddClassLabel()
        }
    }
}

/**
 * Shown to students with no classes and offers booking as the way out.
 */
@Composable
fun NoClassesPlaceholder(onBookLesson: () -> Unit) {
    EmptyState("No classes yet", "Book a lesson with one of our vetted teachers.") {
        BookLessonButton(onBookLesson)
    }
}
