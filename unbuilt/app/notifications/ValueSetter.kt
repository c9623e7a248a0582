package app.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.lessons.stepTitles
import availability.weekDays

class ValueSetter(
    private val target: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> target.value = value
            1 -> {
                // Accessibility label carrying the unread count
                (value as SemanticsPropertyReceiver).contentDescription =
                    if ((target.value as Number).toInt() > 0) "Notifications, ${(target.value as Number).toInt()} unread" else "Notifications"
            }
            2 -> {
                stepTitles
                target.value = value
            }
            3 -> {
                stepTitles
                target.value = value
            }
            4 -> {
                stepTitles
                target.value = value
            }
            5 -> {
                stepTitles
                target.value = value
            }
            6 -> {
                weekDays
                target.value = value
            }
            7 -> target.value = value
            else -> target.value = value
        }
    }
}
