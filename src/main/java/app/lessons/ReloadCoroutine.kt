/*
 * Loads the booking screen's data. It marks the state as loading, fetches the teacher, the
 * students and the payment methods one after another, then stores either the first error or the
 * loaded data with preselected defaults. Slots are refreshed only after a successful load.
 */
package app.lessons

import kotlinx.coroutines.CoroutineScope

internal suspend fun BookViewModel.reloadCoroutine(viewModel: BookViewModel, scope: CoroutineScope) {
    updateState { it.copy(loading = true, loadError = null) }
    val teacherResult = repository.fetchTeacher(teacherId)
    val studentsResult = repository.fetchStudents()
    val methodsResult = repository.fetchPaymentMethods()
    // A failed payment-method fetch is not an error here. It becomes an empty list, so there is no
    // default card and payAfterWithCard is false.
    val methods = methodsResult.getOrNull().orEmpty()
    if (teacherResult.isFailure || studentsResult.isFailure) {
        // When both fetches fail, the teacher error is the one shown.
        val error = teacherResult.exceptionOrNull() ?: studentsResult.exceptionOrNull()
        updateState { it.copy(loading = false, loadError = error?.message) }
        return
    }
    val teacher = teacherResult.getOrThrow()
    val students = studentsResult.getOrThrow()
    updateState {
        it.copy(
            loading = false,
            teacher = teacher,
            students = students,
            defaultCard = methods.firstOrNull { m -> m.isDefault } ?: methods.firstOrNull(),
            studentId = students.singleOrNull()?.id,
            subject = teacher.subjects?.firstOrNull(),
            payAfterWithCard = methods.isNotEmpty()
        )
    }
    refreshSlots()
}
