/*
 * Turns the add-student form's state holders into a submit callback. Each call trims the text
 * fields into a NewStudent and passes it to onSubmit with a reset lambda, so the caller decides
 * whether and when the form clears.
 */
package app.lessons

import androidx.compose.runtime.MutableState
import app.data.model.NewStudent
import java.time.LocalDate

/** Builds the new student from the form fields and hands it to [onSubmit] together with a form reset. */
fun submitStudentAction(
    onSubmit: (NewStudent, () -> Unit) -> Unit,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    dob: MutableState<LocalDate?>,
    schoolName: MutableState<String>,
    grade: MutableState<String>,
    quranLevel: MutableState<String>
): () -> Unit = {
    val student = NewStudent(
        firstName = firstName.value.trim(),
        lastName = lastName.value.trim(),
        dateOfBirth = dob.value.toString(),
        schoolName = schoolName.value.trim(),
        grade = grade.value.trim(),
        arabicRecitationLevel = quranLevel.value
    )
    onSubmit(student) {
        // The reset runs only if onSubmit calls it. It clears every field the student was built
        // from, and sets dob back to null because it is nullable.
        firstName.value = ""
        lastName.value = ""
        dob.value = null
        grade.value = ""
        schoolName.value = ""
        quranLevel.value = ""
    }
}
