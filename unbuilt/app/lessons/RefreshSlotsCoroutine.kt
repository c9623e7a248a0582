package app.lessons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun BookViewModel.refreshSlotsCoroutine(viewModel: BookViewModel, scope: CoroutineScope) {
    uiState.update { it.copy(isLoading = true, error = null) }
    val teacherResult = repository.fetchTeacherResult(teacherId)
    val studentsResult = repository.fetchStudentsResult()
    val methodsResult = repository.fetchPaymentMethodsResult()
    val methods = methodsResult.getOrNull().orEmpty()
    // A failed payment-method fetch does not block loading. It leaves no default card and turns
    // pay-after-with-card off.
    if (teacherResult.isFailure || studentsResult.isFailure) {
        // When both fetches fail, the teacher error is the one shown.
        val error = teacherResult.exceptionOrNull() ?: studentsResult.exceptionOrNull()
        uiState.update { it.copy(isLoading = false, error = error?.message) }
        return
    }
    val teacher = teacherResult.getOrThrow()
    val students = studentsResult.getOrThrow()
    uiState.update {
        it.copy(
            isLoading = false,
            teacher = teacher,
            students = students,
            defaultCard = methods.firstOrNull { m -> m.isDefault } ?: methods.firstOrNull(),
            studentId = students.singleOrNull()?.id,
            subject = teacher.subjects?.firstOrNull(),
            payAfterWithCard = methods.isNotEmpty()
        )
    }
    // Slots reload only after the teacher and students have loaded successfully.
    refreshSlots()
}
