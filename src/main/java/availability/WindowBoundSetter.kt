/*
 * Writes a new start (kind 0) or end (any other kind) into the list at index. The copy is made
 * from the captured window, not from the list's current entry.
 */
package availability

import androidx.compose.runtime.snapshots.SnapshotStateList

class WindowBoundSetter(
    private val target: SnapshotStateList<Window>,
    private val index: Int,
    private val window: Window,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                target[index] = window.copy(start = value)
            }
            else -> {
                target[index] = window.copy(end = value)
            }
        }
    }
}
