/*
 * Builds a view model for id, chosen by kind: 0 gives TeacherViewModel and 1 gives
 * ClassroomViewModel, both from source cast to ApiClient. Any other kind casts source to
 * AuthRepository for BookViewModel. A source of the wrong type for its kind throws
 * ClassCastException.
 */
package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.ApiClient
import app.auth.AuthRepository
import app.classroom.ClassroomViewModel

class IdViewModelFactory(
    private val id: Int,
    private val kind: Int,
    private val source: Any,
) : (CreationExtras) -> ViewModel {
    override operator fun invoke(extras: CreationExtras): ViewModel =
        when (kind) {
            0 -> {
                TeacherViewModel(repo = (source as ApiClient).repository, teacherId = id)
            }

            1 -> {
                ClassroomViewModel(repo = (source as ApiClient).repository, classId = id)
            }

            else -> {
                BookViewModel(repo = source as AuthRepository, teacherId = id)
            }
        }
}
