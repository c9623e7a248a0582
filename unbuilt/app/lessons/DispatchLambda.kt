/*
 * Packs many one-argument callbacks into one callable. kind picks the branch, firstArg and
 * secondArg hold the objects that branch needs, and input is the argument passed at call time,
 * cast per branch. The branches fill a lazy list with card rows, handle toggles and a country
 * choice, map a web link to a navigation route, set text state, or draw falling particles. Every
 * branch returns Unit.
 */
package app.lessons

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.navigation.NavController
import app.notifications.SelectorFunction
import app.teacher.NavLambdas
import app.ui.ErrorState
import app.ui.HapticFeedbackHelper
import app.ui.LoadingState
import app.ui.Particle
import app.ui.ValueData
import availability.TeacherProfileViewModel
import availability.TimeWindow
import kotlinx.coroutines.flow.update
import kotlin.math.cos
import kotlin.math.sin

@Suppress("UNCHECKED_CAST")
class DispatchLambda : (Any?) -> Any? {
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?

    constructor(secondArg: Any?, kind: Int, firstArg: Any?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * This constructor always selects kind 5: it sets firstArg to the text and clears secondArg.
     */
    constructor(firstArg: MutableState<String>, secondArg: MutableState<String?>) {
        kind = 5
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            // Builds the cards screen. The title, subtitle and header are always added. After them
            // comes a banner when the state is outstanding, then one row for loading, for an
            // error, or for the list.
            0 -> {
                val lazyListScope = input as LazyListScope
                lazyListScope.item { CardsTitle() }
                lazyListScope.item { CardsSubtitle() }
                val viewModel = secondArg as AuthViewModel
                val uiState = firstArg as State<CardsState>
                lazyListScope.item { CardsHeader(viewModel, uiState) }
                if (uiState.value.outstanding) {
                    lazyListScope.item { OutstandingBanner() }
                }
                when (val state = uiState.value.state) {
                    LoadingState -> {
                        lazyListScope.item { LoadingRow() }
                    }
                    is ErrorState -> {
                        lazyListScope.item { ErrorRow(state, viewModel) }
                    }
                    is ValueData -> {
                        // An empty list shows EmptyRow. The items call that follows then adds no
                        // rows.
                        if ((state.value as List<*>).isEmpty()) {
                            lazyListScope.item { EmptyRow() }
                        }
                        val items = state.value as List<Any?>
                        lazyListScope.items(
                            items,
                            key = SelectorFunction(12)
                        ) { item -> CardItem(item, viewModel) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // The haptic helper runs before the saved flag is written to the booking state.
                val checked = input as Boolean
                (secondArg as HapticFeedbackHelper).perform()
                (firstArg as BookingViewModel).stateFlow.update {
                    it.copy(saved = checked)
                }
            }
            2 -> {
                val checked = input as Boolean
                (secondArg as () -> Any?).invoke()
                val windows = firstArg as MutableList<TimeWindow>
                if (checked) {
                    windows.add(TimeWindow("15:00", "19:00"))
                } else {
                    windows.clear()
                }
            }
            3 -> {
                val code = input as String
                (secondArg as TeacherProfileViewModel).state.update {
                    it.copy(country = code).copy()
                }
                (firstArg as MutableState<Boolean>).value = false
            }
            4 -> {
                // Maps a web link to an in-app route for the given role.
                val link = input as String
                val role = secondArg as String
                // Drops the query string and every trailing slash. For example,
                // "/classroom/42/?ref=mail" becomes "/classroom/42". The input must already be a
                // path, because the pattern is anchored at a leading "/".
                val path = link.substringBefore('?').trimEnd('/')
                val classroomMatcher = Regex("""^/classroom/(\d+)$""").find(path)
                // A classroom link matches before any role check, so it opens "classroom/<id>" for
                // every role. The other links map only for "parent" or "teacher". For example,
                // "/teacher/payouts" maps to "wallet". Anything unmatched gives null and nothing
                // is navigated.
                val target = when {
                    classroomMatcher != null -> "classroom/${classroomMatcher.groupValues[1]}"
                    role == "parent" -> when (path) {
                        "/parent/dashboard" -> "classes"
                        "/parent/classes" -> "classes"
                        "/parent/payment-methods" -> "cards"
                        else -> null
                    }
                    role == "teacher" -> when (path) {
                        "/teacher/dashboard", "/teacher/classes" -> "classes"
                        "/teacher/earnings", "/teacher/payouts" -> "wallet"
                        else -> null
                    }
                    else -> null
                }
                if (target != null) {
                    (firstArg as NavController).navigate(target, NavLambdas(17))
                }
            }
            5 -> {
                val content = input as String
                (firstArg as MutableState<String>).value = content
                (secondArg as MutableState<String?>).value = null
            }
            else -> {
                val drawScope = input as DrawScope
                // progress is read from the Animatable on each draw and drives position, fade and
                // spin.
                val progress = ((secondArg as Animatable<*, *>).value as Number).toFloat()
                // Particles start from a point centred horizontally and 32% of the way down the
                // canvas.
                val center = Offset(x = drawScope.size.width / 2, y = drawScope.size.height * 0.32f)
                val particles = firstArg as List<Particle>
                particles.forEach { particle ->
                    val x = particle.drift * progress +
                        (cos(particle.angle) * particle.speed * progress * 0.55f + center.x)
                    // The first term is a fall that grows with the square of progress: 900 * 0.45
                    // = 405, so at progress 1 a particle has fallen 405 px on top of its outward
                    // radial motion.
                    val y = 900f * progress * progress * 0.45f +
                        (sin(particle.angle) * particle.speed * progress * 0.55f + center.y)
                    // Fades linearly and reaches zero at progress 2.2. For example, at progress
                    // 1.1 alpha is 0.5.
                    val alpha = (1f - progress / 2.2f).coerceIn(0f, 1f)
                    // Particles that have faded out or fallen below the bottom edge are skipped.
                    if (alpha > 0f && y <= drawScope.size.height) {
                        val degrees = particle.spin * progress
                        // The rectangle is rotated about the particle's own position. It is size
                        // wide and size/2 tall, and its top-left offset centres it on (x, y).
                        drawScope.rotate(degrees = degrees, pivot = Offset(x, y)) {
                            drawRect(
                                color = particle.color.copy(alpha = alpha),
                                topLeft = Offset(x - particle.size / 2, y - particle.size / 4),
                                size = Size(particle.size, particle.size / 2)
                            )
                        }
                    }
                }
            }
        }
        return Unit
    }
}
