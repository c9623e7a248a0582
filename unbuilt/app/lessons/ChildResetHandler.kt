/*
 * On the view model's scope, replaces detail with the given child as first and no additional
 * children, then runs the reset callback after that.
 */
package app.lessons

import androidx.lifecycle.viewModelScope
import app.data.model.NewStudent
import kotlinx.coroutines.launch

class ChildResetHandler(
    val holder: OnboardingViewModel,
    val kind: Int,
) : (NewStudent, () -> Unit) -> Unit {

    override fun invoke(child: NewStudent, reset: () -> Unit) {
        holder.viewModelScope.launch {
            holder.detail.value = holder.detail.value.reset(first = child, additionalChildren = emptyList())
            reset()
        }
    }
}
