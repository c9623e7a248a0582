/*
 * Top-level helpers of two kinds live here: composable screens and transitions that drive a
 * Composer, and plain Android utilities for key tracking, emoji font lookup, file mapping, byte
 * masking, geometry and EditorInfo extras. The composables share one protocol. Each folds
 * per-parameter check results into 3-bit slots of a dirty mask and takes a short branch that calls
 * only M() when the mask holds a fixed pattern and z() is true. Otherwise it builds objects only
 * when the value from I() is the empty marker P.l_2.a or an input check was true, handing new ones
 * to c0, and it ends by giving a non-null scope from t() an object built from its arguments. The
 * screens nest: sign-in and register open with TitleWithSubtitle, and the forgot-password screen
 * routes its result through the first AnimatedContent overload, which feeds the second. The
 * EditorInfo helpers write under the private extras keys at the end, with putSurroundingTextExtras
 * as the single writer for text and selection bounds.
 */
package com.google.crypto.tink.shaded.protobuf

import A0.M0_2
import M.D3_2
import M.O4
import M.y5
import M.z5
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Locale
import kotlin.jvm.functions.Function1
import kotlin.math.min
import q.C0_2
import q.F0_2
import q.y0_2

/**
 * Always throws, yet it is declared to return Unit rather than Nothing, so Kotlin still treats
 * code after a call as reachable and callers need their own return or value after it.
 */
fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

/**
 * Same behaviour as throwIllegalState: the message goes straight into the IllegalStateException
 * with no prefix or formatting.
 */
fun throwIllegalStateNow(message: String) {
    throw IllegalStateException(message)
}

/**
 * Throws IllegalArgumentException with the message unchanged; like the two functions above, its
 * Unit return type does not tell the compiler that it never returns.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Pairs an enter and an exit transition with a clipping size transform.
 */
fun togetherWith(enter: p.G_2, exit: p.H_2): p.v_2 {
    // Only enter and exit vary between calls: the 0.0F and the U_2 built from true and p.f_2.e are
    // the same for every pair returned here.
    val sizeAnimationSpec = p.f_2.e
    val sizeTransform = p.U_2(true, sizeAnimationSpec)
    return p.v_2(enter, exit, 0.0F, sizeTransform)
}

/**
 * XORs every byte reachable through the cursor with the repeating key.
 */
fun toggleMask(cursor: n3.g_2, key: ByteArray) {
    // key.size is the modulus for every byte. An empty key makes keyIndex % 0 throw
    // ArithmeticException as soon as any segment has bytes, but a run where every segment is empty
    // or null never divides.
    val length = key.size
    var keyIndex = 0
    var offset: Long
    do {
        // h, i and j are read fresh on every pass because the call to c at the loop end moves the
        // cursor. A null h skips the XOR, but the cursor still advances.
        val data = cursor.h
        var pos = cursor.i
        val limit = cursor.j
        if (data != null) {
            while (pos < limit) {
                // keyIndex is reset to index + 1 instead of growing, so it never exceeds key.size
                // and the key position carries across segments. With a 4-byte key and a 6-byte
                // first segment, the bytes use key indices 0, 1, 2, 3, 0 and 1, and the next
                // segment starts at 2.
                val index = keyIndex % length
                data[pos] = (data[pos].toInt() xor key[index].toInt()).toByte()
                pos++
                keyIndex = index + 1
            }
        }
        val cursorOffset = cursor.g
        val buffer = cursor.d!!
        // This check runs after the segment has already been XORed, so a cursor whose g equals d.e
        // throws even though those bytes were changed.
        if (cursorOffset == buffer.e) {
            throw IllegalStateException("no more bytes")
        }
        offset = cursor.g
    } while (cursor.c(if (offset == -1L) 0L else offset + (cursor.j - cursor.i)) != -1)
}

/**
 * Creates a transition for the target state and animates its content.
 */
fun AnimatedContent(
    targetState: Any?,
    modifier: Modifier?,
    transitionSpec: Function1<Any?, Any?>,
    contentAlignment: b0.c_2?,
    label: String,
    contentKey: Function1<Any?, Any?>?,
    content: X.a_2,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Assumes the Composer is a P.p_2; any other implementation fails this cast with
    // ClassCastException.
    val composerImpl = composer as P.p_2
    composerImpl.U(2132720749)
    var dirty: Int
    // Each parameter owns a 3-bit slot in changed: slot 0 is 0xe, slot 1 is 0x70, and so on
    // upward. When a slot's bits are zero, the parameter is checked, and the slot gets its higher
    // value (4, 32, 256 and so on) on a true check or its lower value (2, 16, 128 and so on)
    // otherwise. The value 8 in changed chooses between the f and h checks for targetState.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composerImpl.f(targetState) else composerImpl.h(targetState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The bit with value 2 in defaults marks modifier as defaulted. Slot 1 then gets 0x30 without
    // a check, and the full branch swaps modifier for b0.l_2.a. ForgotPasswordScreen passes 42,
    // and 42 and 2 is 2, so it always gets that fallback.
    val modifierDefault = defaults and 2
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x30) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    // 0xc00 and 0x30000 are ORed in unconditionally, so the alignment and contentKey slots are
    // never checked here. label sits in slot 4 (0x6000) and content in slot 6 (0x180000).
    val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(transitionSpec)) 256 else 128) else dirty) or 0xc00
    var dirty3 = (if ((changed and 0x6000) == 0) dirty2 or (if (composerImpl.f(label)) 16384 else 8192) else dirty2) or 0x30000
    if ((0x180000 and changed) == 0) {
        dirty3 = dirty3 or (if (composerImpl.h(content)) 1048576 else 524288)
    }
    val currentContentKey: Function1<Any?, Any?>?
    val currentAlignment: b0.c_2?
    if ((0x92493 and dirty3) == 599186 && composerImpl.z()) {
        composerImpl.M()
        currentContentKey = contentKey
        currentAlignment = contentAlignment
    } else {
        if (modifierDefault != 0) {
            currentModifier = b0.l_2.a
        }
        // The full branch hands b0.b_2.d and p.c_2.e to the inner overload and to the scope
        // object, in place of the received contentAlignment and contentKey.
        val alignment: b0.c_2 = b0.b_2.d
        val keyFunction = p.c_2.e as Function1<Any?, Any?>
        currentAlignment = alignment
        currentContentKey = keyFunction
        // Slot 0 (targetState) stays in place, and label's slot 4 is shifted right by 9 into slot
        // 1, which matches the order of the targetState and label arguments in this call.
        val transition = C0_2.c(targetState, label, composerImpl, (dirty3 and 0xe) or ((dirty3 shr 9) and 0x70), 0)
        // Shifting by 3 moves outer slot 5 (contentKey) into inner slot 4 (0xe000) and outer slot
        // 6 (content) into inner slot 5 (0x70000). 0x1ff0 keeps slots 1 to 3 where they are, since
        // modifier, transitionSpec and alignment hold the same positions in both overloads. Inner
        // slot 0 stays zero, so the inner overload always checks the transition.
        val shifted = dirty3 shr 3
        AnimatedContent(
            transition, currentModifier, transitionSpec, alignment, keyFunction, content, composerImpl,
            (dirty3 and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
        )
    }
    val scope = composerImpl.t()
    // The p.d_2 object captures targetState, the possibly substituted modifier, alignment and key,
    // and label and content, together with the raw changed and defaults rather than the computed
    // dirty bits.
    if (scope != null) {
        scope.d = p.d_2(targetState, currentModifier, transitionSpec, currentAlignment, label, currentContentKey, content, changed, defaults)
    }
}

/**
 * Animates between the contents of the transition's visible states.
 */
fun AnimatedContent(
    transition: y0_2,
    modifier: Modifier?,
    transitionSpec: Function1<Any?, Any?>,
    contentAlignment: b0.c_2,
    contentKey: Function1<Any?, Any?>,
    content: X.a_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as P.p_2
    composerImpl.U(-114689412)
    var dirty: Int
    // Unlike the outer overload, no slot is forced: each of the six parameters, in slots 0 to 5,
    // is checked when its slot in changed is zero.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(transition)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(transitionSpec)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(contentAlignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(contentKey)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 131072 else 65536)
    }
    // 0x12493 is 74899 and 74898 drops only bit 0, so the short branch needs bit 0 clear and the
    // low bit of all six slots set.
    if ((0x12493 and dirty) == 74898 && composerImpl.z()) {
        composerImpl.M()
    } else {
        composerImpl.k(M0_2.l)
        // 4 in slot 0 means the transition check was true. That single flag forces the root scope,
        // the visible list and the content map to be rebuilt together, discarding the earlier list
        // and map.
        val transitionChanged = (dirty and 0xe) == 4
        val empty = P.l_2.a
        var rootScopeValue = composerImpl.I()
        if (transitionChanged || rootScopeValue == empty) {
            rootScopeValue = p.n_2(transition, contentAlignment)
            composerImpl.c0(rootScopeValue)
        }
        val rootScope = rootScopeValue as p.n_2
        var visibleValue = composerImpl.I()
        if (transitionChanged || visibleValue == empty) {
            // The visible list is seeded from a one-element array holding transition.a.b(), so a
            // fresh list always starts with exactly one entry.
            val initial = arrayOf<Any?>(transition.a.b())
            val list = Z.u_2()
            visibleValue = list
            list.addAll(l2.k_2.W(initial))
            composerImpl.c0(visibleValue)
        }
        val currentlyVisible = visibleValue as Z.u_2
        var mapValue = composerImpl.I()
        if (transitionChanged || mapValue == empty) {
            n.F_2.a
            mapValue = n.z_2()
            composerImpl.c0(mapValue)
        }
        val contentMap = mapValue as n.z_2
        // If the list no longer holds the current value, it is reset to just that value before any
        // target handling below.
        val containsCurrent = currentlyVisible.contains(transition.a.b())
        val transitionState = transition.a
        if (!containsCurrent) {
            currentlyVisible.clear()
            currentlyVisible.add(transitionState.b())
        }
        val currentState = transitionState.b()
        val targetStateHolder = transition.d
        // When the current value equals d.value, the list collapses to that one entry, and the
        // content map is cleared unless its e is 1 and b(current) is false. The root scope's b
        // field takes the latest contentAlignment only in this case.
        if (currentState == targetStateHolder.value) {
            if (currentlyVisible.size != 1 || currentlyVisible[0] != transitionState.b()) {
                currentlyVisible.clear()
                currentlyVisible.add(transitionState.b())
            }
            if (contentMap.e != 1 || contentMap.b(transitionState.b())) {
                contentMap.a()
            }
            rootScope.b = contentAlignment
        }
        // A new target replaces the first entry whose contentKey matches its own, or is appended
        // when no key matches. With list [A] and target B, a different key gives [A, B] and the
        // same key as A gives [B].
        if (transitionState.b() != targetStateHolder.value && !currentlyVisible.contains(targetStateHolder.value)) {
            val iterator = currentlyVisible.listIterator()
            var index = 0
            while (true) {
                val stateIterator = iterator as Z.A_2
                if (!stateIterator.hasNext()) {
                    index = -1
                    break
                }
                if (contentKey.invoke(stateIterator.next()) == contentKey.invoke(targetStateHolder.value)) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentlyVisible.add(targetStateHolder.value)
            } else {
                currentlyVisible.set(index, targetStateHolder.value)
            }
        }
        // The map is rebuilt from scratch only when b is false for the target or for the current
        // value. The rebuild clears it and stores one wrapped content lambda per visible entry,
        // each capturing that entry, the shared list, the root scope and transitionSpec.
        if (contentMap.b(targetStateHolder.value) && contentMap.b(transitionState.b())) {
            composerImpl.S(915535767)
            composerImpl.p(false)
        } else {
            composerImpl.S(912931457)
            contentMap.a()
            val size = currentlyVisible.size
            var i = 0
            while (i < size) {
                val stateForContent = currentlyVisible[i]
                contentMap.i(
                    stateForContent,
                    X.b_2.c(885640742, p.e_2(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content), composerImpl)
                )
                i++
            }
            composerImpl.p(false)
        }
        val sizeTransition = transition.f()
        val scopeChanged = composerImpl.f(rootScope)
        // `or` rather than `||` makes both checks run on every pass. The content transform is then
        // recomputed by calling transitionSpec with the root scope when either is true.
        val specChanged = composerImpl.f(sizeTransition) or scopeChanged
        var contentTransformValue = composerImpl.I()
        if (specChanged || contentTransformValue == empty) {
            contentTransformValue = transitionSpec.invoke(rootScope) as p.v_2
            composerImpl.c0(contentTransformValue)
        }
        val contentTransform = contentTransformValue as p.v_2
        val rootScopeChanged = composerImpl.f(rootScope)
        var animateSizeValue = composerImpl.I()
        if (rootScopeChanged || animateSizeValue == empty) {
            animateSizeValue = P.d_2.N(false, P.V_2.i)
            composerImpl.c0(animateSizeValue)
        }
        val shouldAnimateSize = animateSizeValue as P.c0_2
        val sizeTransformState = P.d_2.T(contentTransform.d, composerImpl)
        val scopeTransition = rootScope.a
        // shouldAnimateSize turns false once the root scope's transition has a.b() equal to
        // d.value, and turns true while they differ and the size transform state is non-null. With
        // a null transform while they differ, it keeps its previous value.
        if (scopeTransition.a.b() == scopeTransition.d.value) {
            shouldAnimateSize.value = false
        } else if (sizeTransformState.value != null) {
            shouldAnimateSize.value = true
        }
        val animateSize = shouldAnimateSize.value as Boolean
        var sizeModifier: Modifier = b0.l_2.a
        if (animateSize) {
            composerImpl.S(249037309)
            val visibilityThreshold = F0_2.h
            val sizeAnimation = C0_2.a(rootScope.a, visibilityThreshold, null, composerImpl, 0, 2)
            val animationChanged = composerImpl.f(sizeAnimation)
            var sizeModifierValue = composerImpl.I()
            if (animationChanged || sizeModifierValue == empty) {
                val sizeTransform = sizeTransformState.value as p.U_2?
                if (sizeTransform == null || sizeTransform.a) {
                    sizeModifier = sizeModifier.clipToBounds()
                }
                sizeModifierValue = sizeModifier.h(p.m_2(rootScope, sizeAnimation, sizeTransformState))
                composerImpl.c0(sizeModifierValue)
            }
            sizeModifier = sizeModifierValue as Modifier
            composerImpl.p(false)
        } else {
            composerImpl.S(249353726)
            composerImpl.p(false)
        }
        // modifier is dereferenced with !!, so callers of this overload must pass a non-null
        // modifier; the outer overload supplies b0.l_2.a when its default bit is set.
        val combinedModifier = modifier!!.h(sizeModifier)
        var measurePolicyValue = composerImpl.I()
        // The measure policy is rebuilt only when I() returns the empty marker; unlike the other
        // stored values, no input check is tied to it.
        if (measurePolicyValue == empty) {
            measurePolicyValue = p.h_2(rootScope)
            composerImpl.c0(measurePolicyValue)
        }
        val measurePolicy = measurePolicyValue as p.h_2
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.m()
        val materialized = b0.a_2.d(composerImpl, combinedModifier)
        val constructor = z0.j.b
        // The node sequence is W, then l with the constructor when O is set or f0 otherwise, then
        // X writes for the measure policy, the locals and the modifier. The hash goes through
        // g3.b_2.o only when O is set or I() differs from it. Every layout in this file opens with
        // this sequence and closes with p(true).
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        P.d_2.X(composerImpl, measurePolicy, z0.j.f)
        P.d_2.X(composerImpl, localMap, z0.j.e)
        val setHash = z0.j.g
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            g3.b_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
        }
        P.d_2.X(composerImpl, materialized, z0.j.d)
        composerImpl.S(-1491001814)
        val visibleCount = currentlyVisible.size
        // Children are emitted in list order, each under a Q group keyed by its contentKey. A
        // state with no map entry still opens and closes an S group, so both paths call p(false)
        // twice per entry.
        for (i in 0 until visibleCount) {
            val stateForContent = currentlyVisible[i]
            composerImpl.Q(1908315325, contentKey.invoke(stateForContent))
            val contentForState = contentMap.e(stateForContent) as x2.d_2?
            if (contentForState == null) {
                composerImpl.S(-971711888)
            } else {
                composerImpl.S(1908317105)
                contentForState.invoke(composerImpl, 0)
            }
            composerImpl.p(false)
            composerImpl.p(false)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The stored W_2 object receives modifier as passed, which may be null, and not the
        // combined modifier built above.
        scope.d = M.W_2(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
    }
}

/**
 * Shows the app name above a title and a subtitle.
 */
fun TitleWithSubtitle(title: String, subtitle: String, composer: Composer, changed: Int) {
    val composerImpl = composer as P.p_2
    composerImpl.U(-2094053864)
    val dirty0: Int
    if ((changed and 6) == 0) {
        dirty0 = (if (composerImpl.f(title)) 4 else 2) or changed
    } else {
        dirty0 = changed
    }
    val dirty = if ((changed and 0x30) == 0) dirty0 or (if (composerImpl.f(subtitle)) 32 else 16) else dirty0
    // 0x13 is 19 and 18 drops bit 0, so the short branch needs bit 0 clear and the low bit of both
    // the title and subtitle slots set.
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.M()
    } else {
        val typography = z5.a
        val brandStyle = (composerImpl.k(typography) as y5).h
        val colors = M.p0_2.a
        // The top line always shows the fixed app name in the h style and the a colour of M.n0,
        // with the constant flag value 6 rather than bits from dirty.
        O4.b(
            "Tutorio", null, (composerImpl.k(colors) as M.n0).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            brandStyle, composerImpl, 6, 0, 65530
        )
        val base = b0.l_2.a
        val largeSpacing = 24f
        // Spacers of 24f come after the app name and after the subtitle, while a 4f spacer
        // separates title from subtitle.
        w.f_2.a(composerImpl, androidx.compose.foundation.layout.c_2.d(base, largeSpacing))
        val titleStyle = (composerImpl.k(typography) as y5).e
        composerImpl.S(-30111992)
        // The semantics block from w3.j(19) is built only when I() returns the empty marker and is
        // reused after that.
        var semanticsValue = composerImpl.I()
        if (semanticsValue == P.l_2.a) {
            semanticsValue = w3.j(19)
            composerImpl.c0(semanticsValue)
        }
        val semantics = semanticsValue as Function1<Any?, Any?>
        composerImpl.p(false)
        // title's slot 0 is passed straight through with dirty and 0xe, while the subtitle call
        // moves slot 1 down into slot 0 with (dirty shr 3) and 0xe, because each O4.b call takes
        // its text as the first argument.
        O4.b(
            title, G0.m_2.b(base, false, semantics), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composerImpl, dirty and 0xe, 0, 65532
        )
        w.f_2.a(composerImpl, androidx.compose.foundation.layout.c_2.d(base, 4f))
        val subtitleStyle = (composerImpl.k(typography) as y5).k
        O4.b(
            subtitle, null, (composerImpl.k(colors) as M.n0).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            subtitleStyle, composerImpl, (dirty shr 3) and 0xe, 0, 65530
        )
        w.f_2.a(composerImpl, androidx.compose.foundation.layout.c_2.d(base, largeSpacing))
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The A3.p_2 object captures the raw changed, not dirty, along with both strings.
        scope.d = A3.p_2(changed, 2, title, subtitle)
    }
}

/**
 * Emits an empty layout that draws through the given draw block.
 */
fun Canvas(modifier: Modifier, onDraw: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    val composerImpl = composer as P.p_2
    composerImpl.U(-932836462)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The computed mask is used only inline. When onDraw's slot is already set in changed, that
    // value is used as it is; otherwise h decides between 32 and 16.
    if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(onDraw)) 32 else 16) else dirty) and 0x13) == 18 && composerImpl.z()) {
        composerImpl.M()
    } else {
        // A single w.f_2.a call emits the layout, with a modifier that combines the given modifier
        // and onDraw; nothing else is laid out.
        w.f_2.a(composerImpl, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = A0.j0_2(changed, 9, modifier, onDraw)
    }
}

/**
 * Full-width button that opens a dialog while its state is set.
 */
fun DeleteAccountButton(composer: Composer, changed: Int) {
    val composerImpl = composer as P.p_2
    composerImpl.U(-1434468291)
    // With no parameters besides the composer, only changed == 0 together with a true z() leads to
    // the short branch.
    if (changed == 0 && composerImpl.z()) {
        composerImpl.M()
    } else {
        composerImpl.S(1877294771)
        // showDialog starts false. The open and dismiss callbacks are both built from x3.c_2
        // around this one state, with different integers, and each is built only when nothing is
        // stored yet.
        var dialogValue = composerImpl.I()
        val empty = P.l_2.a
        if (dialogValue == empty) {
            dialogValue = P.d_2.N(false, P.V_2.i)
            composerImpl.c0(dialogValue)
        }
        val showDialog = dialogValue as P.c0_2
        var openValue = g3.b_2.f(composerImpl, false, 1877296960)
        if (openValue == empty) {
            openValue = x3.c_2(showDialog, 3)
            composerImpl.c0(openValue)
        }
        val onOpen = openValue as x2.a_2
        composerImpl.p(false)
        val fullWidth = androidx.compose.foundation.layout.c_2.c(b0.l_2.a, 1.0F)
        M.J.a
        D3_2.j(
            onOpen, fullWidth, false, null, M.J.b(0L, (composerImpl.k(M.p0_2.a) as M.n0).w, composerImpl, 13), null, null, null, null,
            z3.l_2.a, composerImpl, 805306422, 492
        )
        // The dialog is composed only while showDialog.value is true. Its onDismiss is the second
        // callback over the same state, so opening and dismissing share one flag.
        if (showDialog.value as Boolean) {
            composerImpl.S(1877304577)
            var dismissValue = composerImpl.I()
            if (dismissValue == empty) {
                dismissValue = x3.c_2(showDialog, 4)
                composerImpl.c0(dismissValue)
            }
            val onDismiss = dismissValue as x2.a_2
            composerImpl.p(false)
            // Passing 6 as changed leaves slot 0 non-zero, so DeleteAccountDialog skips its own
            // check of onDismiss. Since 6 and 3 is 2, only z() decides its short branch.
            DeleteAccountDialog(onDismiss, composerImpl, 6)
        }
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = A3.d_2(changed, 10)
    }
}

/**
 * Dialog that loads the account-deletion check once and confirms or dismisses through [onDismiss].
 */
fun DeleteAccountDialog(onDismiss: x2.a_2, composer: Composer, changed: Int) {
    val composerImpl = composer as P.p_2
    composerImpl.U(1126646515)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(onDismiss)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.M()
    } else {
        // Reads the repository from the t3.a_2 supplied through z3.g_2.a; sign-in, registration
        // and forgot-password use the same lookup.
        val repository = (composerImpl.k(z3.g_2.a) as t3.a_2).c
        val scopeValue = composerImpl.I()
        val empty = P.l_2.a
        // The holder is created through A0.Z_2.e only when I() returns the empty marker; otherwise
        // the stored P.y_2 is reused. Its d field is the scope handed to the first content lambda.
        val coroutineScope = ((if (scopeValue == empty) A0.Z_2.e(P.d_2.B(composerImpl), composerImpl) else scopeValue) as P.y_2).d
        composerImpl.S(-1543493960)
        var checkValue = composerImpl.I()
        val neverEqual = P.V_2.i
        if (checkValue == empty) {
            // All four states use the P.V_2.i policy. checkState and errorState start null,
            // passwordState starts as an empty string and loadingState starts false.
            checkValue = P.d_2.N(null, neverEqual)
            composerImpl.c0(checkValue)
        }
        val checkState = checkValue as P.c0_2
        var passwordValue = g3.b_2.f(composerImpl, false, -1543491738)
        if (passwordValue == empty) {
            passwordValue = P.d_2.N("", neverEqual)
            composerImpl.c0(passwordValue)
        }
        val passwordState = passwordValue as P.c0_2
        var loadingValue = g3.b_2.f(composerImpl, false, -1543490199)
        if (loadingValue == empty) {
            loadingValue = P.d_2.N(false, neverEqual)
            composerImpl.c0(loadingValue)
        }
        val loadingState = loadingValue as P.c0_2
        var errorValue = g3.b_2.f(composerImpl, false, -1543488527)
        if (errorValue == empty) {
            errorValue = P.d_2.N(null, neverEqual)
            composerImpl.c0(errorValue)
        }
        val errorState = errorValue as P.c0_2
        composerImpl.p(false)
        // The effect is keyed on the constant k2.z_2.a, while the effect object itself, capturing
        // repository, checkState and errorState, is rebuilt when the repository check is true.
        val unitKey = k2.z_2.a
        composerImpl.S(-1543486267)
        val repositoryChanged = composerImpl.h(repository)
        var effectValue = composerImpl.I()
        if (repositoryChanged || effectValue == empty) {
            effectValue = z3.m_2(repository, checkState, errorState, null)
            composerImpl.c0(effectValue)
        }
        val loadEffect = effectValue as x2.d_2
        composerImpl.p(false)
        P.d_2.e(composerImpl, unitKey, loadEffect)
        // available needs a non-null check whose a flag is true. While checkState is still null,
        // all three content lambdas receive false.
        val check = checkState.value as app.data.model.P_2?
        val available = check != null && check.a
        composerImpl.S(-1543480415)
        // onDismiss occupies slot 0, so 4 there means a different callback and rebuilds onConfirm.
        val callbackChanged = (dirty and 0xe) == 4
        var confirmValue = composerImpl.I()
        if (callbackChanged || confirmValue == empty) {
            confirmValue = y3.a_2(onDismiss, loadingState, 1)
            composerImpl.c0(confirmValue)
        }
        val onConfirm = confirmValue as x2.a_2
        composerImpl.p(false)
        // onConfirm comes first, followed by three wrapped lambdas: the first gets available, the
        // scope, the repository and the password, loading and error states; the second gets
        // onDismiss, loadingState and available; the third reads checkState, errorState and
        // passwordState.
        D3_2.a(
            onConfirm,
            X.b_2.c(638087995, z3.o_2(available, coroutineScope, repository, passwordState, loadingState, errorState), composerImpl),
            null,
            X.b_2.c(-1009274947, z3.q_2(onDismiss, loadingState, available), composerImpl),
            null,
            z3.l_2.b,
            X.b_2.c(814647936, z3.r_2(available, checkState, errorState, passwordState), composerImpl),
            null, 0L, 0L, 0L, 0L, 0.0F, null, composerImpl,
            1772592, 0, 16276
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = A3.h_2(onDismiss, changed, 7)
    }
}

/**
 * Forgot-password screen; the back button is only shown until a result is present.
 */
fun ForgotPasswordScreen(onBack: x2.a_2, composer: Composer, changed: Int) {
    val composerImpl = composer as P.p_2
    composerImpl.U(1718651767)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(onBack)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.M()
    } else {
        val repository = (composerImpl.k(z3.g_2.a) as t3.a_2).c
        val scopeValue = composerImpl.I()
        val empty = P.l_2.a
        val coroutineScope = ((if (scopeValue == empty) A0.Z_2.e(P.d_2.B(composerImpl), composerImpl) else scopeValue) as P.y_2).d
        // styles from i0_2.z is read on every full pass and reaches only the content lambda given
        // to AnimatedContent.
        val styles = i0_2.z(composerImpl)
        composerImpl.S(-1434150289)
        var emailValue = composerImpl.I()
        val neverEqual = P.V_2.i
        if (emailValue == empty) {
            emailValue = P.d_2.N("", neverEqual)
            composerImpl.c0(emailValue)
        }
        val emailState = emailValue as P.c0_2
        var loadingValue = g3.b_2.f(composerImpl, false, -1434148654)
        if (loadingValue == empty) {
            loadingValue = P.d_2.N(false, neverEqual)
            composerImpl.c0(loadingValue)
        }
        val loadingState = loadingValue as P.c0_2
        var errorValue = g3.b_2.f(composerImpl, false, -1434146982)
        if (errorValue == empty) {
            errorValue = P.d_2.N(null, neverEqual)
            composerImpl.c0(errorValue)
        }
        val errorState = errorValue as P.c0_2
        var resultValue = g3.b_2.f(composerImpl, false, -1434144870)
        if (resultValue == empty) {
            resultValue = P.d_2.N(null, neverEqual)
            composerImpl.c0(resultValue)
        }
        val resultState = resultValue as P.c0_2
        composerImpl.p(false)
        val base = b0.l_2.a
        val modifier = androidx.compose.foundation.layout.a_2.i(
            w.f_2.g(l2.z_2.J(androidx.compose.foundation.layout.c_2.b, l2.z_2.D(composerImpl))), 24f
        )
        // This column uses w.n_2.e with changed 6, while RegisterScreen builds its column with
        // w.n_2.c and 0.
        val columnPolicy = w.w_2.a(w.n_2.e, b0.b_2.p, composerImpl, 6)
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.m()
        val materialized = b0.a_2.d(composerImpl, modifier)
        val constructor = z0.j.b
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        P.d_2.X(composerImpl, columnPolicy, z0.j.f)
        P.d_2.X(composerImpl, localMap, z0.j.e)
        val setHash = z0.j.g
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            g3.b_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
        }
        P.d_2.X(composerImpl, materialized, z0.j.d)
        val result = resultState.value as String?
        composerImpl.S(1580317491)
        var specValue = composerImpl.I()
        if (specValue == empty) {
            // The transition spec from w3.j(20) is built only when I() returns the empty marker
            // and is reused afterwards.
            specValue = w3.j(20)
            composerImpl.c0(specValue)
        }
        val transitionSpec = specValue as Function1<Any?, Any?>
        composerImpl.p(false)
        // The target is the String read from resultState, with label "forgot". The content lambda
        // from x3.e_2 captures the scope, the repository, styles, onBack and all four states, and
        // defaults 42 makes the outer overload use b0.l_2.a for the null modifier.
        AnimatedContent(
            result, null, transitionSpec, null, "forgot", null,
            X.b_2.c(-1507114729, x3.e_2(coroutineScope, repository, styles, onBack, emailState, errorState, loadingState, resultState), composerImpl),
            composerImpl, 1597824, 42
        )
        composerImpl.S(1580371516)
        if ((resultState.value as String?) == null) {
            // (dirty and 0xe) passes onBack's slot through as slot 0 of the button call.
            D3_2.j(
                onBack, androidx.compose.foundation.layout.c_2.c(base, 1.0F), false, null, null, null, null, null,
                null, x3.j.h, composerImpl, (dirty and 0xe) or 0x30000030, 508
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = A3.h_2(onBack, changed, 6)
    }
}

/**
 * Puts the value into the upper 32 bits; the lower 32 bits stay zero.
 */
fun packIntToLong(first: Int): Long {
    r0.a_2.n
    // first.toLong() sign-extends, so the mask keeps only the low 32 bits before the shift, and
    // the low half of the result is always 0. For example, first = 1 gives 4294967296 and first =
    // -1 gives 0xFFFFFFFF00000000.
    return ((first.toLong().and(0xFFFFFFFFL)) shl 32) or 0L.and(0xFFFFFFFFL)
}

/**
 * Sign-in form with email, password, forgot-password and register actions.
 */
fun SignInScreen(onRegister: x2.a_2, onForgot: x2.a_2, composer: Composer, changed: Int) {
    val composerImpl = composer as P.p_2
    composerImpl.U(1708196572)
    val dirty0: Int
    if ((changed and 6) == 0) {
        dirty0 = (if (composerImpl.h(onRegister)) 4 else 2) or changed
    } else {
        dirty0 = changed
    }
    val dirty = if ((changed and 0x30) == 0) dirty0 or (if (composerImpl.h(onForgot)) 32 else 16) else dirty0
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.M()
    } else {
        val container = composerImpl.k(z3.g_2.a) as t3.a_2
        val repository = container.c
        // The state comes from container.a_3.a cast to L2.J; any other type there fails the cast
        // with ClassCastException.
        val sessionExpiredState = P.d_2.w(container.a_3.a as L2.J, composerImpl, 0)
        val scopeValue = composerImpl.I()
        val empty = P.l_2.a
        val coroutineScope = ((if (scopeValue == empty) A0.Z_2.e(P.d_2.B(composerImpl), composerImpl) else scopeValue) as P.y_2).d
        composerImpl.S(1952221966)
        var emailValue = composerImpl.I()
        val neverEqual = P.V_2.i
        if (emailValue == empty) {
            emailValue = P.d_2.N("", neverEqual)
            composerImpl.c0(emailValue)
        }
        val emailState = emailValue as P.c0_2
        var passwordValue = g3.b_2.f(composerImpl, false, 1952223630)
        if (passwordValue == empty) {
            passwordValue = P.d_2.N("", neverEqual)
            composerImpl.c0(passwordValue)
        }
        val passwordState = passwordValue as P.c0_2
        var loadingValue = g3.b_2.f(composerImpl, false, 1952225265)
        if (loadingValue == empty) {
            loadingValue = P.d_2.N(false, neverEqual)
            composerImpl.c0(loadingValue)
        }
        val loadingState = loadingValue as P.c0_2
        var errorValue = g3.b_2.f(composerImpl, false, 1952226937)
        if (errorValue == empty) {
            errorValue = P.d_2.N(null, neverEqual)
            composerImpl.c0(errorValue)
        }
        val errorState = errorValue as P.c0_2
        composerImpl.p(false)
        val base = b0.l_2.a
        val modifier = androidx.compose.foundation.layout.a_2.i(
            w.f_2.g(l2.z_2.J(androidx.compose.foundation.layout.c_2.b, l2.z_2.D(composerImpl))), 24f
        )
        val columnPolicy = w.w_2.a(w.n_2.e, b0.b_2.p, composerImpl, 6)
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.m()
        val materialized = b0.a_2.d(composerImpl, modifier)
        val constructor = z0.j.b
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        P.d_2.X(composerImpl, columnPolicy, z0.j.f)
        P.d_2.X(composerImpl, localMap, z0.j.e)
        val setHash = z0.j.g
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            g3.b_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
        }
        P.d_2.X(composerImpl, materialized, z0.j.d)
        val columnScope = w.z_2.a_3
        // 54 is 0x36, so slot 0 holds 6 and slot 1 holds 0x30. TitleWithSubtitle then checks
        // neither string, and 54 and 0x13 is 18, which leaves only z() to decide its short branch.
        TitleWithSubtitle("Welcome back", "Sign in to manage lessons, payments and classes.", composerImpl, 54)
        // The notice hides as soon as an error is set, even while sessionExpiredState stays true.
        androidx.compose.animation.a_2.d(
            (sessionExpiredState.value as Boolean) && (errorState.value as String?) == null, null, null,
            null, null, x3.j.b, composerImpl, 1572870, 30
        )
        val email = emailState.value as String
        composerImpl.S(-385275652)
        var onEmailValue = composerImpl.I()
        if (onEmailValue == empty) {
            onEmailValue = A3.f_2(emailState, 8)
            composerImpl.c0(onEmailValue)
        }
        val onEmailChange = onEmailValue as Function1<Any?, Any?>
        composerImpl.p(false)
        z3.g_2.d(email, onEmailChange, "Email", null, 6, false, false, null, false, composerImpl, 25008, 488)
        // The value returned by g3.b_2.h for the password state becomes the password field's text,
        // and that call also comes before the field in emission order.
        val password = g3.b_2.h(base, 12f, composerImpl, passwordState) as String
        composerImpl.S(-385271585)
        var onPasswordValue = composerImpl.I()
        if (onPasswordValue == empty) {
            onPasswordValue = A3.f_2(passwordState, 9)
            composerImpl.c0(onPasswordValue)
        }
        val onPasswordChange = onPasswordValue as Function1<Any?, Any?>
        composerImpl.p(false)
        z3.g_2.d(password, onPasswordChange, "Password", null, 0, true, false, null, false, composerImpl, 197040, 472)
        // onForgot's slot 1 is moved into slot 0 with (dirty shr 3) and 0xe, and the button is
        // placed through columnScope.a with b0.b_2.r.
        D3_2.j(
            onForgot, columnScope.a(base, b0.b_2.r), false, null, null, null, null, null, null, x3.j.c, composerImpl,
            ((dirty shr 3) and 0xe) or 0x30000000, 508
        )
        z3.g_2.e(errorState.value as String?, composerImpl, 0)
        val spacing = 8f
        // g3.b_2.h on the email state is the left operand of &&, so it runs on every pass. The
        // password test runs only when the email test already passed.
        val canSubmit = !F2.o_2.s0(g3.b_2.h(base, spacing, composerImpl, emailState) as String) &&
            !F2.o_2.s0(passwordState.value as String)
        val loading = loadingState.value as Boolean
        composerImpl.S(-385258913)
        // `or` instead of `||` runs both checks every time. The handler captures the scope, the
        // loading and error states, the repository and both inputs, and is rebuilt only when a
        // check is true or nothing is stored.
        val callbackChanged = composerImpl.h(coroutineScope) or composerImpl.h(repository)
        var onSubmitValue = composerImpl.I()
        if (callbackChanged || onSubmitValue == empty) {
            val submit = x3.b_2(coroutineScope, loadingState, errorState, repository, emailState, passwordState)
            composerImpl.c0(submit)
            onSubmitValue = submit
        }
        val onSubmit = onSubmitValue as x2.a_2
        composerImpl.p(false)
        // canSubmit and loading are read fresh on every pass and passed to z3.g_2.h alongside
        // onSubmit, not through it.
        z3.g_2.h("Sign in", onSubmit, null, canSubmit, loading, null, composerImpl, 6, 36)
        w.f_2.a(composerImpl, androidx.compose.foundation.layout.c_2.d(base, spacing))
        D3_2.j(
            onRegister, androidx.compose.foundation.layout.c_2.c(base, 1.0F), false, null, null, null, null, null, null,
            x3.j.d, composerImpl, (dirty and 0xe) or 0x30000030, 508
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // D3.d_2 captures both callbacks and the raw changed.
        scope.d = D3.d_2(onRegister, onForgot, changed, 2)
    }
}

/**
 * Keeps a back callback registered with the dispatcher of the current owner and updates it
 * whenever the handler or the enabled flag changes.
 */
fun PredictiveBackHandler(enabled: Boolean, onBack: x2.d_2, composer: Composer, changed: Int) {
    val composerImpl = composer as P.p_2
    composerImpl.U(-642000585)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(enabled)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The mask is used inline, with the same 0x13 and 18 test as TitleWithSubtitle: g checks
    // enabled in slot 0 and f checks onBack in slot 1.
    if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(onBack)) 32 else 16) else dirty) and 0x13) == 18 && composerImpl.z()) {
        composerImpl.M()
    } else {
        // currentOnBack wraps onBack, and the callback fields below read the handler from it
        // rather than from the parameter.
        val currentOnBack = P.d_2.T(onBack, composerImpl)
        composerImpl.T(-723524056)
        composerImpl.T(-3687241)
        val scopeValue = composerImpl.I()
        val empty = P.l_2.a
        val scopeHolder = if (scopeValue == empty) A0.Z_2.e(P.d_2.B(composerImpl), composerImpl) else scopeValue
        composerImpl.p(false)
        val coroutineScope = (scopeHolder as P.y_2).d
        var callbackValue = A0.Z_2.g(composerImpl, false, -1071578902)
        // The g.i_2 callback is created only when nothing is stored, using the enabled value at
        // that moment and the first handler and scope. Later passes overwrite only its e and d
        // fields.
        if (callbackValue == empty) {
            val handler = currentOnBack.value as x2.d_2
            val callback = g.i_2(enabled)
            callbackValue = callback
            callback.d = coroutineScope
            callback.e = handler
            composerImpl.c0(callbackValue)
        }
        val backCallback = callbackValue as g.i_2
        composerImpl.p(false)
        val latestOnBack = currentOnBack.value as x2.d_2
        composerImpl.T(-1071578713)
        // When either check is true, the callback's handler and scope are replaced and k2.z_2.a is
        // handed to c0; the callback object itself is kept.
        val inputsChanged = composerImpl.f(latestOnBack) or composerImpl.f(coroutineScope)
        val updateValue = composerImpl.I()
        if (inputsChanged || updateValue == empty) {
            backCallback.e = currentOnBack.value as x2.d_2
            backCallback.d = coroutineScope
            composerImpl.c0(k2.z_2.a)
        }
        composerImpl.p(false)
        val effectKey: Boolean = enabled
        composerImpl.T(-1071578541)
        // The g.j effect is keyed on enabled and rebuilt when the callback check or the enabled
        // check is true, which is how a later enabled value reaches the callback after
        // construction.
        val effectChanged = composerImpl.f(backCallback) or composerImpl.g(enabled)
        var effectValue = composerImpl.I()
        if (effectChanged || effectValue == empty) {
            effectValue = g.j(backCallback, enabled, null)
            composerImpl.c0(effectValue)
        }
        val enabledEffect = effectValue as x2.d_2
        composerImpl.p(false)
        P.d_2.e(composerImpl, effectKey, enabledEffect)
        g.e_2.a
        composerImpl.T(-2068013981)
        // Owner lookup order is: the g.e_2.a value first, then an owner reached from the view
        // through E2.k_2 with f.E_2.f and f.E_2.g, then the context chain.
        var owner = composerImpl.k(g.e_2.a) as f.D_2?
        composerImpl.T(1680121597)
        if (owner == null) {
            val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
            owner = E2.k_2.N(E2.k_2.P(E2.k_2.O(view, f.E_2.f), f.E_2.g)) as f.D_2?
        }
        composerImpl.p(false)
        if (owner == null) {
            // Walk up the context wrappers looking for an owner.
            var ownerContext: Context? = null
            var current = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context?
            while (current is ContextWrapper) {
                if (current is f.D_2) {
                    ownerContext = current
                    break
                }
                current = current.baseContext
            }
            owner = ownerContext as f.D_2?
        }
        composerImpl.p(false)
        // With no owner from any of the three sources, composition fails with
        // IllegalStateException.
        if (owner == null) {
            throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        }
        val dispatcher = owner.a()
        val lifecycleOwner = composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.t_2
        composerImpl.T(-1071578150)
        // The function from D.i_2 receives the dispatcher, the lifecycle owner and the callback.
        // It is rebuilt when any of those three checks is true and is then passed to P.d_2.c.
        val registerChanged = composerImpl.f(dispatcher) or composerImpl.f(lifecycleOwner) or composerImpl.f(backCallback)
        var registerValue = composerImpl.I()
        if (registerChanged || registerValue == empty) {
            registerValue = D.i_2(dispatcher, lifecycleOwner, backCallback, 9)
            composerImpl.c0(registerValue)
        }
        val register = registerValue as Function1<Any?, Any?>
        composerImpl.p(false)
        P.d_2.c(lifecycleOwner, dispatcher, register, composerImpl)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = D.G_2(enabled, onBack, changed)
    }
}

/**
 * Builds a rect from a packed offset and a packed size.
 */
fun rectFromOffsetAndSize(offset: Long, size: Long): h0.d_2 {
    val left = h0.c_2.d(offset)
    val top = h0.c_2.e(offset)
    val offsetX = h0.c_2.d(offset)
    // right is left plus size's d component, and bottom is top plus size's b component. With
    // offset components 10 and 20 and size components 30 and 40, the rect is 10, 20, 40, 60.
    val right = h0.f_2.d(size) + offsetX
    val offsetY = h0.c_2.e(offset)
    val bottom = h0.f_2.b(size) + offsetY
    return h0.d_2(left, top, right, bottom)
}

/**
 * Registration form; the submit button is enabled once names and phone are filled in, the
 * email contains "@" and the password has at least 8 characters.
 */
fun RegisterScreen(onBack: x2.a_2, composer: Composer, changed: Int) {
    val composerImpl = composer as P.p_2
    composerImpl.U(781734290)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(onBack)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.M()
    } else {
        val repository = (composerImpl.k(z3.g_2.a) as t3.a_2).c
        val scopeValue = composerImpl.I()
        val empty = P.l_2.a
        val coroutineScope = ((if (scopeValue == empty) A0.Z_2.e(P.d_2.B(composerImpl), composerImpl) else scopeValue) as P.y_2).d
        composerImpl.S(-795698566)
        var roleValue = composerImpl.I()
        val neverEqual = P.V_2.i
        if (roleValue == empty) {
            // The role starts as "parent". isParent and isTeacher compare against the exact
            // strings "parent" and "teacher", so any other value makes both false.
            roleValue = P.d_2.N("parent", neverEqual)
            composerImpl.c0(roleValue)
        }
        val roleState = roleValue as P.c0_2
        var firstNameValue = g3.b_2.f(composerImpl, false, -795696684)
        if (firstNameValue == empty) {
            firstNameValue = P.d_2.N("", neverEqual)
            composerImpl.c0(firstNameValue)
        }
        val firstNameState = firstNameValue as P.c0_2
        var lastNameValue = g3.b_2.f(composerImpl, false, -795695020)
        if (lastNameValue == empty) {
            lastNameValue = P.d_2.N("", neverEqual)
            composerImpl.c0(lastNameValue)
        }
        val lastNameState = lastNameValue as P.c0_2
        var phoneValue = g3.b_2.f(composerImpl, false, -795693452)
        if (phoneValue == empty) {
            phoneValue = P.d_2.N("", neverEqual)
            composerImpl.c0(phoneValue)
        }
        val phoneState = phoneValue as P.c0_2
        var emailValue = g3.b_2.f(composerImpl, false, -795691884)
        if (emailValue == empty) {
            emailValue = P.d_2.N("", neverEqual)
            composerImpl.c0(emailValue)
        }
        val emailState = emailValue as P.c0_2
        var passwordValue = g3.b_2.f(composerImpl, false, -795690220)
        if (passwordValue == empty) {
            passwordValue = P.d_2.N("", neverEqual)
            composerImpl.c0(passwordValue)
        }
        val passwordState = passwordValue as P.c0_2
        var loadingValue = g3.b_2.f(composerImpl, false, -795688585)
        if (loadingValue == empty) {
            loadingValue = P.d_2.N(false, neverEqual)
            composerImpl.c0(loadingValue)
        }
        val loadingState = loadingValue as P.c0_2
        var errorValue = g3.b_2.f(composerImpl, false, -795686913)
        if (errorValue == empty) {
            errorValue = P.d_2.N(null, neverEqual)
            composerImpl.c0(errorValue)
        }
        val errorState = errorValue as P.c0_2
        composerImpl.p(false)
        // Only password length is measured, in UTF-16 units: "1234567" has length 7 and blocks
        // submission whatever the other fields hold, while "12345678" passes that test.
        val canSubmit = !F2.o_2.s0(firstNameState.value as String) && !F2.o_2.s0(lastNameState.value as String) &&
            !F2.o_2.s0(phoneState.value as String) && F2.o_2.k0(emailState.value as String, "@", false) &&
            (passwordState.value as String).length >= 8
        val base = b0.l_2.a
        val modifier = androidx.compose.foundation.layout.a_2.i(
            w.f_2.g(l2.z_2.J(androidx.compose.foundation.layout.c_2.b, l2.z_2.D(composerImpl))), 24f
        )
        val columnPolicy = w.w_2.a(w.n_2.c, b0.b_2.p, composerImpl, 0)
        val columnHash = composerImpl.P_3
        val columnLocals = composerImpl.m()
        val columnModifier = b0.a_2.d(composerImpl, modifier)
        val constructor = z0.j.b
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        val setMeasurePolicy = z0.j.f
        P.d_2.X(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = z0.j.e
        P.d_2.X(composerImpl, columnLocals, setLocals)
        val setHash = z0.j.g
        if (composerImpl.O || composerImpl.I() != columnHash) {
            g3.b_2.o(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = z0.j.d
        P.d_2.X(composerImpl, columnModifier, setModifier)
        TitleWithSubtitle("Create your account", "Parents book lessons for their children. Teachers apply to teach.", composerImpl, 54)
        val typography = z5.a
        O4.b(
            "I am a", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.k(typography) as y5).m,
            composerImpl, 6, 0, 65534
        )
        val spacing = 8f
        // A row spaced by w.n_2.g(8f) holds both role options. It reuses the constructor and the X
        // setters of the column and closes with its own p(true) before the text fields.
        val rowPolicy = w.k0_2.b(w.n_2.g(spacing), b0.b_2.m, composerImpl, 6)
        val rowHash = composerImpl.P_3
        val rowLocals = composerImpl.m()
        val rowModifier = b0.a_2.d(composerImpl, base)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        P.d_2.X(composerImpl, rowPolicy, setMeasurePolicy)
        P.d_2.X(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.I() != rowHash) {
            g3.b_2.o(rowHash, composerImpl, rowHash, setHash)
        }
        P.d_2.X(composerImpl, rowModifier, setModifier)
        val isParent = (roleState.value as String?) == "parent"
        composerImpl.S(93495494)
        var selectParentValue = composerImpl.I()
        if (selectParentValue == empty) {
            // x3.c_2 with 0 and with 1 builds the two role setters over the same roleState, each
            // only when nothing is stored yet.
            selectParentValue = x3.c_2(roleState, 0)
            composerImpl.c0(selectParentValue)
        }
        val selectParent = selectParentValue as x2.a_2
        composerImpl.p(false)
        M.e0_2.a(isParent, selectParent, x3.j.e, null, false, null, null, null, null, null, null, null, composerImpl, 432, 0)
        val isTeacher = (roleState.value as String?) == "teacher"
        composerImpl.S(93499079)
        var selectTeacherValue = composerImpl.I()
        if (selectTeacherValue == empty) {
            selectTeacherValue = x3.c_2(roleState, 1)
            composerImpl.c0(selectTeacherValue)
        }
        val selectTeacher = selectTeacherValue as x2.a_2
        composerImpl.p(false)
        M.e0_2.a(isTeacher, selectTeacher, x3.j.f, null, false, null, null, null, null, null, null, null, composerImpl, 432, 0)
        composerImpl.p(true)
        // The value returned by g3.b_2.h for each state becomes that field's text. The first call
        // uses 12f, the following ones 8f, and the loading read further down uses 16f.
        val firstName = g3.b_2.h(base, 12f, composerImpl, firstNameState) as String
        composerImpl.S(793402086)
        var onFirstNameValue = composerImpl.I()
        if (onFirstNameValue == empty) {
            onFirstNameValue = A3.f_2(firstNameState, 10)
            composerImpl.c0(onFirstNameValue)
        }
        val onFirstNameChange = onFirstNameValue as Function1<Any?, Any?>
        composerImpl.p(false)
        z3.g_2.d(firstName, onFirstNameChange, "First name", null, 0, false, false, null, false, composerImpl, 432, 504)
        val lastName = g3.b_2.h(base, spacing, composerImpl, lastNameState) as String
        composerImpl.S(793405285)
        var onLastNameValue = composerImpl.I()
        if (onLastNameValue == empty) {
            onLastNameValue = A3.f_2(lastNameState, 11)
            composerImpl.c0(onLastNameValue)
        }
        val onLastNameChange = onLastNameValue as Function1<Any?, Any?>
        composerImpl.p(false)
        z3.g_2.d(lastName, onLastNameChange, "Last name", null, 0, false, false, null, false, composerImpl, 432, 504)
        val phone = g3.b_2.h(base, spacing, composerImpl, phoneState) as String
        composerImpl.S(793408322)
        var onPhoneValue = composerImpl.I()
        if (onPhoneValue == empty) {
            onPhoneValue = A3.f_2(phoneState, 12)
            composerImpl.c0(onPhoneValue)
        }
        val onPhoneChange = onPhoneValue as Function1<Any?, Any?>
        composerImpl.p(false)
        z3.g_2.d(phone, onPhoneChange, "Phone number", null, 4, false, false, null, false, composerImpl, 25008, 488)
        val email = g3.b_2.h(base, spacing, composerImpl, emailState) as String
        composerImpl.S(793412482)
        var onEmailValue = composerImpl.I()
        if (onEmailValue == empty) {
            onEmailValue = A3.f_2(emailState, 13)
            composerImpl.c0(onEmailValue)
        }
        val onEmailChange = onEmailValue as Function1<Any?, Any?>
        composerImpl.p(false)
        z3.g_2.d(email, onEmailChange, "Email", null, 6, false, false, null, false, composerImpl, 25008, 488)
        val password = g3.b_2.h(base, spacing, composerImpl, passwordState) as String
        composerImpl.S(793416517)
        var onPasswordValue = composerImpl.I()
        if (onPasswordValue == empty) {
            onPasswordValue = A3.f_2(passwordState, 14)
            composerImpl.c0(onPasswordValue)
        }
        val onPasswordChange = onPasswordValue as Function1<Any?, Any?>
        composerImpl.p(false)
        z3.g_2.d(password, onPasswordChange, "Password", null, 0, true, false, "At least 8 characters", false, composerImpl, 12779952, 344)
        composerImpl.S(793420048)
        // The teacher note is composed only while roleState holds "teacher", but the S and
        // p(false) pair around it runs either way.
        if ((roleState.value as String?) == "teacher") {
            w.f_2.a(composerImpl, androidx.compose.foundation.layout.c_2.d(base, spacing))
            val captionStyle = (composerImpl.k(typography) as y5).k
            O4.b(
                "After signing up, finish your application (ID, police clearance, CV) on the Tutorio website. You can start teaching once approved.",
                null, (composerImpl.k(M.p0_2.a) as M.n0).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                captionStyle, composerImpl, 6, 0, 65530
            )
        }
        composerImpl.p(false)
        z3.g_2.e(errorState.value as String?, composerImpl, 0)
        val loading = g3.b_2.h(base, 16f, composerImpl, loadingState) as Boolean
        composerImpl.S(793438049)
        val callbackChanged = composerImpl.h(coroutineScope) or composerImpl.h(repository)
        var onSubmitValue = composerImpl.I()
        // The handler captures email, password, role, first name, last name and phone, plus the
        // loading and error states, the scope and the repository. It is rebuilt only when the
        // scope or repository check is true or nothing is stored.
        if (callbackChanged || onSubmitValue == empty) {
            val submit = x3.a_2(
                coroutineScope, loadingState, errorState, repository, emailState, passwordState, roleState,
                firstNameState, lastNameState, phoneState
            )
            composerImpl.c0(submit)
            onSubmitValue = submit
        }
        val onSubmit = onSubmitValue as x2.a_2
        composerImpl.p(false)
        z3.g_2.h("Create account", onSubmit, null, canSubmit, loading, null, composerImpl, 6, 36)
        D3_2.j(
            onBack, androidx.compose.foundation.layout.c_2.c(base, 1.0F), false, null, null, null, null, null, null,
            x3.j.g, composerImpl, (dirty and 0xe) or 0x30000030, 508
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = A3.h_2(onBack, changed, 5)
    }
}

/**
 * Picks the offset on the preferred side if it fits, else the other side, else the nearest edge.
 */
fun clampOffset(x: Int, size: Int, windowSize: Int, isLeft: Boolean): Int {
    // Example with windowSize 400 and size 50: isLeft with x 100 returns 100 because 350 > 100.
    // Not isLeft with x 30 fails 50 <= 30, and the second test, 350 > 30, then returns 30.
    if (size < windowSize) {
        if (if (!isLeft) size <= x else windowSize - size > x) {
            return if (isLeft) x else x - size
        }
        if (if (isLeft) size <= x else windowSize - size > x) {
            return if (!isLeft) x else x - size
        }
        // When size fits the window but neither side fits, not isLeft gives 0 and isLeft falls
        // through to windowSize - size. For example, window 100, size 60, x 50 and isLeft return
        // 40.
        if (!isLeft) {
            return 0
        }
    } else if (isLeft) {
        return 0
    }
    return windowSize - size
}

/**
 * Same call as clipToBounds, but with the given shape and a different last integer;
 * AnimatedContent uses clipToBounds for its size animation.
 */
fun Modifier.clipWithShape(shape: i0.O_2): Modifier =
    androidx.compose.ui.graphics.a_2.b(this, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, shape, true, 124927)

fun Modifier.clipToBounds(): Modifier =
    androidx.compose.ui.graphics.a_2.b(this, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, true, 126975)

/**
 * Adds a composable destination for the route; bit 2 of [mask] selects an empty deep-link list.
 */
fun t1.C_2.addComposableDestination(
    destination: String,
    deepLinks: List<t1.e_2>?,
    content: X.a_2,
    mask: Int
) {
    // Only the bit with value 2 is tested. When it is clear, deepLinks must be non-null, or the !!
    // in the loop throws NullPointerException.
    val resolvedDeepLinks: List<t1.e_2>? = if ((mask and 2) != 0) l2.u_2.d as List<t1.e_2> else deepLinks
    val provider = this.f
    // The navigator is looked up from this.f by the class of u1.i_2 and cast, so the provider must
    // hold that type or the cast fails.
    val navigator = provider.b(t1.f_2.e(u1.i_2::class.java)) as u1.i_2
    val dest = u1.j(navigator, destination, content)

    for (deepLink in resolvedDeepLinks!!) {
        dest.c.put(deepLink.a, deepLink.b)
    }
    // h through l are cleared on the new destination before dest.a() is appended to this.h, so
    // only the route, content and deep links carry into it.
    dest.h = null
    dest.i = null
    dest.j = null
    dest.k = null
    dest.l = null

    this.h.add(dest.a())
}

fun checkToIndexBounds(toIndex: Int, size: Int) {
    // toIndex equal to size is accepted: for size 5, toIndex 5 passes and 6 throws. Negative
    // values and any fromIndex are not checked here.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/** Looks up the system emoji font provider and builds its font request. */
fun findEmojiFontProvider(context: Context): m1.q_2? {
    // The SDK 28 split changes only which helper reads the package signatures later through n.
    val signatureHelper: androidx.lifecycle.L_2 =
        if (Build.VERSION.SDK_INT >= 28) m1.c_2(11) else androidx.lifecycle.L_2(11)
    val packageManager = context.packageManager
    u0_2.g(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    // Providers are scanned in the order returned. Entries without providerInfo, or whose
    // application lacks FLAG_SYSTEM, are skipped, and running out of entries sets providerInfo
    // back to null.
    val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
    var providerInfo: ProviderInfo?
    while (true) {
        if (!iterator.hasNext()) {
            providerInfo = null
            break
        }
        providerInfo = iterator.next().providerInfo
        if (providerInfo == null) {
            continue
        }
        val applicationInfo = providerInfo.applicationInfo
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            // Use the first content provider that is in the system image.
            break
        }
    }
    val providerConfig: g1.c_2? = if (providerInfo != null) {
        try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            val signatures = signatureHelper.n(packageManager, packageName)
            // Every signature of the package goes into one inner list, so the request carries a
            // single certificate set wrapped by singletonList.
            val certs = ArrayList<ByteArray>()
            for (signature in signatures) {
                certs.add(signature.toByteArray())
            }
            val equalities: List<List<ByteArray>> = Collections.singletonList(certs)
            g1.c_2(authority, packageName, "emojicompat-emoji-font", equalities)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    // null is returned when no system provider exists or its signatures could not be read.
    return if (providerConfig != null) m1.q_2(m1.p_2(context, providerConfig)) else null
}

/**
 * Before API 28, tracks key events per view and reports whether a key-up belongs to a view that
 * captured the matching key-down.
 */
fun dispatchKeyTracking(view: View, keyEvent: KeyEvent): Boolean {
    i1.o_2.a
    val sdk = Build.VERSION.SDK_INT
    var handled = false
    // On API 28 and above nothing is tracked and the result is always false.
    if (sdk < 28) {
        i1.n_2.d
        var tracker = view.getTag(2131034189) as i1.n_2?
        var target: Reference<*>? = null
        // The tracker is created lazily and stored as a tag on the view, so each view keeps its
        // own event reference and key map across calls.
        if (tracker == null) {
            tracker = i1.n_2()
            tracker.a = null
            tracker.b = null
            tracker.c = null
            view.setTag(2131034189, tracker)
        }
        val lastEvent = tracker.c
        // An event that is the same instance as the one held in tracker.c returns false without
        // touching the map.
        if (lastEvent == null || lastEvent.get() != keyEvent) {
            // Remember the event so the same instance is only handled once.
            tracker.c = WeakReference(keyEvent)
            if (tracker.b == null) {
                tracker.b = SparseArray()
            }
            val tracked = tracker.b
            // On a key-up, the entry for that key code is taken and removed; for other actions it
            // is only looked up, so it stays until a key-up arrives.
            if (keyEvent.action == KeyEvent.ACTION_UP) {
                val index = tracked.indexOfKey(keyEvent.keyCode)
                if (index >= 0) {
                    target = tracked.valueAt(index) as WeakReference<*>?
                    tracked.removeAt(index)
                }
            }
            if (target == null) {
                target = tracked.get(keyEvent.keyCode) as WeakReference<*>?
            }
            if (target != null) {
                val targetView = target.get() as View?
                if (targetView != null && targetView.isAttachedToWindow) {
                    val listeners = targetView.getTag(2131034190) as ArrayList<*>?
                    if (listeners != null) {
                        val last = listeners.size - 1
                        if (last >= 0) {
                            throw ClassCastException()
                        }
                    }
                }
                // handled becomes true whenever an entry was found, even if its view has been
                // collected or detached.
                handled = true
            }
        }
    }
    return handled
}

/** Remembers a fling behavior whose decay depends on the current density. */
fun rememberFlingBehavior(composer: Composer): t.n_2 {
    p.X_2.a
    val localDensity = M0_2.f
    val composerImpl = composer as P.p_2
    val density = composerImpl.k(localDensity) as U0.b_2
    // The decay is rebuilt only when the check on density.c() is true or nothing is stored. The
    // behavior is rebuilt only when the decay check is true, so a density change reaches the
    // behavior through the decay.
    val densityChanged = composerImpl.c(density.c())
    var decayValue = composerImpl.I()
    val empty = P.l_2.a
    if (densityChanged || decayValue == empty) {
        val spline = p.W_2(density)
        decayValue = q.y_2(spline)
        composerImpl.c0(decayValue)
    }
    val decay = decayValue as q.y_2
    val decayChanged = composerImpl.f(decay)
    var behaviorValue = composerImpl.I()
    if (decayChanged || behaviorValue == empty) {
        behaviorValue = t.n_2(decay)
        composerImpl.c0(behaviorValue)
    }
    return behaviorValue as t.n_2
}

/**
 * Maps the content behind the uri read-only; returns null if it cannot be opened or read.
 */
fun mapFileReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        // A null descriptor yields null. FileNotFoundException, being an IOException, also yields
        // null, while other exceptions such as SecurityException propagate.
        val pfd = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
        // Both use blocks close the stream and the descriptor on return. The mapped buffer stays
        // valid because a java.nio mapping does not depend on its channel staying open.
        pfd.use { descriptor ->
            val fis = FileInputStream(descriptor.fileDescriptor)
            fis.use { stream ->
                val channel = stream.channel
                // The whole file from offset 0 is mapped, so an empty file gives a zero-capacity
                // buffer. A size above Integer.MAX_VALUE makes map throw IllegalArgumentException,
                // which is not caught here.
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        return null
    }
}

/**
 * Stores the surrounding text in the extras, trimmed to at most 2048 characters around the
 * selection; password fields expose none.
 */
fun EditorInfo.setSurroundingText(text: CharSequence) {
    // From Android R the work goes to f1.a_2.f. The inner branch repeats the same test, so below R
    // only the manual trimming path runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        f1.a_2.f(this, text)
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            f1.a_2.f(this, text)
        } else {
            // A reversed selection is normalised: start 10 and end 4 give surroundingStart 4 and
            // surroundingEnd 10.
            val surroundingStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
            val surroundingEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
            val length = text.length
            // A negative start, or an end past the text's length, stores null text with a 0..0
            // selection.
            if (surroundingStart >= 0 && surroundingEnd <= length) {
                val variation = inputType and 0xfff
                // Text, web and number password inputs do not expose surrounding text.
                if (variation != 129 && variation != 225 && variation != 18) {
                    // Text of up to 2048 characters is stored whole, with the selection positions
                    // unchanged.
                    if (length <= MEMORY_EFFICIENT_TEXT_LENGTH) {
                        putSurroundingTextExtras(this, text, surroundingStart, surroundingEnd)
                    } else {
                        val selectionLength = surroundingEnd - surroundingStart
                        // A selection longer than half the limit is dropped.
                        val textSelectionLength = if (selectionLength > MEMORY_EFFICIENT_TEXT_LENGTH / 2) 0 else selectionLength
                        val textAfterLength = text.length - surroundingEnd
                        // Example: length 5000, selection 3000 to 3100. Then availableChars is
                        // 1948, 80% of it is 1558, trimAfter is min(1900, 390) = 390 and
                        // trimBefore is 1558, so the kept text is 1442 to 3490 (2048 characters)
                        // with head 1558 and tail 1658.
                        val availableChars = MEMORY_EFFICIENT_TEXT_LENGTH - textSelectionLength
                        // At most 80% of the room goes before the selection. After-text is capped
                        // by what exists, and trimBefore then takes whatever room trimAfter left
                        // unused.
                        var trimAfter = min(
                            textAfterLength,
                            availableChars - min(surroundingStart, (availableChars * 0.8).toInt())
                        )
                        var trimBefore = min(surroundingStart, availableChars - trimAfter)
                        var trimStart = surroundingStart - trimBefore
                        // Do not split surrogate pairs.
                        if (Character.isLowSurrogate(text[trimStart])) {
                            trimStart++
                            trimBefore--
                        }
                        if (Character.isHighSurrogate(text[surroundingEnd + trimAfter - 1])) {
                            trimAfter--
                        }
                        val selectionEnd = trimBefore + textSelectionLength
                        val finalEnd = selectionEnd + trimAfter

                        // When the selection was dropped, the before and after parts are joined,
                        // and head and tail both equal trimBefore, leaving an empty selection
                        // between them.
                        val surroundingText =
                            if (textSelectionLength != selectionLength) {
                                TextUtils.concat(
                                    text.subSequence(trimStart, trimStart + trimBefore),
                                    text.subSequence(surroundingEnd, trimAfter + surroundingEnd)
                                )
                            } else {
                                text.subSequence(trimStart, finalEnd + trimStart)
                            }
                        // Head and tail are offsets into the trimmed text, not into the original
                        // text.
                        putSurroundingTextExtras(this, surroundingText, trimBefore, selectionEnd)
                    }
                } else {
                    putSurroundingTextExtras(this, null, 0, 0)
                }
            } else {
                putSurroundingTextExtras(this, null, 0, 0)
            }
        }
    }
}

/**
 * Enables or disables stylus handwriting; the flag is always stored in the extras as well.
 */
fun EditorInfo.setStylusHandwritingEnabled(enabled: Boolean) {
    f1.b_2.a
    // From SDK 35, k1.a_2.a is called directly.
    if (Build.VERSION.SDK_INT >= 35) {
        k1.a_2.a(this, enabled)
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Preview builds of the next release already support it.
            val codeName = Build.VERSION.CODENAME
            // Between SDK 34 and 35, only a build whose codename is not "REL" and sorts at or
            // after VANILLAICECREAM case-insensitively gets the call; "VanillaIceCream" itself
            // compares equal and qualifies.
            if ("REL" != codeName) {
                val codeNameVic = "VanillaIceCream"
                if (codeName.uppercase(Locale.ROOT)
                        .compareTo(codeNameVic.uppercase(Locale.ROOT)) >= 0
                ) {
                    k1.a_2.a(this, enabled)
                }
            }
        }
    }
    // The extra is written on every SDK level, with a Bundle created first when extras is null.
    if (this.extras == null) this.extras = Bundle()
    this.extras.putBoolean(EXTRA_STYLUS_HANDWRITING_ENABLED, enabled)
}

/**
 * Writes the surrounding text and the selection bounds into the editor's extras.
 */
fun putSurroundingTextExtras(
    editorInfoCompat: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int
) {
    if (editorInfoCompat.extras == null) editorInfoCompat.extras = Bundle()
    var content: CharSequence? = null
    // Non-null text is copied into a SpannableStringBuilder. Null text stores null under the text
    // key, while head and tail are still written.
    if (text != null) content = SpannableStringBuilder(text)
    editorInfoCompat.extras.putCharSequence(
        EXTRA_SURROUNDING_TEXT, content
    )
    editorInfoCompat.extras.putInt(EXTRA_SELECTION_HEAD, selectionHead)
    editorInfoCompat.extras.putInt(EXTRA_SELECTION_TAIL, selectionEnd)
}

/**
 * Character budget for surrounding text below Android R; half of it, 1024, is the longest
 * selection kept.
 */
private val MEMORY_EFFICIENT_TEXT_LENGTH = 2048

private val EXTRA_STYLUS_HANDWRITING_ENABLED = "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED"

/**
 * The text, head and tail keys are written together only through putSurroundingTextExtras, so the
 * three always describe the same snapshot.
 */
private val EXTRA_SURROUNDING_TEXT = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT"

private val EXTRA_SELECTION_HEAD = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD"

private val EXTRA_SELECTION_TAIL = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END"

@JvmField
var enabled: Boolean = false

@JvmField
var cachedMethod: Method? = null
