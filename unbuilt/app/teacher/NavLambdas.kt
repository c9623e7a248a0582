/*
 * Holds many small single-argument lambdas in one class, and the index given to the constructor
 * chooses which body runs. Most bodies set up navigation: they set argument types, pop up to a
 * route inclusively, or launch single-top. Others build enter and exit transition pairs or set
 * semantics properties on a node. Some cases create further instances of this class as nested
 * lambdas. For example, case 4 passes case 5 to popUpTo, and case 20 passes case 18 as the slide
 * offset.
 */
package app.teacher

import app.animation.AnimationSpecs
import app.animation.core.Spring
import app.navigation.NavArgumentScope
import app.navigation.NavDefaults
import app.navigation.NavOptionsBuilder
import app.navigation.NavTypes
import app.navigation.PopUpToBuilder
import app.semantics.Semantics
import app.semantics.SemanticsProperties
import app.semantics.SemanticsPropertyReceiver
import com.google.crypto.tink.shaded.protobuf.g_2
import com.google.crypto.tink.shaded.protobuf.i0_2

/**
 * Each branch casts p1 to the type it expects, so a call with the wrong argument type throws
 * ClassCastException.
 */
internal class NavLambdas(private val caseIndex: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when (caseIndex) {
			0 -> {
				val navArgument = p1 as NavArgumentScope
				navArgument.builder.type = NavTypes.defaultType
				return Unit
			}

			1 -> {
				val navArgument = p1 as NavArgumentScope
				navArgument.builder.type = NavTypes.defaultType
				return Unit
			}

			// Only this argument is a nullable string, with an empty-string default.
			2 -> {
				val navArgument = p1 as NavArgumentScope
				val stringType = NavTypes.nullableStringType
				navArgument.builder.type = stringType
				navArgument.builder.defaultValue = ""
				navArgument.builder.isNullable = true
				return Unit
			}

			3 -> {
				val navArgument = p1 as NavArgumentScope
				navArgument.builder.type = NavTypes.defaultType
				return Unit
			}

			// Pops back to "onboarding" and removes that entry too, through case 5 as the popUpTo
			// builder.
			4 -> {
				p1 as NavOptionsBuilder
				p1.popUpTo("onboarding", NavLambdas(5))
				return Unit
			}
			5 -> {
				val inclusive = p1 as PopUpToBuilder
				inclusive.inclusive = true
				return Unit
			}

			// Cases 6 and 7 pop to "classes" and "checkout" inclusively, through cases 8 and 9.
			6 -> {
				p1 as NavOptionsBuilder
				p1.popUpTo("classes", NavLambdas(8))
				return Unit
			}

			7 -> {
				p1 as NavOptionsBuilder
				p1.popUpTo("checkout", NavLambdas(9))
				return Unit
			}

			8 -> {
				val inclusive = p1 as PopUpToBuilder
				inclusive.inclusive = true
				return Unit
			}

			9 -> {
				val inclusive = p1 as PopUpToBuilder
				inclusive.inclusive = true
				return Unit
			}

			10 -> {
				p1 as NavOptionsBuilder
				p1.popUpTo("classes", NavLambdas(11))
				return Unit
			}

			11 -> {
				val inclusive = p1 as PopUpToBuilder
				inclusive.inclusive = true
				return Unit
			}

			// Unlike the other popUpTo cases, this one passes NavDefaults.popUpToAction instead of
			// a nested case.
			12 -> {
				p1 as NavOptionsBuilder
				p1.popUpTo("teachers", NavDefaults.popUpToAction)
				return Unit
			}

			13 -> {
				val defaultType = NavTypes.defaultType
				val navArgument = p1 as NavArgumentScope
				navArgument.builder.type = defaultType
				return Unit
			}

			// Cases 14, 15 and 17 only turn on single-top launching.
			14 -> {
				p1 as NavOptionsBuilder
				p1.launchSingleTop = true
				return Unit
			}

			15 -> {
				p1 as NavOptionsBuilder
				p1.launchSingleTop = true
				return Unit
			}
			16 -> {
				// Fade-in and fade-out each get a spec from i0_2.s(), and both are passed together
				// to g_2.B.
				val spec = i0_2.s()
				val enter = AnimationSpecs.fadeIn(spec)
				val spec2 = i0_2.s()
				val exit = AnimationSpecs.fadeOut(spec2)
				return g_2.B(enter, exit)
			}

			17 -> {
				p1 as NavOptionsBuilder
				p1.launchSingleTop = true
				return Unit
			}
			18 -> {
				// Returns a sixth of the Int by integer division, so 600 gives 100 and 5 gives 0.
				// Case 20 uses it as the slideIn offset function.
				val it = p1 as Int
				return it / 6
			}

			19 -> {
				p1 as SemanticsPropertyReceiver
				// Cases 19 and 24 are the same: they only set markerProperty on the node.
				p1.set(SemanticsProperties.markerProperty, Unit)
				return Unit
			}

			20 -> {
				val fadeIn = AnimationSpecs.fadeIn(i0_2.s())
				val spec = i0_2.s()
				val offsetOrigin = NavLambdas(18)
				val slideIn = AnimationSpecs.slideIn(offsetOrigin, spec)
				// The enter transition fades and slides at once, while exit is a plain fade-out.
				val enter = fadeIn.plus(slideIn)
				val result = AnimationSpecs.fadeOut(i0_2.s())
				return g_2.B(enter, result)
			}

			21 -> {
				p1 as SemanticsPropertyReceiver
				// Cases 21 and 23 both give the node the accessibility label "Loading".
				Semantics.setContentDescription(p1, "Loading")
				return Unit
			}
			22 -> {
				val fadeIn = AnimationSpecs.fadeIn(i0_2.s())
				val spring = Spring.spring(0.65f, 400f)
				// The scale-in gets 0.9 and is driven by a spring built from 0.65 and 400.
				val scaleIn = AnimationSpecs.scaleIn(spring, 0.9f)
				val enter = fadeIn.plus(scaleIn)
				val result = AnimationSpecs.fadeOut(i0_2.s())
				return g_2.B(enter, result)
			}

			23 -> {
				p1 as SemanticsPropertyReceiver
				Semantics.setContentDescription(p1, "Loading")
				return Unit
			}

			24 -> {
				p1 as SemanticsPropertyReceiver
				p1.set(SemanticsProperties.markerProperty, Unit)
				return Unit
			}

			else -> {
				// Unknown indices do nothing.
				return Unit
			}
		}
	}
}
