package app.lessons

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The recitation levels offered for a child (the onboarding form's skill levels). */
val quranLevels = listOf("Beginner", "Intermediate", "Advanced", "Expert")

/** One chip per level; the chip equal to [level] is selected, and none while it is empty. */
@Composable
fun QuranLevelChips(level: MutableState<String>) {
    for (option in quranLevels) {
        FilterChip(level.value == option, { level.value = option }, { Text(option) })
    }
}
