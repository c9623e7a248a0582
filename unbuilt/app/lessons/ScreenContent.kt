/*
 * Draws a small Compose body chosen by kind from a single argument. The kinds cover a provider
 * label, a slot time label, a days-off header for a zone, a call to s5.g, and a dismiss button
 * wired to a teacher classes view model.
 */
package app.lessons

import M.D3_2
import M.s5
import M.v5
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.model.Provider
import app.data.model.Slot
import app.time.TimeFormats
import availability.AvailabilityComposables
import availability.TeacherClassesViewModel
import java.time.ZoneId
import java.time.ZonedDateTime

class ScreenContent(
    val kind: Int,
    val arg: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Returns early without drawing when the change flags show no change and the composer
        // allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            1 -> {
                val p = arg as Provider
                Text(p.label)
                return
            }
            2 -> s5.g(arg as v5, null, null, 0, composer, 0)
            3 -> {
                val zone = arg as ZoneId
                // The header uses the short name of the zone passed in, not the device's zone.
                Text(
                    text = "Days off (${TimeFormats.zoneShortName(zone)})",
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp)
                )
            }
            0 -> {
                val s = arg as Slot
                // Falls back to the slot's start time in the device's zone when there is no label.
                val label = s.label ?: TimeFormats.toInstantUtc(s.start)?.let {
                    ZonedDateTime.ofInstant(it, ZoneId.systemDefault())
                        .format(TimeFormats.timeFormat)
                } ?: ""
                Text(label)
            }
            else -> {
                val viewModel = arg as TeacherClassesViewModel
                composer.startReplaceGroup(-105050683)
                val invalid = composer.changedInstance(viewModel)
                var onDismiss = composer.rememberedValue()
                // The dismiss reference is cached and recreated only when the view model instance
                // changes or nothing was remembered yet.
                if (invalid || onDismiss === Composer.Empty) {
                    onDismiss = viewModel::dismiss
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                D3_2.j(
                    onDismiss as () -> Unit, null, false, null, null, null, null, null, null,
                    AvailabilityComposables.dismissButtonContent, composer, 805306368, 510
                )
            }
        }
    }
}
