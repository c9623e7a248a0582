/*
 * Renders the form for adding a child, reading and writing field values through MutableState
 * objects the caller owns, so the values outlive recomposition and the caller can read or reset
 * them. The birth date is not typed here: its button only sets showDatePicker, and a separate
 * picker fills birthDate. On submit, every field is packed into a map keyed by field name. That
 * map goes to onAddChild together with a reset lambda, and onAddChild decides when the reset runs.
 */
package app.lessons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.CaptionText
import app.ui.InputField
import app.ui.PrimaryButton
import java.time.LocalDate

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddChildCard(
    status: String,
    onAddChild: (Map<String, Any?>, () -> Unit) -> Unit,
    busy: Boolean,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    showDatePicker: MutableState<Boolean>,
    birthDate: MutableState<LocalDate?>,
    schoolGrade: MutableState<String>,
    school: MutableState<String>,
    quranLevel: MutableState<String>,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("Add a child", style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        InputField(value = firstName.value, onChange = { firstName.value = it }, hint = "First name")
        Spacer(Modifier.height(8.dp))
        InputField(value = lastName.value, onChange = { lastName.value = it }, hint = "Last name")
        Spacer(Modifier.height(8.dp))

        // The button raises the picker flag and never closes it. Whatever picker reacts to
        // showDatePicker must set it back to false.
        OutlinedButton(
            onClick = { showDatePicker.value = true },
            modifier = Modifier.fillMaxWidth().height(52.dp),
        ) {
            // A chosen date shows in ISO form via LocalDate.toString, for example 2015-03-07.
            // Until one is picked, the label reads "Birth date".
            Text(birthDate.value?.toString() ?: "Birth date")
        }

        Spacer(Modifier.height(8.dp))
        InputField(value = schoolGrade.value, onChange = { schoolGrade.value = it }, hint = "School grade (optional)")
        Spacer(Modifier.height(8.dp))
        InputField(value = school.value, onChange = { school.value = it }, hint = "School (optional)")

        Spacer(Modifier.height(12.dp))
        Text("Quran recitation level", style = MaterialTheme.typography.labelLarge)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // QuranLevelChips gets the MutableState itself rather than its current value.
            QuranLevelChips(quranLevel)
        }
        // Shows the status text passed in by the caller, directly under the level chips.
        CaptionText(status)

        Spacer(Modifier.height(12.dp))
        // Only first name, last name and birth date gate the button, so the optional fields and
        // the level may be empty. For example, a first name of "  " is blank and keeps the button
        // disabled.
        val canAdd = firstName.value.isNotBlank() && lastName.value.isNotBlank() && birthDate.value != null
        // When enabled, birthDate in the map is a non-null LocalDate. The other entries are
        // Strings that may be empty.
        PrimaryButton(
            text = "Add child",
            onClick = {
                onAddChild(
                    mapOf(
                        "firstName" to firstName.value,
                        "lastName" to lastName.value,
                        "birthDate" to birthDate.value,
                        "school" to school.value,
                        "schoolGrade" to schoolGrade.value,
                        "quranLevel" to quranLevel.value,
                    ),
                ) {
                    // Clears the form once the child has been added.
                    firstName.value = ""
                    lastName.value = ""
                    birthDate.value = null
                    school.value = ""
                    schoolGrade.value = ""
                }
            },
            enabled = canAdd,
            loading = busy,
        )
    }
}
