/*
 * Packs many no-argument actions into one callable. kind picks the branch, and target is the
 * single object that branch works on, cast to the type it needs. Most branches call one method on
 * a view model, helper or list and return Unit. A few return a value instead: the target itself,
 * an iterator over an array, or a float read from a State.
 */
package app.lessons

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.ui.HapticFeedbackHelper
import availability.AvailabilityViewModel
import availability.ScheduleViewModel
import availability.TimeWindow
import availability.weekDays
import io.livekit.android.compose.types.LocalMedia
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class ActionThunk(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Each branch casts target without checking it first, so a kind paired with the wrong
        // target type throws ClassCastException.
        return when (kind) {
            0 -> {
                (target as LessonsViewModel).refresh()
                Unit
            }
            1 -> {
                (target as TeacherSearchViewModel).load()
                Unit
            }
            2 -> {
                val viewModel = target as PayoutsViewModel
                // fetch runs in the view model's own scope, so invoke returns Unit before the
                // fetch has finished.
                viewModel.viewModelScope.launch { viewModel.fetch() }
                Unit
            }
            3 -> {
                (target as AuthViewModel).refresh()
                Unit
            }
            4 -> {
                (target as HapticFeedbackHelper).perform()
                Unit
            }
            5 -> {
                // The new window starts where the last one ends and lasts two hours, capped at midnight.
                val w = target as MutableList<TimeWindow>
                val last = w.lastOrNull()
                // With an empty list, the new window starts at "15:00" and therefore runs to
                // "17:00".
                val start = last?.end ?: "15:00"
                val days = weekDays
                // Converts "HH:MM" to minutes and adds two hours. For example, "17:00" gives 1020
                // + 120 = 1140, which becomes "19:00". "23:00" gives 1500, which is capped at
                // 1440, or "24:00". A start of "24:00" yields a zero-length window. Text without a
                // colon throws, because destructuring needs two parts.
                val endH = start.split(":").map { it.toInt() }.let { (h, m) -> h * 60 + m + 120 }.coerceAtMost(24 * 60)
                val endStr = "%02d:%02d".format(endH / 60, endH % 60).let { if (it > "24:00") "24:00" else it }
                w.add(TimeWindow(start, endStr))
                Unit
            }
            6 -> {
                val viewModel = target as AvailabilityViewModel
                viewModel.viewModelScope.launch { viewModel.save() }
                Unit
            }
            7 -> {
                (target as ScheduleViewModel).submit()
                Unit
            }
            // Returns target as given, with no cast.
            8 -> target
            9 -> {
                val kind = T2.c_2.i
                val descriptors = arrayOf<SerialDescriptor>()
                val serializer = target as R2.c_2<*>
                val descriptor = r0.c_2.t(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    descriptors,
                    DescriptorBuilderLambda(4, serializer)
                )
                T2.b_2(descriptor, serializer.a)
            }
            10 -> {
                val descriptor = target as T2.g_2
                V2.T_2.e(descriptor, descriptor.j)
            }
            11 -> {
                val kind = T2.j.l
                val descriptors = arrayOf<SerialDescriptor>()
                val serializer = target as V2.S_2<*>
                r0.c_2.t("kotlin.Unit", kind, descriptors, DescriptorBuilderLambda(6, serializer))
            }
            // Returns an iterator over the array's elements.
            12 -> (target as Array<*>).iterator()
            13 -> {
                (target as LocalMedia).switchCamera()
                Unit
            }
            else -> ((target as State<*>).value as Number).toFloat()
        }
    }
}
