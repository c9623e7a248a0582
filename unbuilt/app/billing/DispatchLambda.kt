/*
 * Turns a numeric kind and two captured values into a one-argument callback for Compose. Kind 0
 * fills a lazy list for the notifications screen from the view model and its state. Kinds 1 to 3
 * react to checkbox or text input by updating view-model state. Kind 4 maps a web link to a
 * navigation route. Any other kind draws one frame of confetti into a DrawScope. The argument and
 * both captured values are cast to the types each kind expects, so a mismatched pairing fails only
 * when the callback runs.
 */
package app.billing

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.navigation.NavController
import common.ClickFeedback
import common.ConfettiParticle
import common.UiState
import kotlinx.coroutines.flow.update
import onboarding.JoinClassViewModel
import onboarding.TimeSlot
import kotlin.math.cos
import kotlin.math.sin

/**
 * Single-argument closure; [kind] selects which body runs with the
 * captured [first] and [second] values.
 */
class DispatchLambda(
    val first: Any,
    val kind: Int,
    val second: Any,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // Items are added in a fixed order: title, subtitle, filters, an optional notice, then
            // one block for the loading, error or success content.
            0 -> {
                val scope = arg as LazyListScope
                val viewModel = first as NotificationsViewModel
                val state = second as State<NotificationsUiState>
                scope.item { ScreenTitle() }
                scope.item { ScreenSubtitle() }
                scope.item { NotificationFilters(viewModel, state) }
                if (state.value.showNotice) {
                    scope.item { NoticeBanner() }
                }
                when (val content = state.value.content) {
                    UiState.Loading -> scope.item { LoadingItem() }
                    is UiState.Error -> scope.item { ErrorItem(content, viewModel) }
                    is UiState.Success -> {
                        // An empty success list shows the empty placeholder; items(...) then adds
                        // nothing.
                        if (content.data.isEmpty()) {
                            scope.item { EmptyItem() }
                        }
                        // Lazy-list keys must be unique, so two entries with the same id would
                        // make Compose throw.
                        scope.items(content.data, key = { it.id }) { entry ->
                            NotificationRow(entry, viewModel)
                        }
                    }
                }
            }
            1 -> {
                val checked = arg as Boolean
                (first as ClickFeedback).perform()
                (second as FormViewModel).state.update { it.copy(termsAccepted = checked) }
            }
            // Checking the box seeds one default 15:00–19:00 slot. Unchecking removes every slot,
            // not just that one.
            2 -> {
                val checked = arg as Boolean
                (first as () -> Unit).invoke()
                val slots = second as SnapshotStateList<TimeSlot>
                if (checked) {
                    slots.add(TimeSlot("15:00", "19:00"))
                } else {
                    slots.clear()
                }
            }
            // Editing the code resets the error and the verified flag in view-model state, and
            // also sets the captured boolean to false, so an earlier verification does not carry
            // over to new input.
            3 -> {
                val code = arg as String
                (first as JoinClassViewModel).state.update {
                    it.copy(code = code, error = null).copy(verified = false)
                }
                (second as MutableState<Boolean>).value = false
            }
            4 -> {
                val link = arg as String
                val role = first as String
                // The query string and trailing slashes are dropped first: "/classroom/42/?tab=1"
                // becomes "/classroom/42", which matches and routes to "classroom/42" whatever the
                // role.
                val path = link.substringBefore('?').trimEnd('/')
                val match = Regex("^/classroom/(\\d+)$").find(path)
                // Maps a web link to the in-app route for the given role
                val route = if (match != null) {
                    "classroom/" + match.groupValues[1]
                } else when (role) {
                    "parent" -> when (path) {
                        "/parent/dashboard" -> "classes"
                        "/parent/classes" -> "classes"
                        "/parent/payment-methods" -> "cards"
                        else -> null
                    }
                    "teacher" -> when (path) {
                        "/teacher/classes" -> "classes"
                        "/teacher/dashboard" -> "classes"
                        "/teacher/earnings" -> "wallet"
                        "/teacher/payouts" -> "wallet"
                        else -> null
                    }
                    else -> null
                }
                // Unknown paths or roles give null, so the link is ignored instead of navigating.
                // launchSingleTop avoids stacking a copy of the current destination.
                if (route != null) {
                    (second as NavController).navigate(route) { launchSingleTop = true }
                }
            }
            else -> {
                val drawScope = arg as DrawScope
                // The animation value drives every particle, so a single animated float controls
                // the whole burst.
                val progress = (first as Animatable<Float, *>).value
                val width = drawScope.size.width
                // Particles start from a point a third of the way down the canvas, centred across
                // its width.
                val center = Offset(width / 2, drawScope.size.height * 0.32f)
                for (particle in second as List<ConfettiParticle>) {
                    // Horizontal position grows linearly with progress, combining the particle's
                    // drift with its launch direction.
                    val x = particle.drift * progress +
                        (cos(particle.angle) * particle.speed * progress * 0.55f + center.x)
                    // Particles fall under a constant downward pull as progress grows
                    val y = 900f * progress * progress * 0.45f +
                        (sin(particle.angle) * particle.speed * progress * 0.55f + center.y)
                    // Opacity fades linearly: at progress 1 it is 1 − 1/2.2 ≈ 0.55, and it reaches
                    // 0 at 2.2.
                    val alpha = (1f - progress / 2.2f).coerceIn(0f, 1f)
                    // Invisible particles and particles below the canvas bottom are skipped.
                    if (alpha > 0f && y <= drawScope.size.height) {
                        // Each particle spins about its own centre, and the rectangle is width by
                        // width/2, centred on (x, y).
                        drawScope.rotate(particle.spin * progress, Offset(x, y)) {
                            drawRect(
                                color = particle.color.copy(alpha = alpha),
                                topLeft = Offset(x - particle.width / 2, y - particle.width / 4),
                                size = Size(particle.width, particle.width / 2),
                            )
                        }
                    }
                }
            }
        }
    }
}
