package app.lessons

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.booking.ui.SectionTitle
import app.ui.EmptyState

/** Title on the left, the weekly-lessons button on the right; without [onWeeklyLessons] there is no button. */
@Composable
fun MyClassesHeader(onWeeklyLessons: (() -> Unit)?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all spare width, which pushes the button to the right edge.
        SectionTitle("My classes", Modifier.weight(1f))
        if (onWeeklyLessons != null) {
            TextButton(onClick = onWeeklyLessons) {
                WeeklyLessonsLabel()
            }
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

/** The header's button label (the lessons screen's "Weekly lessons" text button). */
@Composable
fun WeeklyLessonsLabel() {
    Text("Weekly lessons")
}

/** The placeholder's way out: the lessons screen's "Find a teacher" button. */
@Composable
fun BookLessonButton(onBookLesson: () -> Unit) {
    Button(onClick = onBookLesson) { Text("Find a teacher") }
}
