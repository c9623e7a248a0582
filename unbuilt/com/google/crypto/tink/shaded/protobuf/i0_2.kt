/*
 * Gathers static helpers on the companion of an abstract class whose two abstract methods take a
 * Throwable and a C1.l_2. Most helpers are Compose functions that take the composer, cache objects
 * through composerImpl.I() and c0(), and end by storing a restart value in scope.d. B gates the
 * animations in a, b and f, c hands its work to d, g repeats f for each row, h uses s, and i
 * builds one screen from a, b and z. The rest stand alone: navigation controller setup (A, k),
 * ViewModel lookup (E, p), window fitting (D), hit testing (j), byte escaping (r) and small
 * comparison and validation checks.
 */
package com.google.crypto.tink.shaded.protobuf

import A0.U0_2
import M.A2_2
import M.O4
import M.y3_2
import M.y5
import M.z5
import P.X0_2
import P.Y0_2
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import q.C0_2
import q.y0_2

abstract class i0_2 {

    abstract fun x(p0: Throwable)

    abstract fun y(p0: C1.l_2)

    @Suppress("UNCHECKED_CAST")
    companion object {

        // Builds a t1.E_2 for the given navigators. The context comes from
        // AndroidCompositionLocals_androidKt.b. h3.k_2.P receives a copy of the navigators array
        // as inputs, a F.v_2 built from u1.p_2.d and p.l_2(10, context), and a cached q.Y_2(7,
        // context). Every navigator is then registered through navController.v.a in array order.
        @JvmStatic
        fun A(navigators: Array<t1.T_2>, composer: Composer): t1.E_2 {
            val localContext: Y0_2 = AndroidCompositionLocals_androidKt.b
            val composerImpl = composer as P.p_2
            val context = composerImpl.k(localContext) as Context
            // Arrays.copyOf makes a new array, so later writes into the caller's navigators array
            // do not alter the inputs already given to h3.k_2.P.
            val inputs: Array<Any?> = Arrays.copyOf<Any?>(navigators, navigators.size)
            val saverState = u1.p_2.d
            val restoreFactory = p.l_2(10, context)
            val baseSaver: F.v_2 = Y.n_2.a
            val saver = F.v_2(saverState, 11, restoreFactory)
            val contextChanged = composerImpl.h(context)
            var cached: Any? = composerImpl.I()
            // The factory is rebuilt when h(context) reports a change or the slot still holds the
            // P.l_2.a marker. A new Context therefore yields a new q.Y_2, while a recomposition
            // with the same Context reuses the old one.
            if (contextChanged || cached === P.l_2.a) {
                cached = q.Y_2(7, context)
                composerImpl.c0(cached)
            }
            val navController = h3.k_2.P(inputs, saver, null, cached as x2.a_2, composerImpl, 0, 4) as t1.E_2
            // Navigators are added only after h3.k_2.P returns. An empty array adds none, and a
            // navigator listed twice is passed to navController.v.a twice.
            for (navigator in navigators) {
                navController.v.a(navigator)
            }
            return navController
        }

        // Reports whether the global animator duration scale reads as exactly 0. A device with no
        // such setting counts as 1.0f, so its animations count as enabled.
        @JvmStatic
        fun B(composer: Composer): Boolean {
            val composerImpl = composer as P.p_2
            composerImpl.S(-997629034)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            composerImpl.S(2029114689)
            var cached: Any? = composerImpl.I()
            // The setting is read once and then cached. It is read again only when the slot holds
            // P.l_2.a, so a scale changed while this value stays cached is not seen here.
            if (cached === P.l_2.a) {
                // animations count as disabled when the system animator scale is zero
                cached = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f) == 0.0f
                composerImpl.c0(cached)
            }
            val animationsDisabled = cached as Boolean
            // The two p(false) calls pair with the two S(...) calls above, in reverse order.
            composerImpl.p(false)
            composerImpl.p(false)
            return animationsDisabled
        }

        // Returns modifier unchanged for a value of 0.0f, so no element is added. Any other value,
        // negatives included, goes into the fifth float argument of
        // androidx.compose.ui.graphics.a_2.b, with the other four at 0.0f and the constant 130815
        // as the last argument.
        @JvmStatic
        fun C(modifier: Modifier, value: Float): Modifier {
            return if (value != 0.0f)
                androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, value, null, false, 130815)
            else
                modifier
        }

        // Applies decorFitsSystemWindows to window with the helper for the running SDK. SDK 35 and
        // up uses f1.a_2.e, SDK 30 to 34 uses f1.a_2.d, and older versions edit the decor view's
        // systemUiVisibility bits directly.
        @JvmStatic
        fun D(window: Window, decorFitsSystemWindows: Boolean) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 35) {
                f1.a_2.e(window, decorFitsSystemWindows)
            } else if (sdkInt >= 30) {
                f1.a_2.d(window, decorFitsSystemWindows)
            } else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // Below SDK 30, true clears the bits of 0x700 and false sets them, and every other
                // bit is left as it was. For example, a current value of 0x1 becomes 0x701 with
                // false, and 0x701 becomes 0x1 with true.
                decorView.systemUiVisibility =
                    if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
            }
        }

        // Returns the androidx.lifecycle.T_2 for modelClass from owner's store. It builds a U0_2
        // with a factory and extras chosen here, then casts that U0_2's d member to C1.i_2 and
        // calls w with a key and the class.
        @JvmStatic
        fun E(
            modelClass: kotlin.jvm.internal.e_2, owner: androidx.lifecycle.Z_2, key: String?,
            factory: q1.c_2?, extras: q1.b_2, composer: Composer
        ): androidx.lifecycle.T_2 {
            val composerImpl = composer as P.p_2
            composerImpl.T(1673618944)
            val provider: U0_2
            // An explicit factory wins and is used with the given extras. Otherwise an owner that
            // is an androidx.lifecycle.j supplies its own factory from c(), still with the given
            // extras. Any other owner gets s1.b_2.a with q1.a_2.b, and in that case the extras
            // argument is not used.
            if (factory != null) {
                val store = owner.e()
                provider = U0_2(store, factory, extras)
            } else {
                val hasDefaults = owner is androidx.lifecycle.j
                if (hasDefaults) {
                    val store = owner.e()
                    val defaultFactory = (owner as androidx.lifecycle.j).c()
                    provider = U0_2(store, defaultFactory, extras)
                } else {
                    val defaultFactory: androidx.lifecycle.V_2 =
                        if (hasDefaults) (owner as androidx.lifecycle.j).c() else s1.b_2.a
                    val defaultExtras: q1.b_2 =
                        if (hasDefaults) (owner as androidx.lifecycle.j).d() else q1.a_2.b
                    provider = U0_2(owner.e(), defaultFactory, defaultExtras)
                }
            }
            val providerImpl = provider.d as C1.i_2
            val viewModel: androidx.lifecycle.T_2
            // A non-null key is used as is. Without one, the key is the fixed prefix plus the name
            // from l2.z_2.n, so two keyless calls for the same class use the same key string. A
            // null name from l2.z_2.n throws IllegalArgumentException before anything is fetched.
            if (key != null) {
                viewModel = providerImpl.w(key, modelClass)
            } else {
                val canonicalName = l2.z_2.n(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                viewModel = providerImpl.w("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass)
            }
            composerImpl.p(false)
            return viewModel
        }

        // Draws into androidx.compose.foundation.layout.c_2.l(b0.l_2.a, 96f) with z3.y_2. The
        // drawing uses two cached q.d_2 values, two effects passed to P.d_2.e, and the a and b
        // colors of the M.n0 read from M.p0_2.a.
        @JvmStatic
        fun a(modifier: Modifier?, composer: Composer, changed: Int) {
            var currentModifier = modifier
            val composerImpl = composer as P.p_2
            composerImpl.U(185188991)
            val dirty = changed or 6
            // dirty always has the values 2 and 4 set, so the skip test depends only on bit 0 of
            // changed. For example, changed 0 gives dirty 6, and 6 and 3 = 2 may skip when z() is
            // true. Changed 1 gives dirty 7, and 7 and 3 = 3 always runs the body.
            if ((dirty and 3) == 2 && composerImpl.z()) {
                composerImpl.M()
            } else {
                currentModifier = androidx.compose.foundation.layout.c_2.l(b0.l_2.a, 96f)
                val animationsDisabled = B(composerImpl)
                composerImpl.S(997008402)
                var cached: Any? = composerImpl.I()
                val empty: P.V_2 = P.l_2.a
                val full = 1.0f
                if (cached === empty) {
                    // Both progress values start at 1.0f when B reports animations disabled and at
                    // 0.0f otherwise. Each is created once and kept until its slot holds the
                    // marker again.
                    cached = q.e_2.a(if (animationsDisabled) 1.0f else 0.0f)
                    composerImpl.c0(cached)
                }
                val firstProgress = cached as q.d_2
                // g3.b_2.f(composerImpl, false, 997010450) sits between the two cached reads, and
                // its result is compared with the same marker as a value from I().
                var cached1: Any? = g3.b_2.f(composerImpl, false, 997010450)
                if (cached1 === empty) {
                    cached1 = q.e_2.a(if (!animationsDisabled) 0.0f else full)
                    composerImpl.c0(cached1)
                }
                val secondProgress = cached1 as q.d_2
                composerImpl.p(false)
                val unitKey = k2.z_2.a
                composerImpl.S(997012911)
                // Each effect is rebuilt when animationsDisabled or its own progress object
                // changes. Both effects are passed to P.d_2.e with the same key, k2.z_2.a.
                val firstChanged = composerImpl.g(animationsDisabled) or composerImpl.h(firstProgress)
                var cached2: Any? = composerImpl.I()
                if (firstChanged || cached2 === empty) {
                    cached2 = app.ui.C_2(animationsDisabled, firstProgress, null)
                    composerImpl.c0(cached2)
                }
                val firstEffect = cached2 as x2.d_2
                composerImpl.p(false)
                P.d_2.e(composerImpl, unitKey, firstEffect)
                composerImpl.S(997018320)
                val secondChanged = composerImpl.g(animationsDisabled) or composerImpl.h(secondProgress)
                var cached3: Any? = composerImpl.I()
                if (secondChanged || cached3 === empty) {
                    cached3 = app.ui.D_2(animationsDisabled, secondProgress, null)
                    composerImpl.c0(cached3)
                }
                val secondEffect = cached3 as x2.d_2
                composerImpl.p(false)
                P.d_2.e(composerImpl, unitKey, secondEffect)
                val localColors: Y0_2 = M.p0_2.a
                val firstColor = (composerImpl.k(localColors) as M.n0).a
                val secondColor = (composerImpl.k(localColors) as M.n0).b
                composerImpl.S(997029274)
                // The draw lambda is rebuilt when either progress object or either color changes,
                // so a new M.n0 reaches the drawing without rebuilding the effects.
                val drawChanged = composerImpl.h(firstProgress) or composerImpl.e(firstColor) or
                    composerImpl.h(secondProgress) or composerImpl.e(secondColor)
                var cached4: Any? = composerImpl.I()
                if (drawChanged || cached4 === empty) {
                    cached4 = z3.y_2(firstProgress, firstColor, secondProgress, secondColor)
                    composerImpl.c0(cached4)
                }
                val onDraw = cached4 as (Any?) -> Unit
                composerImpl.p(false)
                // dirty and 0xe passes only the first field of dirty on to g_2.d.
                g_2.d(currentModifier, onDraw, composerImpl, dirty and 0xe)
            }
            // scope.d receives z3.z_2 built from the modifier this call ended with: the passed one
            // when the body was skipped, the sized one otherwise.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = z3.z_2(currentModifier, changed, 0)
            }
        }

        // Draws 70 cached particles over the full size with B3.X_2, driven by one progress value
        // that app.ui.E_2 receives. When B reports animations disabled, nothing is drawn and the
        // function returns right after storing its restart value.
        @JvmStatic
        fun b(count: Int, changed: Int, composer: Composer, modifier: Modifier?) {
            var currentCount = count
            val composerImpl = composer as P.p_2
            composerImpl.U(-1555031761)
            val currentModifier: Modifier?
            if (((changed or 0x36) and 0x13) == 18 && composerImpl.z()) {
                composerImpl.M()
                currentModifier = modifier
            } else {
                val companion = b0.l_2.a
                // The early return comes after U(-1555031761) and before any S(...) call, and it
                // stores z3.c_2(70, changed, companion, 1) instead of the variant 2 stored at the
                // end.
                if (B(composerImpl)) {
                    val scope = composerImpl.t()
                    if (scope != null) {
                        scope.d = z3.c_2(70, changed, companion, 1)
                    }
                    return
                }
                val localColors: Y0_2 = M.p0_2.a
                val primaryColor = (composerImpl.k(localColors) as M.n0).a
                val accentColor = E3.a_2.a
                val highlightColor = (composerImpl.k(localColors) as M.n0).j
                val containerColor = (composerImpl.k(localColors) as M.n0).c
                val extraColor = (composerImpl.k(localColors) as M.n0).f
                // The palette lists five colors in this order. Particle index i takes palette[i %
                // palette.size], so with five entries, index 7 takes the third color,
                // highlightColor.
                val colors = arrayOf(
                    i0.t_2(primaryColor),
                    i0.t_2(accentColor),
                    i0.t_2(highlightColor),
                    i0.t_2(containerColor),
                    i0.t_2(extraColor)
                )
                val palette: List<*> = l2.n_2.I(colors)
                composerImpl.S(817416520)
                var cached: Any? = composerImpl.I()
                val empty: P.V_2 = P.l_2.a
                if (cached === empty) {
                    val particles = ArrayList<Any>(70)
                    cached = particles
                    // The particles are drawn from A2.d_2.d once and cached. They are generated
                    // again only when the slot holds P.l_2.a, so recompositions keep the same
                    // random values. For example, if random.a() returned 0.5 every time, a
                    // particle would get an angle of (70 - 160) degrees, which is -1.5708 radians,
                    // with speed 1350, spin 0, size 13 and drift 0.
                    for (index in 0 until 70) {
                        val random: A2.c_2 = A2.d_2.d
                        // launch angle in radians, speed, spin, size, color and drift
                        particles.add(
                            app.ui.H_2(
                                (random.a() * 140.0f + -90.0f - 70.0f) * 0.017453292f,
                                random.a() * 900.0f + 900.0f,
                                random.a() * 720.0f - 360.0f,
                                random.a() * 10.0f + 8.0f,
                                (palette[index % palette.size] as i0.t_2).a,
                                random.a() * 60.0f - 30.0f
                            )
                        )
                    }
                    composerImpl.c0(cached)
                }
                val particles = cached as List<*>
                var cached1: Any? = g3.b_2.f(composerImpl, false, 817435664)
                if (cached1 === empty) {
                    cached1 = q.e_2.a(0.0f)
                    composerImpl.c0(cached1)
                }
                // A single progress object starting at 0.0f is created once and shared by the
                // effect and the draw lambda.
                val progress = cached1 as q.d_2
                composerImpl.p(false)
                val unitKey = k2.z_2.a
                composerImpl.S(817437394)
                val progressChanged = composerImpl.h(progress)
                var cached2: Any? = composerImpl.I()
                if (progressChanged || cached2 === empty) {
                    cached2 = app.ui.E_2(progress, null)
                    composerImpl.c0(cached2)
                }
                val effect = cached2 as x2.d_2
                composerImpl.p(false)
                P.d_2.e(composerImpl, unitKey, effect)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b
                composerImpl.S(817441115)
                // The draw lambda is rebuilt when the progress object or the particle list
                // changes, and B3.X_2 receives the constant 6 between them.
                val drawChanged = composerImpl.h(progress) or composerImpl.h(particles)
                var cached3: Any? = composerImpl.I()
                if (drawChanged || cached3 === empty) {
                    cached3 = B3.X_2(progress, 6, particles)
                    composerImpl.c0(cached3)
                }
                val onDraw = cached3 as (Any?) -> Unit
                composerImpl.p(false)
                g_2.d(fillMaxSize, onDraw, composerImpl, 0)
                // These assignments make the restart value carry 70 and b0.l_2.a after the body
                // has run.
                currentModifier = companion
                currentCount = 70
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = z3.c_2(currentCount, changed, currentModifier, 2)
            }
        }

        // Builds a transition over targetState with C0_2.c and the fixed label "Crossfade", then
        // hands it and the remaining arguments to d. The label argument is kept only for the
        // restart value when the body is skipped.
        @JvmStatic
        fun c(
            targetState: Any?, modifier: Modifier, animationSpec: q.C_2, label: String?, content: X.a_2,
            composer: Composer, changed: Int
        ) {
            val composerImpl = composer as P.p_2
            composerImpl.U(-310686752)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Each argument owns a field in dirty. A field the caller left at 0 becomes 4 when
                // the composer reports a difference and 2 otherwise. For targetState, bit 8 of
                // changed chooses h instead of f for that check.
                dirty = (if (if ((changed and 8) == 0) composerImpl.f(targetState) else composerImpl.h(targetState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            // 0xc00 fills the label field with both of its bits, so the label never forces the
            // body to run.
            var dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(animationSpec)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(content)) 16384 else 8192)
            }
            val currentLabel: String?
            if ((dirty1 and 0x2493) == 9362 && composerImpl.z()) {
                composerImpl.M()
                currentLabel = label
            } else {
                currentLabel = "Crossfade"
                // For C0_2.c, the label field moves into the second slot. For d, 0xe3f0 keeps the
                // modifier, animationSpec and content fields and leaves the transition and
                // contentKey fields at 0, so d checks those two itself.
                d(
                    C0_2.c(targetState, "Crossfade", composerImpl, (dirty1 and 0xe) or ((dirty1 shr 6) and 0x70), 0),
                    modifier, animationSpec, null, content, composerImpl, dirty1 and 0xe3f0
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = A2_2(targetState, modifier, animationSpec, currentLabel, content, changed, 2)
            }
        }

        // Shows content for every state in a visible-state collection, each under its own key,
        // inside a node built with w.s_2.e(b0.b_2.d, false). The collection and contentMap persist
        // across recompositions. Entries in contentMap are rebuilt only when the target state is
        // not found in it.
        @JvmStatic
        fun d(
            transition: y0_2, modifier: Modifier, animationSpec: q.C_2, contentKey: ((Any?) -> Any?)?,
            content: X.a_2, composer: Composer, changed: Int
        ) {
            val composerImpl = composer as P.p_2
            composerImpl.U(679005231)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.f(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            var dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(animationSpec)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(content)) 16384 else 8192)
            }
            val currentContentKey: Function1<*, *>?
            if ((dirty1 and 0x2493) != 9362 || !composerImpl.z()) {
                val defaultContentKey = p.c_2.j
                var cached: Any? = composerImpl.I()
                val empty: P.V_2 = P.l_2.a
                val currentStateHolder: J1.d_2 = transition.a
                // The visible-state collection is created once, starting with the value of
                // transition.a.b(). After that it changes only through the steps below.
                if (cached === empty) {
                    val keys = Z.u_2()
                    cached = keys
                    keys.add(currentStateHolder.b())
                    composerImpl.c0(cached)
                }
                val currentlyVisible = cached as Z.u_2
                var cached1: Any? = composerImpl.I()
                if (cached1 === empty) {
                    val emptyGroup: LongArray = n.F_2.a
                    cached1 = n.z_2()
                    composerImpl.c0(cached1)
                }
                val contentMap = cached1 as n.z_2
                val currentState = currentStateHolder.b()
                val targetState: P.j0_2 = transition.d
                if (currentState == targetState.value) {
                    composerImpl.S(860660313)
                    // Once the current state equals the target, leftover states are handled. If
                    // the collection is not exactly [target], it is filtered with l2.s_2.R using
                    // the cached predicate p.w_2(transition, 0), and contentMap.a() is called. For
                    // example, visible [A, B] with current and target B runs the filter, while
                    // visible [B] does nothing.
                    if (currentlyVisible.size == 1 && currentlyVisible[0] == targetState.value) {
                        composerImpl.S(860984945)
                        composerImpl.p(false)
                    } else {
                        composerImpl.S(860794667)
                        // A transition field equal to 4 means the transition changed, which
                        // rebuilds the predicate.
                        val transitionChanged = (dirty1 and 0xe) == 4
                        var cached3: Any? = composerImpl.I()
                        if (transitionChanged || cached3 === empty) {
                            cached3 = p.w_2(transition, 0)
                            composerImpl.c0(cached3)
                        }
                        l2.s_2.R(currentlyVisible, cached3 as (Any?) -> Boolean)
                        contentMap.a()
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.S(860990897)
                    composerImpl.p(false)
                }
                val target = targetState.value
                // A null target hashes as 0. Multiplying by -862048943 and xoring with the product
                // shifted left 16 mixes the bits. The low 7 bits become hashLow, and the bits
                // above them, masked with capacity, give the first probe index.
                val hashCode = target?.hashCode() ?: 0
                // look the target state up in the content map by open addressing
                val scrambled = hashCode * -862048943
                val spreadHash = scrambled xor (scrambled shl 16)
                val hashLow = spreadHash and 0x7f
                // capacity is applied with "and" to every index, so probe and slot always stay
                // within 0..capacity.
                val capacity = contentMap.d
                var probe = (spreadHash ushr 7) and capacity
                var probeOffset = 0
                outer@ while (true) {
                    val metadata = contentMap.a
                    val wordIndex = probe shr 3
                    val bitShift = (probe and 7) shl 3
                    // group holds eight metadata bytes starting at byte probe, using wordIndex =
                    // probe / 8 and bitShift = (probe % 8) * 8, with the later bytes taken from
                    // the next word. The term -bitShift shr 63 is all ones for a nonzero shift and
                    // zero at bitShift 0. That keeps the next word out, because a Long shift by 64
                    // acts as a shift by 0. For example, probe 13 gives wordIndex 1 and bitShift
                    // 40.
                    val group = (metadata[wordIndex] ushr bitShift) or
                        ((metadata[wordIndex + 1] shl (64 - bitShift)) and (-bitShift.toLong() shr 63))
                    val matchBits = (hashLow * 72340172838076673L) xor group
                    // Each set high bit in matches marks a byte of group that may equal hashLow.
                    // numberOfTrailingZeros shr 3 turns the lowest such bit into a slot offset
                    // from probe.
                    var matches = (matchBits - 72340172838076673L) and matchBits.inv() and -0x7f7f7f7f7f7f7f80L
                    while (true) {
                        val slot: Int
                        if (matches != 0L) {
                            slot = (probe + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and capacity
                            // A candidate whose key in contentMap.b differs from target is dropped
                            // by clearing the lowest set bit of matches, and the next candidate is
                            // tried.
                            if (contentMap.b[slot] != target) {
                                matches = matches and (matches - 1L)
                                continue
                            }
                        } else {
                            // With no candidate left, a zero result of this test moves on to
                            // another group, with probeOffset growing by 8 each time. From probe 5
                            // with capacity 127, the probes are 13, 29 and 53. A nonzero result
                            // ends the search with slot -1.
                            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                                probeOffset += 8
                                probe = (probe + probeOffset) and capacity
                                break
                            }
                            slot = -1
                        }
                        // When the target is missing, it is added to the visible-state collection
                        // or written over its equal entry, and contentMap.a() is called.
                        // contentMap.i then stores a new X.b_2.c entry, built with M.Y0_2 over
                        // transition, animationSpec, the key and content, for every state in the
                        // collection, old states included.
                        if (slot < 0) {
                            composerImpl.S(861052122)
                            val iterator = currentlyVisible.listIterator()
                            // The scan compares each state with == from the start and stops at the
                            // first equal one, so index ends as that position, or -1 when none
                            // matches.
                            var index = 0
                            while (true) {
                                val stateIterator = iterator as Z.A_2
                                if (!stateIterator.hasNext()) {
                                    index = -1
                                    break
                                }
                                if (stateIterator.next() == targetState.value) {
                                    break
                                }
                                index++
                            }
                            if (index == -1) {
                                currentlyVisible.add(targetState.value)
                            } else {
                                currentlyVisible[index] = targetState.value
                            }
                            contentMap.a()
                            val size = currentlyVisible.size
                            for (i in 0 until size) {
                                val stateKey = currentlyVisible[i]
                                contentMap.i(
                                    stateKey,
                                    X.b_2.c(-1426421288, M.Y0_2(transition, animationSpec, stateKey, content, 3), composerImpl)
                                )
                            }
                            composerImpl.p(false)
                        } else {
                            composerImpl.S(861812273)
                            composerImpl.p(false)
                        }
                        // Every layout node in this file is emitted with the same sequence. First
                        // W(), then l(constructor) when O is true or f0() otherwise. Then P.d_2.X
                        // with the measure policy, the locals from m() and the modifier from
                        // b0.a_2.d, with g3.b_2.o called only when O is true or I() differs from
                        // the key hash. The node ends with p(true) after its children.
                        val measurePolicy = w.s_2.e(b0.b_2.d, false)
                        val compositeKeyHash = composerImpl.P_3
                        val localMap: P.m0_2 = composerImpl.m()
                        val materialized = b0.a_2.d(composerImpl, modifier)
                        val constructor: z0.i_2 = z0.j.b
                        composerImpl.W()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.f0()
                        }
                        P.d_2.X(composerImpl, measurePolicy, z0.j.f)
                        P.d_2.X(composerImpl, localMap, z0.j.e)
                        val setCompositeKeyHash: z0.h_2 = z0.j.g
                        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                            g3.b_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                        }
                        P.d_2.X(composerImpl, materialized, z0.j.d)
                        composerImpl.S(-187482432)
                        val size = currentlyVisible.size
                        for (i in 0 until size) {
                            val stateKey = currentlyVisible[i]
                            // Children run in the order of the visible-state collection, each
                            // wrapped in Q(-1081873445, stateKey) with its state as the key
                            // argument. A state with no entry in contentMap gets only the
                            // S(821713034) call and no content.
                            composerImpl.Q(-1081873445, stateKey)
                            val child = contentMap.e(stateKey) as x2.d_2?
                            if (child == null) {
                                composerImpl.S(821713034)
                            } else {
                                composerImpl.S(-1081871785)
                                child.invoke(composerImpl, 0)
                            }
                            composerImpl.p(false)
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                        composerImpl.p(true)
                        // Both the found and the missing case reach this point, so the outer probe
                        // loop always ends after one layout pass.
                        break@outer
                    }
                }
                currentContentKey = defaultContentKey
            } else {
                composerImpl.M()
                currentContentKey = contentKey
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = A2_2(transition, modifier, animationSpec, currentContentKey, content, changed, 3)
            }
        }

        // Lays out a grid through l2.z_2.b, using y.c_2 slots computed from contentPadding,
        // columns and horizontalArrangement. contentPadding and flingBehavior are replaced by
        // defaults when the default branch runs.
        @JvmStatic
        fun e(
            columns: y.a_2, modifier: Modifier, state: y.w_2, contentPadding: w.d0_2?, reverseLayout: Boolean,
            verticalArrangement: w.l_2, horizontalArrangement: w.i_2, flingBehavior: t.P_2?,
            userScrollEnabled: Boolean, content: (Any?) -> Unit, composer: Composer, changed: Int
        ) {
            var currentReverseLayout = reverseLayout
            var currentUserScrollEnabled = userScrollEnabled
            val composerImpl = composer as P.p_2
            composerImpl.U(1485410512)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.f(columns)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            // 0x6c00 fills the contentPadding and reverseLayout fields, and 0x6000000 fills the
            // userScrollEnabled field, so none of those three is compared. The flingBehavior field
            // gets 0x400000 when the caller left it at 0.
            var dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.f(state)) 256 else 128) else dirty) or 0x6c00
            if ((changed and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.f(verticalArrangement)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty1 = dirty1 or (if (composerImpl.f(horizontalArrangement)) 1048576 else 524288)
            }
            var dirty2 = (if ((0xc00000 and changed) == 0) dirty1 or 0x400000 else dirty1) or 0x6000000
            if ((0x30000000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.h(content)) 536870912 else 268435456)
            }
            val currentPadding: w.d0_2?
            val currentFling: t.P_2?
            if ((0x12492493 and dirty2) == 306783378 && composerImpl.z()) {
                composerImpl.M()
                currentPadding = contentPadding
                currentFling = flingBehavior
            } else {
                composerImpl.O()
                val dirty3: Int
                // Caller values are kept when bit 0 of changed is set and y() is false. Otherwise
                // contentPadding becomes w.f0_2(0, 0, 0, 0) and flingBehavior becomes
                // g_2.t(composerImpl). Either way, dirty3 clears the flingBehavior field at
                // 0x1c00000.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.M()
                    dirty3 = dirty2 and -0x1c00001
                    currentPadding = contentPadding
                    currentFling = flingBehavior
                } else {
                    val zero = 0f
                    currentPadding = w.f0_2(zero, zero, zero, zero)
                    val defaultFling: t.n_2 = g_2.t(composerImpl)
                    dirty3 = dirty2 and -0x1c00001
                    currentFling = defaultFling
                    currentReverseLayout = false
                    currentUserScrollEnabled = true
                }
                composerImpl.q()
                val shifted = dirty3 shr 3
                // slotsDirty gathers three fields. columns stays at 0xe, horizontalArrangement
                // moves from 0x380000 down 15 bits to 0x70, and contentPadding moves from 0x1c00
                // down 3 bits to 0x380.
                val slotsDirty = (shifted and 0x380) or ((dirty3 and 0xe) or ((dirty3 shr 15) and 0x70))
                // For the first two fields, a value of 4 forces a rebuild, 0 asks f whether the
                // argument differs, and 2 or 6 leaves the slots alone. For the padding field, only
                // a value of 0 leads to the f check.
                val slotsChanged =
                    (((slotsDirty and 0xe) xor 6) > 4 && composerImpl.f(columns) || (slotsDirty and 6) == 4) or
                        (((slotsDirty and 0x70) xor 0x30) > 32 && composerImpl.f(horizontalArrangement) || (slotsDirty and 0x30) == 32) or
                        (((slotsDirty and 0x380) xor 0x180) > 256 && composerImpl.f(currentPadding))
                var cached: Any? = composerImpl.I()
                if (slotsChanged || cached === P.l_2.a) {
                    cached = y.c_2(M.c_2(currentPadding, columns, horizontalArrangement))
                    composerImpl.c0(cached)
                }
                val slots = cached as y.c_2
                val shiftedLeft = dirty3 shl 9
                // The packed ints passed to l2.z_2.b shift each field of dirty3 to a new position
                // for its parameter list, with the constant 0x30000 added into the first int.
                l2.z_2.b(
                    modifier, state, slots, currentPadding, currentReverseLayout, currentFling, currentUserScrollEnabled,
                    verticalArrangement, horizontalArrangement, content, composerImpl,
                    (shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirty3 and 0x1c00) or (0xe000 and dirty3) or
                        (0x1c00000 and shifted) or (0xe000000 and shiftedLeft) or (shiftedLeft and 0x70000000),
                    (dirty3 shr 27) and 0xe
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = y.e_2(
                    columns, modifier, state, currentPadding, currentReverseLayout, verticalArrangement,
                    horizontalArrangement, currentFling, currentUserScrollEnabled, content, changed
                )
            }
        }

        // Draws one placeholder block clipped by g_2.n with C.e_2.a(8f). When B reports animations
        // disabled, it is a still fill of the r color of M.n0. Otherwise app.ui.A_2 draws it,
        // following shimmerX.
        @JvmStatic
        fun f(modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as P.p_2
            composerImpl.U(-1431472932)
            // The skip test checks only bit 0 and the value-2 bit of the modifier field, the same
            // single-field form used in a.
            if (((if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed) and 3) == 2 &&
                composerImpl.z()
            ) {
                composerImpl.M()
            } else {
                val localColors: Y0_2 = M.p0_2.a
                val baseColor = (composerImpl.k(localColors) as M.n0).r
                val animationsDisabled = B(composerImpl)
                composerImpl.S(1825306840)
                // The early return first calls p(false) to pair with S(1825306840), keeping every
                // S(...) in this file paired, and stores variant 1 in scope.d instead of variant
                // 2.
                if (animationsDisabled) {
                    w.s_2.a(
                        androidx.compose.foundation.a_2.a(g_2.n(modifier, C.e_2.a(8f)), baseColor, i0.J.a),
                        composerImpl, 0
                    )
                    composerImpl.p(false)
                    val scope = composerImpl.t()
                    if (scope != null) {
                        scope.d = z3.z_2(modifier, changed, 1)
                    }
                    return
                }
                composerImpl.p(false)
                // shimmerX runs between -1.0f and 2.0f under q.e_2.q(1200, 0, q.B_2.c, 2), wrapped
                // by q.e_2.n with 1 and 4, under the labels "shimmer" and "shimmer-x".
                val shimmerX: q.I = q.e_2.f(
                    q.e_2.o("shimmer", composerImpl, 0), -1.0f, 2.0f,
                    q.e_2.n(q.e_2.q(1200, 0, q.B_2.c, 2), 1, 4),
                    "shimmer-x", composerImpl, 29064, 0
                )
                val highlightColor = i0.t_2.b(0.6f, (composerImpl.k(localColors) as M.n0).p)
                val clipped = g_2.n(modifier, C.e_2.a(8f))
                composerImpl.S(1825326419)
                // The draw lambda is rebuilt when either color or the shimmerX object changes. The
                // highlight is the p color of M.n0 passed with 0.6f to i0.t_2.b.
                val drawChanged = composerImpl.e(baseColor) or composerImpl.e(highlightColor) or composerImpl.f(shimmerX)
                var cached: Any? = composerImpl.I()
                if (drawChanged || cached === P.l_2.a) {
                    cached = app.ui.A_2(baseColor, highlightColor, shimmerX)
                    composerImpl.c0(cached)
                }
                val onDraw = cached as (Any?) -> Unit
                composerImpl.p(false)
                g_2.d(clipped, onDraw, composerImpl, 0)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = z3.z_2(modifier, changed, 2)
            }
        }

        // Lays out a column holding currentRows rows, spaced with w.n_2.g(12f). Each row is spaced
        // with w.n_2.g(8f) and holds three f blocks: c_2.c 0.6f with c_2.d 18f, c_2.c 1.0f with
        // 14f, and c_2.c 0.4f with 14f.
        @JvmStatic
        fun g(rows: Int, changed: Int, defaultMask: Int, composer: Composer, modifier: Modifier?) {
            val composerImpl = composer as P.p_2
            composerImpl.U(-739313670)
            val rowsDefault = defaultMask and 1
            var currentRows = 4
            val dirty: Int
            // When bit 0 of defaultMask is set, rows is ignored, the count stays 4, and the rows
            // field is filled with 6 so it is never compared. For example, defaultMask 1 with rows
            // 9 still gives 4 rows and 12 calls to f.
            if (rowsDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.d(rows)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val currentModifier: Modifier?
            if (((dirty or 0x30) and 0x13) == 18 && composerImpl.z()) {
                composerImpl.M()
                currentModifier = modifier
                currentRows = rows
            } else {
                if (rowsDefault == 0) {
                    currentRows = rows
                }
                val companion = b0.l_2.a
                currentModifier = companion
                val padded = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 16f
                )
                composerImpl.S(996652816)
                var cached: Any? = composerImpl.I()
                // w3.j(23) is built once and never rebuilt, since no change check guards it.
                if (cached === P.l_2.a) {
                    cached = w3.j(23)
                    composerImpl.c0(cached)
                }
                val semantics = cached as (Any?) -> Unit
                composerImpl.p(false)
                val columnModifier = G0.m_2.b(padded, false, semantics)
                val spacing: w.k_2 = w.n_2.g(12f)
                val start: b0.e_2 = b0.b_2.p
                val columnPolicy: w.x_2 = w.w_2.a(spacing, start, composerImpl, 6)
                val columnKeyHash = composerImpl.P_3
                val columnLocals: P.m0_2 = composerImpl.m()
                val columnMaterialized = b0.a_2.d(composerImpl, columnModifier)
                val columnConstructor: z0.i_2 = z0.j.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(columnConstructor)
                } else {
                    composerImpl.f0()
                }
                P.d_2.X(composerImpl, columnPolicy, z0.j.f)
                P.d_2.X(composerImpl, columnLocals, z0.j.e)
                val setColumnKeyHash: z0.h_2 = z0.j.g
                if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                    g3.b_2.o(columnKeyHash, composerImpl, columnKeyHash, setColumnKeyHash)
                }
                P.d_2.X(composerImpl, columnMaterialized, z0.j.d)
                composerImpl.S(-2085650098)
                // A currentRows of 0 or less leaves the column with no rows.
                for (row in 0 until currentRows) {
                    val rowPolicy: w.x_2 = w.w_2.a(w.n_2.g(8f), start, composerImpl, 6)
                    val rowKeyHash = composerImpl.P_3
                    val rowLocals: P.m0_2 = composerImpl.m()
                    val rowMaterialized = b0.a_2.d(composerImpl, companion)
                    val rowConstructor: z0.i_2 = z0.j.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(rowConstructor)
                    } else {
                        composerImpl.f0()
                    }
                    P.d_2.X(composerImpl, rowPolicy, z0.j.f)
                    P.d_2.X(composerImpl, rowLocals, z0.j.e)
                    val setRowKeyHash: z0.h_2 = z0.j.g
                    if (composerImpl.O || composerImpl.I() != rowKeyHash) {
                        g3.b_2.o(rowKeyHash, composerImpl, rowKeyHash, setRowKeyHash)
                    }
                    P.d_2.X(composerImpl, rowMaterialized, z0.j.d)
                    // Each f call passes changed 6, which fills its modifier field, so f never
                    // compares the modifier and may skip whenever z() is true.
                    f(
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(companion, 0.6f), 18f),
                        composerImpl, 6
                    )
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    val lineHeight = 14f
                    f(androidx.compose.foundation.layout.c_2.d(fullWidth, lineHeight), composerImpl, 6)
                    f(
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(companion, 0.4f), lineHeight),
                        composerImpl, 6
                    )
                    composerImpl.p(true)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = z3.x_2(currentRows, currentModifier, changed, defaultMask)
            }
        }

        // Shows a row with the fixed text "Get ready to teach" and a status text, then a bar
        // passed to y3_2.b that follows an animated fraction of done over total.
        @JvmStatic
        fun h(done: Int, total: Int, changed: Int, composer: Composer, modifier: Modifier?) {
            val composerImpl = composer as P.p_2
            composerImpl.U(-2076221778)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.d(done)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.d(total)) 32 else 16)
            }
            // The text field is checked with f against the same literal each time, and 0xc00 fills
            // the modifier field. The skip test then uses 0x493 and 1170 (0x492) over four fields,
            // following the rule described in c.
            val dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.f("Get ready to teach")) 256 else 128) else dirty) or 0xc00
            val currentModifier: Modifier?
            if ((dirty1 and 0x493) == 1170 && composerImpl.z()) {
                composerImpl.M()
                currentModifier = modifier
            } else {
                val companion = b0.l_2.a
                // fraction is 0.0f when total is 0 and done / total otherwise, animated with s()
                // under the label "steps". For example, done 3 and total 4 give 0.75f, and done 5
                // and total 4 give 1.25f, passed on as computed.
                val fraction: X0_2 = q.h_2.b(
                    if (total == 0) 0.0f else done.toFloat() / total, s(), "steps", composerImpl, 3072, 20
                )
                val columnModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                val columnPolicy: w.x_2 = w.w_2.a(w.n_2.c, b0.b_2.p, composerImpl, 0)
                val columnKeyHash = composerImpl.P_3
                val columnLocals: P.m0_2 = composerImpl.m()
                val columnMaterialized = b0.a_2.d(composerImpl, columnModifier)
                val constructor: z0.i_2 = z0.j.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                val setMeasurePolicy: z0.h_2 = z0.j.f
                P.d_2.X(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals: z0.h_2 = z0.j.e
                P.d_2.X(composerImpl, columnLocals, setLocals)
                val setKeyHash: z0.h_2 = z0.j.g
                if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                    g3.b_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier: z0.h_2 = z0.j.d
                P.d_2.X(composerImpl, columnMaterialized, setModifier)
                val rowModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                val rowPolicy: w.l0_2 = w.k0_2.b(w.n_2.g, b0.b_2.m, composerImpl, 6)
                val rowKeyHash = composerImpl.P_3
                val rowLocals: P.m0_2 = composerImpl.m()
                val rowMaterialized = b0.a_2.d(composerImpl, rowModifier)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                P.d_2.X(composerImpl, rowPolicy, setMeasurePolicy)
                P.d_2.X(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.I() != rowKeyHash) {
                    g3.b_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                P.d_2.X(composerImpl, rowMaterialized, setModifier)
                val localTypography: Y0_2 = z5.a
                O4.b(
                    "Get ready to teach", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(localTypography) as y5).i, composerImpl, (dirty1 shr 6) and 0xe, 0, 65534
                )
                // Done 3 and total 4 give "3 of 4 done". Any done equal to or above total, 0 of 0
                // included, gives "All done".
                val status = if (done >= total) "All done" else "$done of $total done"
                val statusStyle: I0.K = (composerImpl.k(localTypography) as y5).m
                O4.b(
                    status, null, (composerImpl.k(M.p0_2.a) as M.n0).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, statusStyle, composerImpl, 0, 0, 65530
                )
                composerImpl.p(true)
                val barHeight = 8f
                w.f_2.a(composerImpl, androidx.compose.foundation.layout.c_2.d(companion, barHeight))
                composerImpl.S(561617991)
                val fractionChanged = composerImpl.f(fraction)
                var cached: Any? = composerImpl.I()
                val empty: P.V_2 = P.l_2.a
                if (fractionChanged || cached === empty) {
                    // B3.a0_2(14, fraction) is rebuilt only when the fraction object changes, and
                    // it is passed to y3_2.b as its first argument.
                    cached = B3.a0_2(14, fraction)
                    composerImpl.c0(cached)
                }
                val progress = cached as x2.a_2
                composerImpl.p(false)
                val barModifier = g_2.n(
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), barHeight),
                    C.e_2.a(4f)
                )
                composerImpl.S(561622397)
                var cached1: Any? = composerImpl.I()
                if (cached1 === empty) {
                    // w3.j(25) is built once with no change check and goes to y3_2.b along with
                    // the flag value 1572864.
                    cached1 = w3.j(25)
                    composerImpl.c0(cached1)
                }
                val drawStopIndicator = cached1 as (Any?) -> Unit
                composerImpl.p(false)
                y3_2.b(progress, barModifier, 0L, 0L, 0, 0.0f, drawStopIndicator, composerImpl, 1572864, 60)
                composerImpl.p(true)
                currentModifier = companion
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = z3.x_2(done, total, currentModifier, changed)
            }
        }

        // Shows a full-size box holding a column with the a figure, a faded text column with title
        // and body, and a button labelled "View my classes" wired to onPrimary. The b particles
        // are added to the same box after the column. Two effects, one for haptics from z and one
        // for the fade, are passed to P.d_2.e under k2.z_2.a.
        @JvmStatic
        fun i(
            title: String?, body: String, onPrimary: x2.a_2, secondaryLabel: String?, onSecondary: x2.a_2?,
            composer: Composer, changed: Int
        ) {
            val composerImpl = composer as P.p_2
            composerImpl.U(-1938374756)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.f(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(body)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f("View my classes")) 256 else 128)
            }
            // 0x36000 fills the secondaryLabel and onSecondary fields, so neither is compared. The
            // skip test then uses 0x12493 and 74898 (0x12492), following the rule described in c.
            val dirty1 = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.h(onPrimary)) 2048 else 1024) else dirty) or 0x36000
            val currentSecondaryLabel: String?
            val currentOnSecondary: x2.a_2?
            if ((dirty1 and 0x12493) == 74898 && composerImpl.z()) {
                composerImpl.M()
                currentSecondaryLabel = secondaryLabel
                currentOnSecondary = onSecondary
            } else {
                val haptics = z(composerImpl)
                val unitKey = k2.z_2.a
                composerImpl.S(416711585)
                // app.ui.F_2 is rebuilt whenever z returns a different haptics object.
                val hapticsChanged = composerImpl.h(haptics)
                var cached: Any? = composerImpl.I()
                val empty: P.V_2 = P.l_2.a
                if (hapticsChanged || cached === empty) {
                    cached = app.ui.F_2(haptics, null)
                    composerImpl.c0(cached)
                }
                val hapticEffect = cached as x2.d_2
                composerImpl.p(false)
                P.d_2.e(composerImpl, unitKey, hapticEffect)
                composerImpl.S(416712807)
                var cached1: Any? = composerImpl.I()
                if (cached1 === empty) {
                    cached1 = q.e_2.a(0.0f)
                    composerImpl.c0(cached1)
                }
                // contentAlpha starts at 0.0f and is created once. app.ui.G_2 receives it, and so
                // does B3.v0_2(11, contentAlpha), which goes to androidx.compose.ui.graphics.a_2.a
                // for the text column.
                val contentAlpha = cached1 as q.d_2
                composerImpl.p(false)
                composerImpl.S(416714515)
                val alphaChanged = composerImpl.h(contentAlpha)
                var cached2: Any? = composerImpl.I()
                if (alphaChanged || cached2 === empty) {
                    cached2 = app.ui.G_2(contentAlpha, null)
                    composerImpl.c0(cached2)
                }
                val fadeInEffect = cached2 as x2.d_2
                composerImpl.p(false)
                P.d_2.e(composerImpl, unitKey, fadeInEffect)
                val companion = b0.l_2.a
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b
                val boxPolicy: x0.F_2 = w.s_2.e(b0.b_2.d, false)
                val boxKeyHash = composerImpl.P_3
                val boxLocals: P.m0_2 = composerImpl.m()
                val boxMaterialized = b0.a_2.d(composerImpl, fillMaxSize)
                val constructor: z0.i_2 = z0.j.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                val setMeasurePolicy: z0.h_2 = z0.j.f
                P.d_2.X(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals: z0.h_2 = z0.j.e
                P.d_2.X(composerImpl, boxLocals, setLocals)
                val setKeyHash: z0.h_2 = z0.j.g
                if (composerImpl.O || composerImpl.I() != boxKeyHash) {
                    g3.b_2.o(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier: z0.h_2 = z0.j.d
                P.d_2.X(composerImpl, boxMaterialized, setModifier)
                val padding = 32f
                val paddedModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, padding)
                val centerHorizontally: b0.e_2 = b0.b_2.q
                val columnPolicy: w.x_2 = w.w_2.a(w.n_2.e, centerHorizontally, composerImpl, 54)
                val columnKeyHash = composerImpl.P_3
                val columnLocals: P.m0_2 = composerImpl.m()
                val columnMaterialized = b0.a_2.d(composerImpl, paddedModifier)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                P.d_2.X(composerImpl, columnPolicy, setMeasurePolicy)
                P.d_2.X(composerImpl, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                    g3.b_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                P.d_2.X(composerImpl, columnMaterialized, setModifier)
                // a is called with a null modifier and changed 0, so its body always takes the
                // drawing branch unless z() allows a skip.
                a(null, composerImpl, 0)
                w.f_2.a(composerImpl, androidx.compose.foundation.layout.c_2.d(companion, 24f))
                composerImpl.S(-1234912566)
                val layerChanged = composerImpl.h(contentAlpha)
                var cached3: Any? = composerImpl.I()
                if (layerChanged || cached3 === empty) {
                    cached3 = B3.v0_2(11, contentAlpha)
                    composerImpl.c0(cached3)
                }
                val layerBlock = cached3 as (Any?) -> Unit
                composerImpl.p(false)
                val fadedModifier = androidx.compose.ui.graphics.a_2.a(companion, layerBlock)
                val textColumnPolicy: w.x_2 = w.w_2.a(w.n_2.c, centerHorizontally, composerImpl, 48)
                val textColumnKeyHash = composerImpl.P_3
                val textColumnLocals: P.m0_2 = composerImpl.m()
                val textColumnMaterialized = b0.a_2.d(composerImpl, fadedModifier)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                P.d_2.X(composerImpl, textColumnPolicy, setMeasurePolicy)
                P.d_2.X(composerImpl, textColumnLocals, setLocals)
                if (composerImpl.O || composerImpl.I() != textColumnKeyHash) {
                    g3.b_2.o(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                }
                P.d_2.X(composerImpl, textColumnMaterialized, setModifier)
                val localTypography: Y0_2 = z5.a
                val titleStyle: I0.K = (composerImpl.k(localTypography) as y5).e
                composerImpl.S(1394414582)
                var cached4: Any? = composerImpl.I()
                if (cached4 === empty) {
                    cached4 = w3.j(24)
                    composerImpl.c0(cached4)
                }
                val headingSemantics = cached4 as (Any?) -> Unit
                composerImpl.p(false)
                // The title field of dirty1 goes along as the flags, together with T0.i_2(3) and
                // the semantics lambda w3.j(24), which is built once.
                O4.b(
                    title, G0.m_2.b(companion, false, headingSemantics), 0L, 0L, null, null, null, 0L, null,
                    T0.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, dirty1 and 0xe, 0, 65020
                )
                w.f_2.a(composerImpl, androidx.compose.foundation.layout.c_2.d(companion, 8f))
                val bodyStyle: I0.K = (composerImpl.k(localTypography) as y5).j
                O4.b(
                    body, null, (composerImpl.k(M.p0_2.a) as M.n0).s, 0L, null, null, null, 0L, null, T0.i_2(3), 0L,
                    0, false, 0, 0, null, bodyStyle, composerImpl, (dirty1 shr 3) and 0xe, 0, 65018
                )
                w.f_2.a(composerImpl, androidx.compose.foundation.layout.c_2.d(companion, padding))
                // (dirty1 shr 6) and 0x7e moves the literal's field and onPrimary's field into the
                // first two slots for the button call.
                z3.g_2.h("View my classes", onPrimary, null, false, false, null, composerImpl, (dirty1 shr 6) and 0x7e, 60)
                composerImpl.S(1394426302)
                composerImpl.p(false)
                composerImpl.p(true)
                composerImpl.p(true)
                // b is called after the column's p(true) but before the box's, so the particles
                // share the box with the column and follow it in node order.
                b(0, 0, composerImpl, null)
                composerImpl.p(true)
                currentSecondaryLabel = null
                currentOnSecondary = null
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = app.ui.B_2(title, body, onPrimary, currentSecondaryLabel, currentOnSecondary, changed)
            }
        }

        // Returns true only when the node's d.p_3 flag and its coordinates' N.p_3 flag are both
        // set and position lies within the rectangle from the origin N(0L) to that origin plus
        // size, edges included. size carries one extent in its high 32 bits and the other in its
        // low 32. For an origin whose h0.c_2.d and e values are 10 and 20 and a size of 100 and
        // 50, any position with values in 10..110 and 20..70 counts, 110 and 70 included.
        @JvmStatic
        fun j(node: e0.f_2, position: Long): Boolean {
            val attached = (node as b0.n_2).d.p_3
            var inside = false
            if (attached) {
                val coordinates = z0.f_2.v(node).z.c as z0.t_2
                if (coordinates.N.p_3) {
                    val size = coordinates.f
                    val origin = coordinates.N(0L)
                    val left = h0.c_2.d(origin)
                    val top = h0.c_2.e(origin)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val pointX = h0.c_2.d(position)
                    if (left <= pointX && pointX <= (size shr 32).toInt() + left) {
                        val pointY = h0.c_2.e(position)
                        if (top <= pointY && pointY <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }

        // Creates a t1.E_2 for context and registers three navigators on its provider v, in this
        // order: a u1.g_2 built from that same provider, then u1.i_2, then u1.o_2.
        @JvmStatic
        fun k(context: Context): t1.E_2 {
            val navController = t1.E_2(context)
            val navigatorProvider: t1.U_2 = navController.v
            navigatorProvider.a(u1.g_2(navigatorProvider))
            navController.v.a(u1.i_2())
            navController.v.a(u1.o_2())
            return navController
        }

        // Attaches exception to throwable as suppressed, skipping the case where both are the same
        // object, which Throwable.addSuppressed rejects with IllegalArgumentException. When
        // t2.a_2.a holds a level below 19, the Method in s2.a_2.a is invoked instead, and nothing
        // happens if that Method is null. A null level takes the direct call.
        @JvmStatic
        fun l(throwable: Throwable, exception: Throwable) {
            if (throwable !== exception) {
                val apiVersion: Int? = t2.a_2.a
                if (apiVersion != null && apiVersion < 19) {
                    val addSuppressedMethod: Method? = s2.a_2.a
                    addSuppressedMethod?.invoke(throwable, exception)
                } else {
                    throwable.addSuppressed(exception)
                }
            }
        }

        // Throws NullPointerException with a fixed message when value is null and otherwise
        // returns with no effect.
        @JvmStatic
        fun m(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        // Fails when the scroll axis has an unbounded maximum. For t.T_2.Vertical,
        // U0.a_2.h(constraints) is tested, and for any other orientation U0.a_2.i. A result of
        // Int.MAX_VALUE throws IllegalStateException, and any smaller value passes.
        @JvmStatic
        fun n(constraints: Long, orientation: t.T_2) {
            if (orientation == t.T_2.Vertical) {
                if (U0.a_2.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (U0.a_2.i(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        // Orders two nullable values with null first. The same reference, two nulls included,
        // gives 0. A null first gives -1, a null second gives 1, and otherwise
        // first.compareTo(second) decides.
        @JvmStatic
        fun o(first: Comparable<Any?>?, second: Comparable<Any?>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        // Creates modelClass through getDeclaredConstructor().newInstance(). A missing no-argument
        // constructor, an abstract class or denied access each becomes a RuntimeException naming
        // the class. An exception thrown inside the constructor arrives as
        // InvocationTargetException, which is not caught here, and an instance that is not an
        // androidx.lifecycle.T_2 fails the cast.
        @JvmStatic
        fun p(modelClass: Class<*>): androidx.lifecycle.T_2 {
            try {
                return modelClass.getDeclaredConstructor().newInstance() as androidx.lifecycle.T_2
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        fun q(first: Int, second: Int): Boolean {
            return first == second
        }

        // Renders bytes as an escaped string. Quote, apostrophe, backslash and the control values
        // 7 to 13 get backslash-letter escapes. Printable values 32 to 126 are copied as
        // characters, and every other value becomes a backslash and three octal digits.
        @JvmStatic
        fun r(bytes: l_2): String {
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                val value = bytes.e(index).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toChar())
                        } else {
                            // three-digit octal escape
                            builder.append('\\')
                            // Only the low eight bits are read, with the first digit limited to
                            // 0..3 by "and 3". So a value of 200 and its signed-byte form -56 both
                            // give \310, and 0 gives \000.
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        // Returns q.e_2.p(1.0f, 200.0f, null, 4), which h passes as the second argument of
        // q.h_2.b.
        @JvmStatic
        fun s(): q.j0_2 {
            return q.e_2.p(1.0f, 200.0f, null, 4)
        }

        // Passes view through E2.k_2.O with w1.g_2.e, then through E2.k_2.P with w1.g_2.f and
        // E2.k_2.N, and returns the result as a nullable w1.f_2. A non-null result of another type
        // throws ClassCastException.
        @JvmStatic
        fun t(view: View): w1.f_2? {
            return E2.k_2.N(E2.k_2.P(E2.k_2.O(view, w1.g_2.e), w1.g_2.f)) as w1.f_2?
        }

        // Returns true only when the h0.a_2.b and h0.a_2.c values of all four members e, f, g and
        // h of rect equal the h0.a_2.b value of e. The first mismatch, checked in the order e, f,
        // g, h, returns false.
        @JvmStatic
        fun u(rect: h0.e_2): Boolean {
            val topLeftX = h0.a_2.b(rect.e)
            val topLeft = rect.e
            if (topLeftX == h0.a_2.c(topLeft)) {
                val radius = h0.a_2.b(topLeft)
                val topRight = rect.f
                if (radius == h0.a_2.b(topRight) && h0.a_2.b(topLeft) == h0.a_2.c(topRight)) {
                    val radius1 = h0.a_2.b(topLeft)
                    val bottomRight = rect.g
                    if (radius1 == h0.a_2.b(bottomRight) && h0.a_2.b(topLeft) == h0.a_2.c(bottomRight)) {
                        val radius2 = h0.a_2.b(topLeft)
                        val bottomLeft = rect.h
                        if (radius2 == h0.a_2.b(bottomLeft) && h0.a_2.b(topLeft) == h0.a_2.c(bottomLeft)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        // Wraps element, null included, in Collections.singletonList, which always has one entry
        // and throws UnsupportedOperationException on add or remove.
        @JvmStatic
        fun v(element: Any?): List<*> {
            return Collections.singletonList(element)
        }

        // Picks one half of itemInfo.u: the low 32 bits for t.T_2.Vertical and the high 32 bits
        // otherwise. For example, u = (100 shl 32) or 40 gives 40 for vertical and 100 otherwise.
        @JvmStatic
        fun w(itemInfo: y.q_2, orientation: t.T_2): Int {
            return (if (orientation == t.T_2.Vertical) itemInfo.u and 0xffffffffL else itemInfo.u shr 32).toInt()
        }

        // Returns a z3.s_2 for the View from AndroidCompositionLocals_androidKt.f, built again
        // only when f reports a different View. Both S(...) calls are paired with p(false) before
        // returning.
        @JvmStatic
        fun z(composer: Composer): z3.s_2 {
            val composerImpl = composer as P.p_2
            composerImpl.S(-540471318)
            val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
            composerImpl.S(1377193292)
            val viewChanged = composerImpl.f(view)
            var cached: Any? = composerImpl.I()
            if (viewChanged || cached === P.l_2.a) {
                cached = z3.s_2(view)
                composerImpl.c0(cached)
            }
            val haptics = cached as z3.s_2
            composerImpl.p(false)
            composerImpl.p(false)
            return haptics
        }
    }
}
