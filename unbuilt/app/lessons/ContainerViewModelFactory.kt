/*
 * Builds an object from the client's repository, chosen by kind: 0 and 1 both give
 * OnboardingViewModel, 2 to 4 give the parent-classes, payout and teacher-search view models, and
 * any other value gives ActionRunner; scope is never read.
 */
package app.lessons

import app.auth.ApiClient
import app.notifications.ActionRunner
import app.lessons.TeacherSearchViewModel
import availability.PayoutViewModel

class ContainerViewModelFactory(
    private val container: ApiClient,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(scope: Any): Any = when (kind) {
        0 -> OnboardingViewModel(container.repository)
        1 -> OnboardingViewModel(container.repository)
        2 -> ParentClassesViewModel(container.repository)
        3 -> PayoutViewModel(container.repository)
        4 -> TeacherSearchViewModel(container.repository)
        else -> ActionRunner(container.repository)
    }
}
