package availability

import app.ui.CardsState

/**
 * Immutable snapshot; the nullable fields are null when unset.
 */
internal data class TeacherClassesUi(
    val state: CardsState,
    val completing: Int?,
    val message: String?,
    val attendanceProblem: String?,
)
