/*
 * Renders one of twelve small pieces of UI, chosen by kind, each driven by a single MutableState
 * and given the composer and changed flags as its second and third arguments. Kinds 0 to 2 nest
 * into an animated badge: kind 2 scales kind 1 in and out on whether the count is above zero. Kind
 * 1 wraps kind 0 in a Badge, and kind 0 passes the count with a remembered transition spec to an
 * animated-content call. The other kinds turn the state's value into a label or a row of chips: a
 * date of birth, the selected booking option, a schedule date, a weekly-lessons header, a
 * timezone, a message, saving and deleting button text, and a bank country. Most kinds skip
 * themselves when the composer reports no change; kinds 1 and 8 always re-emit.
 */
package app.notifications

import androidx.compose.runtime.Composer
import animation.ExitSpec
import animation.ScaleSpec
import animation.TransitionData
import animation.Transitions
import animationspec.Springs
import app.booking.BookingOptions
import app.booking.ChipLabel
import app.booking.ScheduleForm
import app.time.TimeFormats
import app.ui.ComposeWidgetsKt
import availability.AvailabilityScreenKt
import availability.PayoutSettings
import com.google.crypto.tink.shaded.protobuf.g_2
import com.google.crypto.tink.shaded.protobuf.i0_2
import composable.ComposableLambdas
import core.Done
import graphics.Origins
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import material.AppColors
import material.AppTypography
import material.Badge
import material.ColorSchemeKeys
import material.FilterChip
import material.LocalTypography
import material.Text
import runtime.ComposerEmpty
import runtime.ComposerEngine
import androidx.compose.runtime.MutableState
import text.TextChecks
import ui.ModifierRoot

/**
 * The state's value type depends on kind (Number, LocalDate, String, ScheduleForm, ZoneId,
 * PayoutSettings or Boolean), so building an instance with the wrong state for its kind throws on
 * the cast.
 */
class StateContent(@JvmField val state: MutableState<*>, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * The first argument is never read; all kinds take the composer from o1 and the changed flags
     * from o2.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val empty = ComposerEmpty.EMPTY
        val done = Done.INSTANCE
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Skips only when bit 0x10 is set and bit 1 is clear, and the composer says
                // skipping is allowed; otherwise the content is emitted again.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                // Read before the remember block, so a change to the count recomposes this lambda.
                val count: Int = (state.value as Number).toInt()
                val composerImpl = composer as ComposerEngine
                composerImpl.startReplaceGroup(1400513568)
                var remembered = composerImpl.rememberedValue()
                // The spec is created once per slot and never rebuilt, since nothing is compared
                // here.
                if (remembered === empty) {
                    remembered = BadgeTransitionSpec(1)
                    composerImpl.updateRememberedValue(remembered)
                }
                val transitionSpec = remembered as Function1<*, *>
                composerImpl.endGroup(false)
                // The count, the remembered spec, the label "badge" and the shared badge content
                // go to g_2.a.
                g_2.a(
                    count, null, transitionSpec, null, "badge", null, NotificationSingletons.badgeContent,
                    composerImpl, 1597824, 42
                )
            }
            1 -> {
                val composer = o1 as Composer
                // Has no skip check, so the Badge is emitted every time this lambda is invoked;
                // its content is kind 0 over the same state.
                Badge.render(
                    null, 0L, 0L, ComposableLambdas.rememberLambda(476292906, StateContent(state, 0), composer),
                    composer, 3072
                )
            }
            2 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                // Shown only for a positive count: 0 hides the badge and 3 shows it.
                val visible = (state.value as Number).toInt() > 0
                // Enters with a spring scale-in and exits by scaling to 0 about the centre, so the
                // badge grows from and shrinks into its middle.
                val enter = Transitions.scaleIn(Springs.spring(0.65f, 400.0f, null, 4), 0.0f, 6)
                val animationSpec = i0_2.s()
                val center = Origins.CENTER
                androidx.compose.animation.a_2.c(
                    visible,
                    null,
                    enter,
                    ExitSpec(TransitionData(null, null, null, ScaleSpec(0.0f, center, animationSpec), false, null, 55)),
                    null,
                    ComposableLambdas.rememberLambda(-1354576585, StateContent(state, 1), composer),
                    composer,
                    196608,
                    18
                )
            }
            3 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                BookingOptions.all
                val value = state.value as LocalDate?
                val label = if (value != null) "Date of birth: $value" else "Choose date of birth"
                Text.render(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            4 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                // Emits one chip per label; the state holds the selected label, so a null value
                // selects none.
                for (option in BookingOptions.labels as List<String>) {
                    val selected = (state.value as String?) == option
                    val composerImpl = composer as ComposerEngine
                    // Each chip gets its own replace group, so its remembered click action stays
                    // with that option.
                    composerImpl.startReplaceGroup(599750220)
                    val optionChanged = composerImpl.changed(option)
                    var remembered = composerImpl.rememberedValue()
                    // Rebuilt only when this slot's option string changed; the action is given the
                    // option, the number 1 and the state.
                    if (optionChanged || remembered === empty) {
                        remembered = OptionClickAction(option, 1, state)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as () -> Unit
                    composerImpl.endGroup(false)
                    FilterChip.render(
                        selected,
                        onSelect,
                        ComposableLambdas.rememberLambda(1157961275, ChipLabel(option, 0), composerImpl),
                        null, false, null, null, null, null, null, null, null,
                        composerImpl, 384, 0
                    )
                }
            }
            5 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                // Shows only the form's date, formatted with the shared date formatter.
                val date = (state.value as ScheduleForm).date
                TimeFormats.timeFormatter
                val label = date.format(TimeFormats.dateFormatter)
                Text.render(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            6 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val typographyKey = LocalTypography.key
                val composerImpl = composer as ComposerEngine
                // Header in the theme's title style, read from the typography composition local.
                Text.render(
                    "Weekly lessons", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.consume(typographyKey) as AppTypography).title, composer, 6, 0, 65534
                )
                // The zone name is read at composition time, so it follows the device's current
                // zone.
                val notice = "Times are in your timezone (${TimeFormats.currentZoneName()})." +
                    " Each lesson is charged to your card after it happens."
                val bodyStyle = (composerImpl.consume(typographyKey) as AppTypography).body
                Text.render(
                    notice, null, (composerImpl.consume(ColorSchemeKeys.key) as AppColors).muted, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530
                )
                // The state's string, which may be null, is passed on to InfoText below the
                // notice.
                ComposeWidgetsKt.InfoText(state.value as String?, composer, 0)
            }
            7 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                AvailabilityScreenKt.options
                Text.render(
                    "Timezone: ${TimeFormats.zoneName((state.value as ZoneId).id)}", null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            8 -> {
                val composer = o1 as Composer
                // Has no skip check, unlike the kinds around it.
                AvailabilityScreenKt.options
                val value = state.value as String?
                val message = value ?: ""
                val colorKey = ColorSchemeKeys.key
                // Drawn in the theme's primary colour from the colour-scheme composition local.
                val color = ((composer as ComposerEngine).consume(colorKey) as AppColors).primary
                Text.render(
                    message, androidx.compose.foundation.layout.a_2.k(ModifierRoot.INSTANCE, 0.0f, 4, 1), color,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064
                )
            }
            9 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                AvailabilityScreenKt.options
                Text.render(
                    if (state.value as Boolean) "Saving\u2026" else "Add", null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            10 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val country = (state.value as PayoutSettings).countryCode
                // Turns the country code into a country name in the device's default locale, for
                // example "DE" becomes "Germany" in an English locale.
                val displayCountry = Locale("", country).getDisplayCountry(Locale.getDefault())
                Text.render(
                    "Bank country: ${if (!TextChecks.isBlank(displayCountry)) displayCountry else country}", null,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            else -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerEngine
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                Text.render(
                    if (state.value as Boolean) "Deleting\u2026" else "Delete my account", null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        }
        // Every kind returns the same Done value; nothing here reports back what was drawn.
        return done
    }
}
