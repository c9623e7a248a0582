/*
 * Draws the screens of the lesson-booking flow and holds small helpers for text layout, packed
 * numbers, TLS sessions and serial descriptors. Each screen takes the same path: read the app
 * container from CommonUi.LocalAppContainer, get its view model through i0_2.E with a remembered
 * initializer, collect the view model's state, then branch on that state to draw. Dialog flags,
 * loading flags and error text live in remembered slots that are shared with the lambdas built
 * beside them. The booking, lessons and cards screens all send payments through
 * PaymentPickerDialog, passing it a loader and a pick callback. The segment searches, range
 * update, lerp and packing helpers work only on their arguments, and creditCardIcon is a static
 * cache that is filled on first use.
 */
package app.booking.ui

import android.content.res.Resources
import android.graphics.Paint
import android.text.Layout
import android.util.Base64
import android.view.KeyEvent
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.crypto.tink.shaded.protobuf.i0_2
import common.CommonUi
import common.Loadable
import core.AppContainer
import format.Formats
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import model.Invoice
import app.data.model.Outstanding
import payment.PickerContent
import payment.PickerLoader
import payment.PickerParts
import payment.PickerRestart
import screens.AddChildAction
import screens.AddChildForm
import screens.ApiViewModelInit
import screens.BookActions
import screens.BookScreenRestart
import screens.BookState
import app.lessons.BookViewModel
import screens.BoundFunction
import screens.CallbackSlot
import screens.CardReturnEffect
import screens.CardSetupLoader
import screens.CardsList
import screens.CardsMessageEffect
import screens.CardsRestart
import app.ui.UiState
import screens.CardsViewModel
import screens.ChildRowContent
import screens.ChildrenState
import screens.ChildrenViewModel
import screens.ChipRowContent
import screens.ChipRowRestart
import screens.ContainerViewModelInit
import screens.DialogBody
import screens.DialogContent
import screens.ClassCardRestart
import screens.InvoiceDialogText
import screens.InvoicePaymentLoader
import screens.LessonsContent
import screens.LessonsMessageEffect
import screens.LessonsPaymentLoader
import screens.LessonsPaymentPick
import screens.LessonsRestart
import screens.LessonsState
import screens.LessonsViewModel
import screens.MessageEffect
import screens.OutstandingRestart
import screens.PaymentPick
import screens.QueryAction
import screens.RadioSlot
import screens.RetryAction
import screens.ScreenParts
import screens.SearchRestart
import screens.SectionContent
import screens.SelectableDates
import screens.SlotPicker
import screens.TeacherContent
import screens.TeacherRestart
import screens.TeacherSearchViewModel
import screens.TeacherViewModel
import screens.TextSlot
import screens.TitleRestart
import screens.ViewModelInit
import widgets.ComposableRestart
import widgets.DateButtonText
import widgets.DialogButtons
import widgets.DialogDismiss
import widgets.Lambdas
import widgets.OptionRestart
import widgets.SimpleRestart
import widgets.StateSetter
import widgets.TripleContent

@JvmField
var cachedIcon: i0.g_2? = null

@JvmField
var cachedPalette: i0.c_2? = null

@JvmField
var cachedShape: k0.b_2? = null

@JvmField
var bankIcon: o0.e_2? = null

@JvmField
var cardIcon: o0.e_2? = null

@JvmField
var cashIcon: o0.e_2? = null

/**
 * Stays null until buildCreditCardIcon first runs. After that it holds the built icon, and every
 * later call returns that same instance.
 */
@JvmField
var creditCardIcon: o0.e_2? = null

@JvmField
var calendarIcon: o0.e_2? = null

@JvmField
var clockIcon: o0.e_2? = null

@JvmField
var personIcon: o0.e_2? = null

// Binary search over segments by vertical position; a miss returns -(insertion point + 1).
fun findSegmentAtY(segments: ArrayList<I0.q_2>, y: Float): Int {
    // The binary search below needs segments sorted by f, with each segment covering the half-open
    // span from f up to g. Any y at or below zero maps to index 0 without a search, and this holds
    // even for an empty list.
    if (y <= 0.0f) {
        return 0
    }
    if (y >= (l2.m_2.e0(segments) as I0.q_2).g) {
        return l2.n_2.H(segments)
    }
    var high = segments.size - 1
    var low = 0
    while (low <= high) {
        // ushr keeps the midpoint non-negative even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val segment = segments[mid]
        // Example: with spans 0–10, 10–20 and 20–30 and y = 15, mid 1 has f 10 ≤ 15 < g 20, so 1
        // is returned. With spans 0–10 and 12–20 and y = 11, mid 0 has g 10 ≤ 11, so low becomes
        // 1. Then mid 1 has f 12 > 11, so high becomes 0, and the loop ends returning -(1 + 1) =
        // -2.
        val comparison = if (segment.f > y) 1 else if (segment.g <= y) -1 else 0
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    // low is the index where y would be inserted to keep the order. Encoding it as -(low + 1)
    // keeps every miss negative, including insertion point 0, which comes back as -1.
    return -(low + 1)
}

/**
 * Visits each non-empty segment in list order. It starts at the index binarySearchSegmentStart
 * finds for I0.J.e(range) and stops before the first segment whose b reaches I0.J.d(range).
 * Because the function is inline, a return inside action returns from the caller, and no lambda
 * object is allocated. The list must be sorted by b for the start lookup and the stop test to
 * agree.
 */
internal inline fun forEachSegment(
    segments: ArrayList<I0.q_2>,
    range: Long,
    action: (I0.q_2) -> Unit
) {
    var index = binarySearchSegmentStart(I0.J.e(range), segments)
    val size = segments.size
    while (index < size) {
        val segment = segments[index]
        // Stopping at the first b at or past the bound relies on the list being ordered, so later
        // segments are never examined.
        if (segment.b >= I0.J.d(range)) break
        // Empty segments are skipped.
        if (segment.b != segment.c) action.invoke(segment)
        index++
    }
}

/**
 * Ends in a throw on every path. Whatever V2.T_2.i does with serialName and serializer.a, the
 * trailing NullPointerException means the function never returns normally, so a caller may treat
 * the call as a dead end. decoder.c() runs first, before the base class is read.
 */
fun throwUnregisteredSerialName(serializer: R2.c_2, decoder: U2.a_2, serialName: String?) {
    decoder.c()
    val baseClass = serializer.a
    V2.T_2.i(serialName, baseClass)
    throw NullPointerException()
}

/**
 * Same shape as throwUnregisteredSerialName, but for encoding. After encoder.c() and
 * baseClass.c(value), the reported name is valueClass.b() of the value's runtime class, or
 * valueClass.toString() when that is null. Like the decoding variant, it always ends in a throw.
 */
fun throwUnregisteredValueClass(serializer: R2.c_2, encoder: X2.w_2, value: Any) {
    encoder.c()
    val baseClass = serializer.a
    baseClass.c(value)
    val valueClass = kotlin.jvm.internal.A_2.a(value.javaClass)
    val name = valueClass.b()
    V2.T_2.i(name ?: valueClass.toString(), baseClass)
    throw NullPointerException()
}

/**
 * Matches only the exact, case-sensitive protocol strings that SSLSession.getProtocol reports.
 * "TLSv1.2" gives TLS_1_2, while "tlsv1.2" or "TLSv1.4" throws IllegalArgumentException carrying
 * the raw name.
 */
fun tlsVersionFromJavaName(javaName: String): Z2.G_2 {
    val tlsVersion = when (javaName) {
        "SSLv3" -> Z2.G_2.SSL_3_0
        "TLSv1" -> Z2.G_2.TLS_1_0
        "TLSv1.1" -> Z2.G_2.TLS_1_1
        "TLSv1.2" -> Z2.G_2.TLS_1_2
        "TLSv1.3" -> Z2.G_2.TLS_1_3
        else -> throw IllegalArgumentException("Unexpected TLS version: ".concat(javaName))
    }
    return tlsVersion
}

@Throws(IOException::class)
fun handshakeFromSession(session: SSLSession): Z2.n_2 {
    val emptyCertificates = l2.u_2.d
    val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
    // A session reports these two NULL_WITH_NULL_NULL names before any cipher suite has been
    // negotiated, so no usable handshake exists yet.
    if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
        throw IOException("cipherSuite == ".concat(cipherSuite))
    }
    val suite = Z2.i_2.b.c(cipherSuite)
    val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
    // Checking for NONE before calling tlsVersionFromJavaName turns a session without a negotiated
    // protocol into an IOException instead of an IllegalArgumentException.
    if ("NONE" == protocol) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = tlsVersionFromJavaName(protocol)
    // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not authenticated.
    // That case is folded into the empty list rather than failing, so an unauthenticated peer
    // yields a handshake with no peer certificates.
    val peerCertificates: List<*> = try {
        val certificates = session.peerCertificates
        if (certificates != null) a3.b_2.m(*certificates) else emptyCertificates
    } catch (unused: SSLPeerUnverifiedException) {
        emptyCertificates
    }
    val localCertificates = session.localCertificates
    return Z2.n_2(
        tlsVersion,
        suite,
        if (localCertificates != null) a3.b_2.m(*localCertificates) else emptyCertificates,
        A0.p0_2(23, peerCertificates)
    )
}

/**
 * Builds the outlined credit-card vector once and caches it in creditCardIcon. The path has three
 * subpaths, separated by path.e() calls, with coordinates spanning x 2 to 22 and y 4 to 20. The
 * fill is one solid paint built from i0.t_2.b.
 */
fun buildCreditCardIcon(): o0.e_2 {
    // The cache check comes first, so the builder and the path are only allocated on the first
    // call.
    val icon = creditCardIcon
    if (icon != null) return icon

    val builder = o0.d_2("Outlined.CreditCard", false)
    val fill = i0.Q_2(i0.t_2.b)
    val path = P.W0(2)
    path.l(20.0f, 4.0f)
    path.j(4.0f, 4.0f)
    path.g(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f)
    path.j(2.0f, 18.0f)
    path.g(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
    path.i(16.0f)
    path.g(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
    path.j(22.0f, 6.0f)
    path.g(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
    path.e()
    path.l(20.0f, 18.0f)
    path.j(4.0f, 18.0f)
    path.r(-6.0f)
    path.i(16.0f)
    path.r(6.0f)
    path.e()
    path.l(20.0f, 8.0f)
    path.j(4.0f, 8.0f)
    path.j(4.0f, 6.0f)
    path.i(16.0f)
    path.r(2.0f)
    path.e()
    o0.d_2.a(builder, path.d, fill)
    val built = builder.b()
    // The icon is stored before returning, so the next call takes the early return above.
    creditCardIcon = built
    return built
}

/**
 * Gives the extra left shift needed when a left-to-right line (paragraph direction 1) is
 * ellipsized and Layout placed it starting left of zero; every other line gets 0. ellipsisX is
 * where the ellipsis starts, measured from lineLeft. xPosition adds the width of one ellipsis
 * character measured with paint, which gives the width of the visible text.
 */
fun computeEllipsisOffsetLeft(textLayout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = textLayout.getLineLeft(line)
    if (textLayout.getEllipsisCount(line) > 0 && textLayout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
        val lineStart = textLayout.getLineStart(line)
        val ellipsisX = textLayout.getPrimaryHorizontal(textLayout.getEllipsisStart(line) + lineStart) - lineLeft
        val xPosition = paint.measureText("\u2026") + ellipsisX
        // Example: width 100, lineLeft -20 and an ellipsis starting at x 50 give ellipsisX 70.
        // With an ellipsis 10 wide, xPosition is 80. Non-centred alignment returns 100 - 80 + 20 =
        // 40, and centred returns (100 - 80) / 2 + 20 = 30.
        return if (textLayout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER)
            (textLayout.width - xPosition) / 2.0f + Math.abs(lineLeft)
        else
            textLayout.width - xPosition + Math.abs(lineLeft)
    }
    return 0.0f
}

/**
 * Mirror of computeEllipsisOffsetLeft for right-to-left lines (paragraph direction -1) whose right
 * edge lies past the layout width. Here xPosition is the span from the ellipsis start to
 * lineRight, plus one ellipsis width. The first term, width minus lineRight, is negative whenever
 * this branch runs.
 */
fun computeEllipsisOffsetRight(textLayout: Layout, line: Int, paint: Paint): Float {
    if (textLayout.getEllipsisCount(line) > 0) {
        if (textLayout.getParagraphDirection(line) == -1 && textLayout.width < textLayout.getLineRight(line)) {
            val lineStart = textLayout.getLineStart(line)
            val primaryHorizontal = textLayout.getPrimaryHorizontal(textLayout.getEllipsisStart(line) + lineStart)
            val xPosition = paint.measureText("\u2026") + (textLayout.getLineRight(line) - primaryHorizontal)
            // Example: width 100, lineRight 120, ellipsis start 60 and an ellipsis 10 wide give
            // xPosition 70. Non-centred returns (100 - 120) - (100 - 70) = -50, and centred
            // returns -20 - 15 = -35.
            return (textLayout.width - textLayout.getLineRight(line)) - (if (textLayout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) (textLayout.width - xPosition) / 2.0f else textLayout.width - xPosition)
        }
    }
    return 0.0f
}

/**
 * Only the key code feeds the result. The event's action, meta state and repeat count are ignored,
 * so two events with the same key code map to the same Long.
 */
fun keyEventToLong(event: KeyEvent): Long {
    return com.google.crypto.tink.shaded.protobuf.g_2.h(event.keyCode)
}

fun getOrNull(config: G0.k_2, key: G0.w_2): Any? {
    return config.d.get(key)
}

/**
 * The Double is narrowed to Float before packing, so any precision beyond Float is lost.
 * 4294967296L is 1L shl 32, which puts 1 in the high word. Example: 16.0 has float bits
 * 0x41800000, giving 0x1_41800000.
 */
fun doubleToPackedSp(value: Double): Long {
    return packSp(value.toFloat(), 4294967296L)
}

/**
 * Packs the same way as doubleToPackedSp. Int values beyond 2^24 in magnitude are rounded by the
 * Float conversion, so 16777217 packs as 16777216.
 */
fun intToPackedSp(value: Int): Long {
    return packSp(value.toFloat(), 4294967296L)
}

/**
 * Maps KeyEvent.ACTION_DOWN (0) to 2 and ACTION_UP (1) to 1. Any other action, such as
 * ACTION_MULTIPLE, gives 0.
 */
fun toPressState(event: KeyEvent): Int {
    return when (event.action) {
        0 -> 2
        1 -> 1
        else -> 0
    }
}

/**
 * Tests only bits 32 to 39. A value packed by packSp with type 1L shl 32 reports false, a value
 * whose high word is zero reports true, and bits 40 and up never change the answer.
 */
fun isUnspecifiedType(type: Long): Boolean {
    return (type and 0xff00000000L) == 0L
}

/**
 * The result is not clamped. Fraction 0 gives start, 1 gives stop, and values outside 0..1
 * extrapolate: start 0, stop 10 and fraction 1.5 give 15.
 */
fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1 - fraction) * start
}

/**
 * Only the distance is scaled and rounded, then added to start. Math.round rounds halves toward
 * positive infinity. So start 0, stop 3, fraction 0.5 gives 0 + round(1.5) = 2, while start 3,
 * stop 0 gives 3 + round(-1.5) = 3 - 1 = 2. toInt truncates the Long that Math.round returns.
 */
fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

// The unit type sits in the high bits, the float bits in the low 32 bits.
fun packSp(value: Float, type: Long): Long {
    // The mask stops sign extension. -1f has bits 0xBF800000, which toLong widens to
    // 0xFFFFFFFFBF800000 and which would overwrite the type. Masked, it stays 0x00000000BF800000,
    // so OR-ing in the type leaves the high word intact. The type must have its low 32 bits clear.
    return type or (value.toBits().toLong() and 0xffffffffL)
}

/**
 * Reads Base64 certificate lists from an array resource and returns one inner list of decoded
 * bytes per certificate set. An id of 0 and an empty array both give an empty list. The TypedArray
 * is recycled in the finally block on every exit. That includes the early return for an empty
 * array and any exception Base64.decode throws on malformed input.
 */
fun readCertificates(resources: Resources, id: Int): List<List<ByteArray>> {
    if (id == 0) {
        return Collections.emptyList()
    }
    val array = resources.obtainTypedArray(id)
    val result: ArrayList<List<ByteArray>>
    try {
        if (array.length() == 0) {
            return Collections.emptyList()
        }
        result = ArrayList()
        // Type 1 is a reference: the array lists further string arrays.
        if (array.getType(0) == 1) {
            var index = 0
            while (index < array.length()) {
                val resourceId = array.getResourceId(index, 0)
                // Entries whose resource id resolves to 0 are skipped, so the result can be
                // shorter than the array.
                if (resourceId != 0) {
                    val stringArray = resources.getStringArray(resourceId)
                    val certificates = ArrayList<ByteArray>()
                    for (encoded in stringArray) {
                        // Flag 0 is Base64.DEFAULT.
                        certificates.add(Base64.decode(encoded, 0))
                    }
                    result.add(certificates)
                }
                index++
            }
        } else {
            // A plain string array forms a single set, so the result then has exactly one inner
            // list.
            val stringArray = resources.getStringArray(id)
            val certificates = ArrayList<ByteArray>()
            for (encoded in stringArray) {
                certificates.add(Base64.decode(encoded, 0))
            }
            result.add(certificates)
        }
    } finally {
        array.recycle()
    }
    return result
}

/**
 * The impl.S call is matched by impl.p(false) before returning. In between, the holder is obtained
 * and its c field is set from impl.k(Y.l_2.a), so the returned holder always carries that value.
 */
fun rememberStateHolder(composer: Composer?): Y.g_2 {
    val impl = composer as P.p_2
    impl.S(-796080049)
    val holder = h3.k_2.P(arrayOf<Any>(), Y.g_2.d, null, Y.h_2.e, impl, 3072, 4) as Y.g_2
    holder.c = impl.k(Y.l_2.a) as Y.j
    impl.p(false)
    return holder
}

/**
 * Adjusts a range after the span deleted is removed. start comes from I0.J.e, end from I0.J.d, and
 * the shift amount from I0.J.c(deleted). A range that ends at or before the start of the deletion
 * is returned unchanged, for example range 1–3 with deleted 5–8.
 */
fun updateRangeAfterDelete(range: Long, deleted: Long): Long {
    var start = I0.J.e(range)
    var end = I0.J.d(range)
    // Overlap test for half-open spans: they overlap when each begins before the other ends. Range
    // 5–10 and deleted 10–12 only touch, and since end 10 is not past the deletion start 10, they
    // fall through unchanged.
    if (I0.J.e(deleted) < I0.J.d(range) && I0.J.e(range) < I0.J.d(deleted)) {
        // The deletion covers the whole range: range 5–10 inside deleted 3–12 collapses to the
        // empty range at 3.
        if (I0.J.e(deleted) <= I0.J.e(range) && I0.J.d(range) <= I0.J.d(deleted)) {
            start = I0.J.e(deleted)
            end = start
        } else if (I0.J.e(range) <= I0.J.e(deleted) && I0.J.d(deleted) <= I0.J.d(range)) {
            // The range contains the deletion, so start stays and only end moves back by
            // I0.J.c(deleted).
            end -= I0.J.c(deleted)
        } else {
            val deletedStart = I0.J.e(deleted)
            // Partial overlap. When the deletion begins after start, it cuts the tail: range 5–10
            // with deleted 8–12 becomes 5–8. Otherwise it cuts the head, so start moves to the
            // deletion start and end moves back by I0.J.c(deleted).
            if (start >= I0.J.d(deleted) || deletedStart > start) {
                end = I0.J.e(deleted)
            } else {
                start = I0.J.e(deleted)
                end -= I0.J.c(deleted)
            }
        }
    } else if (end > I0.J.e(deleted)) {
        // There is no overlap but the range lies past the deletion start, so the whole range
        // shifts back by I0.J.c(deleted).
        start -= I0.J.c(deleted)
        end -= I0.J.c(deleted)
    }
    return a.a_2.J(start, end)
}

/**
 * Draws a column with a title, the email, the caller's extraContent and a full-width log-out
 * button 52 high. Each argument owns a slot of changed: email uses 2 for same and 4 for different,
 * onLogout uses 16 or 32, and extraContent uses 128 or 256. A slot that is already non-zero in
 * changed is kept as given instead of being compared again.
 */
fun AccountSection(email: String, onLogout: x2.a_2, extraContent: x2.d_2, composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(-37148022)
    var dirty = if ((changed and 6) == 0) (if (impl.f(email)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(onLogout)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(extraContent)) 256 else 128)
    }
    // 0x93 keeps bit 0 and each slot's same bit. With all three unchanged the value is 2 + 16 +
    // 128 = 146, and if impl.z() agrees the body is skipped. If email differed, dirty is 4 | 16 |
    // 128 = 148, and 148 and 0x93 is 144, so the body runs.
    if ((dirty and 0x93) == 146 && impl.z()) {
        impl.M()
    } else {
        val base = b0.l_2.a
        val scrollable = l2.z_2.J(c_2.b, l2.z_2.D(impl))
        val spacing = 16f
        val padded = androidx.compose.foundation.layout.a_2.i(scrollable, spacing)
        val columnPolicy = w.w_2.a(w.n_2.c, b0.b_2.p, impl, 0)
        val columnKey = impl.P
        val columnLocals = impl.m()
        val columnModifier = b0.a_2.d(impl, padded)
        val factory = z0.j.b
        impl.W()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.f0()
        }
        // The layout node is filled in a fixed order: measure policy, composition locals, compound
        // key (only when new or changed), then modifier. The same sequence repeats for every
        // column and row in this file.
        P.d_2.X(impl, columnPolicy, z0.j.f)
        P.d_2.X(impl, columnLocals, z0.j.e)
        val setKey = z0.j.g
        if (impl.O || impl.I() != columnKey) {
            g3.b_2.o(columnKey, impl, columnKey, setKey)
        }
        P.d_2.X(impl, columnModifier, z0.j.d)
        SectionTitle("Account", null, impl, 6, 2)
        val gap = 8f
        w.f_2.a(impl, c_2.d(base, gap))
        val bodyStyle = (impl.k(M.z5.a) as M.y5).j
        M.O4.b(email, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, impl, dirty and 0xe, 0, 65534)
        w.f_2.a(impl, c_2.d(base, spacing))
        // extraContent receives its own slot moved down to slot 0. A different value of 256
        // becomes 256 shr 6 = 4, and 0xe keeps only bits 1 to 3.
        extraContent.invoke(impl, (dirty shr 6) and 0xe)
        w.f_2.a(impl, c_2.d(base, 24f))
        // The button receives onLogout's slot shifted down to slot 0 in the same way (32 shr 3 =
        // 4), ORed with the fixed 0x30000030.
        M.D3_2.h(onLogout, c_2.d(c_2.c(base, 1.0f), 52f), false, null, null, null, null, null, null, ScreenParts.logOutText, impl, ((dirty shr 3) and 0xe) or 0x30000030, 508)
        w.f_2.a(impl, c_2.d(base, gap))
        com.google.crypto.tink.shaded.protobuf.g_2.e(impl, 0)
        impl.p(true)
    }
    // The stored lambda captures the three arguments and the caller's changed mask, not the
    // computed dirty.
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = ComposableRestart(email, onLogout, extraContent, changed, 1)
    }
}

/**
 * Booking screen for one teacher. i0_2.E gets the key "book-<teacherId>", so teacherId 7 uses
 * "book-7" and each teacher has a separate instance in the owner. Drawing branches on BookState in
 * order: loading shows i0_2.g, an error shows CommonUi.ErrorState with a retry, and a missing
 * teacher draws nothing. Otherwise the screen shows either the booking form or the confirmation.
 * Each exit stores a BookScreenRestart whose last argument tells the paths apart: 1 loading, 2
 * error, 3 no teacher, 4 confirmation, and 0 for the form or a skip.
 */
fun BookScreen(teacherId: Int, onBookedWithCard: x2.a_2, onPrepay: x2.d_2, onSettleBalance: x2.a_2, composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(-1590838359)
    var dirty = if ((changed and 6) == 0) (if (impl.d(teacherId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(onBookedWithCard)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(onPrepay)) 256 else 128)
    }
    // onSettleBalance takes the fourth slot, with 1024 for same and 2048 for different.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(onSettleBalance)) 2048 else 1024)
    }
    // This is the usual skip test, negated. With all four slots same, the masked value is 2 + 16 +
    // 128 + 1024 = 1170, and only then, if impl.z() also holds, does the else branch skip.
    if ((dirty and 0x493) != 1170 || !impl.z()) {
        val api = (impl.k(CommonUi.LocalAppContainer) as AppContainer).api
        val key = "book-$teacherId"
        impl.S(913264478)
        // (dirty and 0xe) == 4 means teacherId was reported as different. So a new teacher or a
        // new api rebuilds the ViewModelInit; otherwise the stored one is reused, along with the
        // teacherId it captured.
        val initializerInvalid = impl.h(api) or ((dirty and 0xe) == 4)
        var initializer = impl.I()
        val empty = P.l_2.a
        if (initializerInvalid || initializer === empty) {
            initializer = ViewModelInit(teacherId, 2, api)
            impl.c0(initializer)
        }
        val initializerFunction = initializer as Function1<*, *>
        impl.p(false)
        impl.T(419377738)
        // Having no ViewModelStoreOwner in scope is a hard failure with IllegalStateException, not
        // a fallback.
        val owner = r1.b_2.a(impl) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelClass = kotlin.jvm.internal.A_2.a(BookViewModel::class.java)
        val initializers = o.b_2(1)
        initializers.a(kotlin.jvm.internal.A_2.a(BookViewModel::class.java), initializerFunction)
        val created = i0_2.E(viewModelClass, owner, key, initializers.b(),
            if (owner is androidx.lifecycle.j) owner.d() else q1.a_2.b, impl)
        impl.p(false)
        val viewModel = created as BookViewModel
        val state = P.d_2.w(viewModel.state, impl, 0)
        val rememberedScope = impl.I()
        // The scope holder is created on the first pass and read back on later ones. Its d field
        // is what PaymentPick captures below.
        val scope = ((if (rememberedScope === empty) A0.Z_2.e(P.d_2.B(impl), impl) else rememberedScope) as P.y_2).d
        impl.S(913268889)
        var datePickerSlot = impl.I()
        val policy = P.V_2.i
        if (datePickerSlot === empty) {
            datePickerSlot = P.d_2.N(false, policy)
            impl.c0(datePickerSlot)
        }
        // showDatePicker, paymentLoading and paymentError start as false, false and null. They are
        // handed to StateSetter and PaymentPick below and are read again when the date picker and
        // the payment dialog are drawn.
        val showDatePicker = datePickerSlot as P.c0_2
        var loadingSlot = g3.b_2.f(impl, false, 913270617)
        if (loadingSlot === empty) {
            loadingSlot = P.d_2.N(false, policy)
            impl.c0(loadingSlot)
        }
        val paymentLoading = loadingSlot as P.c0_2
        var errorSlot = g3.b_2.f(impl, false, 913272385)
        if (errorSlot === empty) {
            errorSlot = P.d_2.N(null, policy)
            impl.c0(errorSlot)
        }
        val paymentError = errorSlot as P.c0_2
        impl.p(false)
        val messages = i0_2.z(impl)
        impl.S(913275073)
        // The loading and error exits both close the group opened just before their check with
        // impl.p(false), then store their restart lambda and leave. The loading exit uses tag 1.
        if (bookState(state).loading) {
            i0_2.g(0, 0, 3, impl, null)
            impl.p(false)
            val restartScope = impl.t()
            if (restartScope != null) {
                restartScope.d = BookScreenRestart(teacherId, onBookedWithCard, onPrepay, onSettleBalance, changed, 1)
            }
            return
        }
        impl.p(false)
        impl.S(913276622)
        // On the error path the retry is BookActions(viewModel, 0), rebuilt only when the view
        // model instance changes.
        if (bookState(state).error != null) {
            val error = bookState(state).error!!
            impl.S(913278564)
            val retryInvalid = impl.h(viewModel)
            var retry = impl.I()
            if (retryInvalid || retry === empty) {
                retry = BookActions(viewModel, 0)
                impl.c0(retry)
            }
            impl.p(false)
            CommonUi.ErrorState(error, retry as x2.a_2, null, impl, 0)
            impl.p(false)
            val restartScope = impl.t()
            if (restartScope != null) {
                restartScope.d = BookScreenRestart(teacherId, onBookedWithCard, onPrepay, onSettleBalance, changed, 2)
            }
            return
        }
        impl.p(false)
        // Without a teacher nothing is drawn at all, and the restart tag is 3.
        val teacher = bookState(state).teacher
        if (teacher == null) {
            val restartScope = impl.t()
            if (restartScope != null) {
                restartScope.d = BookScreenRestart(teacherId, onBookedWithCard, onPrepay, onSettleBalance, changed, 3)
            }
            return
        }
        val invoice = bookState(state).invoice
        val recurring = bookState(state).recurring
        impl.S(913286946)
        val teacherName = teacher.name
        // The form shows while nothing recurring has been booked and the invoice is either absent
        // or payable. payable is compared with true, so a null payable counts as not payable.
        // Example: recurring null and an invoice with payable false lead to the confirmation
        // branch titled "You're booked!".
        if (recurring == null && (invoice == null || invoice.payable == true)) {
            impl.p(false)
            impl.S(913320950)
            if (invoice != null && invoice.payable == true) {
                val title = "Pay " + Formats.money(invoice.amount, invoice.currency) + " with"
                impl.S(913326082)
                val loaderInvalid = impl.h(api) or impl.f(invoice)
                var loader = impl.I()
                if (loaderInvalid || loader === empty) {
                    loader = InvoicePaymentLoader(api, invoice, null)
                    impl.c0(loader)
                }
                impl.p(false)
                val loading = paymentLoading.value as Boolean
                val errorText = paymentError.value as String?
                impl.S(913330359)
                // (dirty and 0x380) == 256 means onPrepay arrived as different, so the pick
                // callback that captures it is rebuilt.
                val pickInvalid = impl.h(scope) or impl.h(api) or impl.f(invoice) or ((dirty and 0x380) == 256)
                var onPick = impl.I()
                if (pickInvalid || onPick === empty) {
                    onPick = PaymentPick(scope, paymentLoading, paymentError, api, invoice, onPrepay)
                    impl.c0(onPick)
                }
                impl.p(false)
                // Only onBookedWithCard's slot is forwarded. Its bits 4 to 6, shifted left by 12,
                // land on bits 16 to 18, which is the onDismiss slot of PaymentPickerDialog. So 32
                // becomes 131072, the same different value PaymentPickerDialog uses for onDismiss,
                // and onBookedWithCard serves as the dialog's dismiss action.
                PaymentPickerDialog(title, loader as Function1<*, *>, loading, errorText, onPick as Function1<*, *>, onBookedWithCard, impl, (dirty shl 12) and 0x70000)
            }
            impl.p(false)
            val base = b0.l_2.a
            val scrollable = l2.z_2.J(c_2.b, l2.z_2.D(impl))
            val spacing = 16f
            val padded = androidx.compose.foundation.layout.a_2.i(scrollable, spacing)
            val columnPolicy = w.w_2.a(w.n_2.c, b0.b_2.p, impl, 0)
            val columnKey = impl.P
            val columnLocals = impl.m()
            val columnModifier = b0.a_2.d(impl, padded)
            val factory = z0.j.b
            impl.W()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.f0()
            }
            val setPolicy = z0.j.f
            P.d_2.X(impl, columnPolicy, setPolicy)
            val setLocals = z0.j.e
            P.d_2.X(impl, columnLocals, setLocals)
            val setKey = z0.j.g
            if (impl.O || impl.I() != columnKey) {
                g3.b_2.o(columnKey, impl, columnKey, setKey)
            }
            val setModifier = z0.j.d
            P.d_2.X(impl, columnModifier, setModifier)
            // The group opened here and the one opened at the next impl.S are both closed on
            // either branch of the children check. For the empty case they close one after the
            // other. Otherwise one closes before the fields and the other after the book button.
            impl.S(-697615145)
            SectionTitle("Book $teacherName", null, impl, 0, 2)
            val salePrice = teacher.salePrice
            // salePrice wins when present; otherwise price is shown.
            M.O4.b(A0.Z_2.k(Formats.money(salePrice ?: teacher.price, teacher.currency), " per lesson"), null, M.D3_2.o(impl).a, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131066)
            w.f_2.a(impl, c_2.d(base, spacing))
            impl.S(-1685072045)
            // With no children only the empty-state prompt is drawn, and none of the child,
            // subject, date, time, place or payment fields appear.
            if (bookState(state).children.isEmpty()) {
                CommonUi.EmptyState("Add a child first", "Add your children under Account before booking.", null, impl, 54, 4)
                impl.p(false)
                impl.p(false)
            } else {
                impl.p(false)
                M.O4.b("Child", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    M.D3_2.q(impl).h, impl, 6, 0, 65534)
                val gap = 8f
                val chipSpacing = w.n_2.g(gap)
                val childChips = X.b_2.c(894935662, SectionContent(state, viewModel, 1), impl)
                w.K.a(null, chipSpacing, null, 0, 0, null, childChips, impl, 1572912, 61)
                val sectionGap = 12f
                w.f_2.a(impl, c_2.d(base, sectionGap))
                M.O4.b("Subject", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    M.D3_2.q(impl).h, impl, 6, 0, 65534)
                val subjects: Collection<*> = teacher.subjects ?: l2.u_2.d
                // A teacher with no subjects, or a null list, still offers the single default
                // subject, so the subject row is never empty.
                val shownSubjects: Collection<*> = if (subjects.isEmpty()) i0_2.v("Quran Recitation") else subjects
                w.K.a(null, w.n_2.g(gap), null, 0, 0, null,
                    X.b_2.c(223424151, TripleContent(shownSubjects, viewModel, state, 2), impl), impl, 1572912, 61)
                w.f_2.a(impl, c_2.d(base, sectionGap))
                M.O4.b("Date", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    M.D3_2.q(impl).h, impl, 6, 0, 65534)
                impl.S(-1685035127)
                var openDatePicker = impl.I()
                // The open-picker setter depends only on the remembered showDatePicker slot, so it
                // is created once and never rebuilt.
                if (openDatePicker === empty) {
                    openDatePicker = StateSetter(showDatePicker, 8)
                    impl.c0(openDatePicker)
                }
                impl.p(false)
                M.D3_2.h(openDatePicker as x2.a_2, c_2.d(c_2.c(base, 1.0f), 52f), false, null, null, null, null, null, null,
                    X.b_2.c(601631425, DateButtonText(state, 5), impl), impl, 805306422, 508)
                w.f_2.a(impl, c_2.d(base, sectionGap))
                M.O4.b("Time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    M.D3_2.q(impl).h, impl, 6, 0, 65534)
                val zoneNote = A0.Z_2.u("Shown in your time (", Formats.zoneLabel(), ")")
                val noteStyle = M.D3_2.q(impl).l
                M.O4.b(zoneNote, null, M.D3_2.o(impl).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    noteStyle, impl, 0, 0, 65530)
                // While slots load the list is passed as null.
                val slots = if (bookState(state).slotsLoading) null else bookState(state).slots
                impl.S(-1685016971)
                var slotKey = impl.I()
                if (slotKey === empty) {
                    slotKey = Lambdas(5)
                    // Lambdas(5) is the key function passed with the slots list, and it too is
                    // created once.
                    impl.c0(slotKey)
                }
                impl.p(false)
                com.google.crypto.tink.shaded.protobuf.g_2.a(slots, null, slotKey as Function1<*, *>, null, "slots", null,
                    X.b_2.c(-1955038756, SlotPicker(messages, viewModel, state, 0), impl), impl, 1597824, 42)
                w.f_2.a(impl, c_2.d(base, sectionGap))
                M.O4.b("Where", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    M.D3_2.q(impl).h, impl, 6, 0, 65534)
                val rowPolicy = w.k0_2.b(w.n_2.g(gap), b0.b_2.m, impl, 6)
                val rowKey = impl.P
                val rowLocals = impl.m()
                val rowModifier = b0.a_2.d(impl, base)
                impl.W()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.f0()
                }
                P.d_2.X(impl, rowPolicy, setPolicy)
                P.d_2.X(impl, rowLocals, setLocals)
                if (impl.O || impl.I() != rowKey) {
                    g3.b_2.o(rowKey, impl, rowKey, setKey)
                }
                P.d_2.X(impl, rowModifier, setModifier)
                // Online and in-person are driven by one flag, with inPerson being its negation,
                // so exactly one of the two options shows as selected.
                val online = bookState(state).online
                impl.S(-1825659109)
                val onlineInvalid = impl.h(viewModel)
                var chooseOnline = impl.I()
                if (onlineInvalid || chooseOnline === empty) {
                    chooseOnline = BookActions(viewModel, 1)
                    impl.c0(chooseOnline)
                }
                impl.p(false)
                M.e0_2.a(online, chooseOnline as x2.a_2, ScreenParts.onlineText, null, false, null, null, null, null, null, null, null, impl, 384, 0)
                val inPerson = !bookState(state).online
                impl.S(-1825655140)
                val inPersonInvalid = impl.h(viewModel)
                var chooseInPerson = impl.I()
                if (inPersonInvalid || chooseInPerson === empty) {
                    chooseInPerson = BookActions(viewModel, 2)
                    impl.c0(chooseInPerson)
                }
                impl.p(false)
                M.e0_2.a(inPerson, chooseInPerson as x2.a_2, ScreenParts.inPersonText, null, false, null, null, null, null, null, null, null, impl, 384, 0)
                impl.p(true)
                w.f_2.a(impl, c_2.d(base, sectionGap))
                M.O4.b("Payment", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    M.D3_2.q(impl).h, impl, 6, 0, 65534)
                val card = bookState(state).card
                impl.S(-1684933626)
                // The charge-later option only exists when a card is saved. Example: brand null
                // and last4 "4242" give "Charge card •••• 4242 after the class", and a null last4
                // leaves just the dots.
                if (card != null) {
                    val chargeLater = bookState(state).chargeLater
                    val brand = card.brand ?: "card"
                    val last4 = card.last4
                    val chargeText = "Charge " + brand + " \u2022\u2022\u2022\u2022 " + (last4 ?: "") + " after the class"
                    impl.S(-1684924506)
                    val chargeInvalid = impl.h(viewModel)
                    var chooseCharge = impl.I()
                    if (chargeInvalid || chooseCharge === empty) {
                        chooseCharge = BookActions(viewModel, 3)
                        impl.c0(chooseCharge)
                    }
                    impl.p(false)
                    PaymentOption(chargeLater, chargeText, "Nothing is charged until the lesson is done.", chooseCharge as x2.a_2, impl, 384)
                }
                impl.p(false)
                // Pay now is selected whenever no card is saved, since charge-later cannot be
                // chosen then, or whenever chargeLater is off.
                val payNowSelected = card == null || !bookState(state).chargeLater
                impl.S(-1684915075)
                val payNowInvalid = impl.h(viewModel)
                var choosePayNow = impl.I()
                if (payNowInvalid || choosePayNow === empty) {
                    choosePayNow = BookActions(viewModel, 4)
                    impl.c0(choosePayNow)
                }
                impl.p(false)
                PaymentOption(payNowSelected, "Pay now", "Pay by card or PayPal. The class is confirmed once paid.", choosePayNow as x2.a_2, impl, 432)
                // The extra content is shown only while a saved card and charge-later are both
                // active, which is exactly when "Pay now" is not selected.
                androidx.compose.animation.a_2.d(card != null && bookState(state).chargeLater, null,
                    p.B_2.b(null, 0.0f, 3).a(p.B_2.a(i0_2.s(), 14)), p.B_2.c(null, 3).a(p.B_2.e(i0_2.s(), 14)),
                    null, X.b_2.c(292936091, TripleContent(messages, viewModel, state, 1), impl), impl, 1572870, 18)
                // With hasBalance, the panel built from SectionContent(onSettleBalance, 0, state)
                // is shown; otherwise errorMessage goes to CommonUi.ErrorText.
                if (bookState(state).hasBalance) {
                    impl.S(-691697525)
                    w.f_2.a(impl, c_2.d(base, sectionGap))
                    CommonUi.Panel(null, M.D3_2.m(M.D3_2.o(impl).y, impl),
                        X.b_2.c(-1960193999, SectionContent(onSettleBalance, 0, state), impl), impl, 384, 1)
                    impl.p(false)
                } else {
                    impl.S(-691258689)
                    CommonUi.ErrorText(bookState(state).errorMessage, impl, 0)
                    impl.p(false)
                }
                val errorMessage = (g3.b_2.h(base, 20, impl, state) as BookState).errorMessage
                impl.S(-1684862880)
                // errorMessage is the key passed to P.d_2.e along with MessageEffect. The effect
                // object itself is rebuilt when state or messages change.
                val messageInvalid = impl.f(state) or impl.h(messages)
                var showMessage = impl.I()
                if (messageInvalid || showMessage === empty) {
                    showMessage = MessageEffect(messages, state, null)
                    impl.c0(showMessage)
                }
                impl.p(false)
                P.d_2.e(impl, errorMessage, showMessage as x2.d_2)
                // The weekly label needs all three of weekly, a saved card and charge-later;
                // otherwise the button reads "Book lesson".
                val buttonText = if (bookState(state).weekly && card != null && bookState(state).chargeLater)
                    "Book weekly lessons" else "Book lesson"
                // ready, the fourth argument to PrimaryButton, needs a child, a subject and a slot
                // all chosen; any missing one makes it false.
                val ready = bookState(state).childId != null && bookState(state).subject != null
                        && bookState(state).slot != null
                val submitting = bookState(state).submitting
                val submitNote = bookState(state).submitNote
                impl.S(-1684851394)
                val bookInvalid = impl.h(viewModel)
                var book = impl.I()
                if (bookInvalid || book === empty) {
                    // book is a bound reference to BookViewModel.book(), built once per view model
                    // instance. Its descriptor string names the method that returns a Job.
                    book = BoundFunction(0, 2, BookViewModel::class.java, viewModel, "book", "book()Lkotlinx/coroutines/Job;")
                    impl.c0(book)
                }
                impl.p(false)
                CommonUi.PrimaryButton(buttonText, book as x2.a_2, null, ready, submitting, submitNote, impl, 0, 4)
                impl.p(false)
            }
            impl.p(true)
            if (showDatePicker.value as Boolean) {
                val zone = ZoneId.systemDefault()
                val today = LocalDate.now(zone)
                // The picker's initial selection is the booked date at start of day, converted
                // with UTC. This gives the UTC midnight millis of that calendar date whatever the
                // device zone. today comes from the system zone and goes to SelectableDates.
                val datePickerState = M.C1_2.o(bookState(state).date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), null,
                    SelectableDates(today, 0), impl, 14)
                impl.S(913592747)
                var closeDatePicker = impl.I()
                if (closeDatePicker === empty) {
                    closeDatePicker = StateSetter(showDatePicker, 7)
                    impl.c0(closeDatePicker)
                }
                impl.r()
                M.T0_2.a(closeDatePicker as x2.a_2, X.b_2.c(1372004130, DialogContent(datePickerState, viewModel, showDatePicker, 1), impl), null,
                    X.b_2.c(1107356640, DialogButtons(showDatePicker, 2), impl), null, 0.0f, null, null,
                    X.b_2.c(384582187, DialogBody(datePickerState, 1), impl), impl, 100666422)
            }
        } else {
            // For the confirmation text, the slot's own label is used when present. Otherwise the
            // slot's start is parsed and formatted in the system zone, an unparsable start gives
            // an empty time, and a missing slot leaves slotText empty.
            val slot = bookState(state).slot
            var slotText: String?
            if (slot != null) {
                val dateText = Formats.date(bookState(state).date)
                var timeText = slot.label
                if (timeText == null) {
                    val instant = Formats.parseInstant(slot.start)
                    timeText = if (instant != null) {
                        val zone = ZoneId.systemDefault()
                        ZonedDateTime.ofInstant(instant, zone).format(Formats.timeFormat) ?: ""
                    } else {
                        ""
                    }
                }
                slotText = A0.Z_2.l(dateText, " at ", timeText)
            } else {
                slotText = null
            }
            if (slotText == null) {
                slotText = ""
            }
            // A recurring result gets the weekly title and a count-based body. A single booking
            // gets "You're booked!" and a body naming the subject, teacher, slot time and zone.
            val title = if (recurring != null) "Weekly lessons booked" else "You're booked!"
            val body: String
            if (recurring != null) {
                val count = recurring.count
                val weekday = Formats.weekday(slot?.start)
                // A start that Formats.weekday cannot name falls back to "every week", so the
                // sentence reads either "on <weekday>" or "every week".
                val weekdayText = if (weekday != null) "on ".concat(weekday) else "every week"
                val zoneLabel = Formats.zoneLabel()
                val skippedWeeks = recurring.skippedWeeks
                // The skipped-weeks clause is appended only when that list is non-empty.
                body = "$count lessons with $teacherName are in your calendar, $weekdayText ($zoneLabel). Each one is charged to your card after it happens." +
                        (if (!skippedWeeks.isEmpty()) A0.Z_2.i(skippedWeeks.size, " ", " week(s) were skipped because the teacher is away.") else "")
            } else {
                body = "${bookState(state).subject} with $teacherName, $slotText (${Formats.zoneLabel()}). We'll remind you the day before."
            }
            i0_2.i(title, body, onBookedWithCard, null, null, impl, ((dirty shl 6) and 0x1c00) or 0x180)
            impl.r()
            val restartScope = impl.t()
            if (restartScope != null) {
                restartScope.f(BookScreenRestart(teacherId, onBookedWithCard, onPrepay, onSettleBalance, changed, 4))
            }
            return
        }
    } else {
        impl.M()
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.f(BookScreenRestart(teacherId, onBookedWithCard, onPrepay, onSettleBalance, changed, 0))
    }
}

/**
 * This is an unchecked cast of the current value, so anything other than a BookState throws
 * ClassCastException. BookScreen calls it again for every field it reads instead of holding one
 * snapshot.
 */
fun bookState(state: P.c0_2): BookState {
    return state.value as BookState
}

/**
 * Wraps TripleContent(invoice, counterpart, actions) in a full-width panel whose modifier passes
 * through androidx.compose.animation.b_2.a. Bit 4 of defaults marks modifier as omitted: its slot
 * is forced to 0x180 so it is never compared, and b0.l_2.a replaces it before use. The restart
 * lambda keeps the replaced modifier and passes defaults on unchanged.
 */
fun ClassCard(invoice: Invoice?, counterpart: String, modifier: Modifier?, actions: x2.d_2?, composer: Composer?, changed: Int, defaults: Int) {
    val impl = composer as P.p_2
    impl.U(280034401)
    var dirty = if ((changed and 6) == 0) (if (impl.f(invoice)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(counterpart)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var cardModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(actions)) 2048 else 1024)
    }
    // Same four-slot test as the other screens: 1170 means all four arguments are the same.
    if ((dirty and 0x493) == 1170 && impl.z()) {
        impl.M()
    } else {
        if (modifierDefault != 0) {
            cardModifier = b0.l_2.a
        }
        CommonUi.Panel(androidx.compose.animation.b_2.a(c_2.c(cardModifier, 1.0f), i0_2.s()), null,
            X.b_2.c(1147717074, TripleContent(invoice, counterpart, actions, 3), impl), impl, 384, 2)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = ClassCardRestart(invoice, counterpart, cardModifier, actions, changed, defaults)
    }
}

/**
 * Both factors are 1.0, and every call creates a new object.
 */
fun defaultDensity(): U0.c_2 {
    return U0.c_2(1.0f, 1.0f)
}

fun ChipRow(content: x2.d_2?, composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(1396731169)
    // There is a single argument, so (dirty and 3) == 2 means the content lambda is the same
    // instance; if impl.z() also holds, the row is skipped.
    val dirty = if ((changed and 6) == 0) (if (impl.h(content)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && impl.z()) {
        impl.M()
    } else {
        w.K.a(null, w.n_2.g(8f), null, 0, 0, null, X.b_2.c(50199046, ChipRowContent(0, content), impl), impl, 1572912, 61)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = ChipRowRestart(changed, 0, content)
    }
}

fun OutstandingSection(outstanding: Outstanding?, onRetry: Function1<*, *>, composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(-1525986068)
    var dirty = if ((changed and 6) == 0) (if (impl.h(outstanding)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(onRetry)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && impl.z()) {
        impl.M()
    } else {
        // Nothing is shown when there is nothing outstanding.
        if (outstanding == null || outstanding.invoices.isEmpty()) {
            // When nothing is outstanding, the exit stores restart tag 0; the normal end uses tag
            // 1.
            val restartScope = impl.t()
            if (restartScope != null) {
                restartScope.d = OutstandingRestart(outstanding, onRetry, changed, 0)
            }
            return
        }
        CommonUi.Panel(c_2.c(b0.l_2.a, 1.0f), M.D3_2.m((impl.k(M.p0_2.a) as M.n0).y, impl),
            X.b_2.c(784210013, SectionContent(outstanding, 2, onRetry), impl), impl, 390, 0)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = OutstandingRestart(outstanding, onRetry, changed, 1)
    }
}

/**
 * This function takes no arguments, so the skip test is changed == 0 together with impl.z(). The
 * view model is keyed "children" and built from the whole container. Each child gets a list row
 * made from two ChildRowContent slots (variants 3 and 4), followed by AddChildForm wired to
 * AddChildAction(viewModel, 1).
 */
fun ChildrenSection(composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(-1811872279)
    if (changed == 0 && impl.z()) {
        impl.M()
    } else {
        val container = impl.k(CommonUi.LocalAppContainer) as AppContainer
        impl.S(-150150235)
        val containerChanged = impl.h(container)
        var initializer = impl.I()
        val empty = P.l_2.a
        if (containerChanged || initializer === empty) {
            initializer = ContainerViewModelInit(container, 1)
            impl.c0(initializer)
        }
        val initializerFunction = initializer as Function1<*, *>
        impl.p(false)
        impl.T(419377738)
        val owner = r1.b_2.a(impl) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelClass = kotlin.jvm.internal.A_2.a(ChildrenViewModel::class.java)
        val initializers = o.b_2(1)
        initializers.a(kotlin.jvm.internal.A_2.a(ChildrenViewModel::class.java), initializerFunction)
        val created = i0_2.E(viewModelClass, owner, "children", initializers.b(),
            if (owner is androidx.lifecycle.j) owner.d() else q1.a_2.b, impl)
        impl.p(false)
        val viewModel = created as ChildrenViewModel
        val childrenState = P.d_2.w(viewModel.state, impl, 0)
        M.O4.b("Children", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (impl.k(M.z5.a) as M.y5).h, impl, 6, 0, 65534)
        impl.S(-150144785)
        for (child in (childrenState.value as ChildrenState).children) {
            M.C2_2.a(X.b_2.c(-2028592725, ChildRowContent(child, 3), impl), null, null, X.b_2.c(-1449799122, ChildRowContent(child, 4), impl),
                null, null, null, 0.0f, 0.0f, impl, 3078, 502)
        }
        impl.p(false)
        // saving is read through g3.b_2.h, while status and error come straight from the state
        // value; all three are passed to AddChildForm.Content.
        val saving = (g3.b_2.h(b0.l_2.a, 8, impl, childrenState) as ChildrenState).saving
        val status = (childrenState.value as ChildrenState).status
        val error = (childrenState.value as ChildrenState).error
        impl.S(-150135323)
        val addInvalid = impl.h(viewModel)
        var addChild = impl.I()
        if (addInvalid || addChild === empty) {
            addChild = AddChildAction(viewModel, 1)
            impl.c0(addChild)
        }
        impl.p(false)
        AddChildForm.Content(saving, status, error, addChild as x2.d_2, impl, 0)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = SimpleRestart(changed, 2)
    }
}

/**
 * Lessons list with two overlay dialogs. LessonsContent receives the payInvoice and detailInvoice
 * slots. A non-null payInvoice opens PaymentPickerDialog and a non-null detailInvoice opens the
 * invoice detail dialog, and both can show at once. The view model key is null, unlike on the
 * keyed book and teacher screens.
 */
fun LessonsScreen(onPay: x2.d_2, onJoin: Function1<*, *>, onFindTeacher: x2.a_2, onAction: x2.a_2?, composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(-398096750)
    var dirty = if ((changed and 6) == 0) (if (impl.h(onPay)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(onJoin)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(onFindTeacher)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(onAction)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && impl.z()) {
        impl.M()
    } else {
        val empty = P.l_2.a
        val api = (impl.k(CommonUi.LocalAppContainer) as AppContainer).api
        impl.S(173700740)
        val apiChanged = impl.h(api)
        var initializer = impl.I()
        if (apiChanged || initializer === empty) {
            initializer = ApiViewModelInit(api, 1)
            impl.c0(initializer)
        }
        val initializerFunction = initializer as Function1<*, *>
        impl.p(false)
        impl.T(419377738)
        val owner = r1.b_2.a(impl) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelClass = kotlin.jvm.internal.A_2.a(LessonsViewModel::class.java)
        val initializers = o.b_2(1)
        initializers.a(kotlin.jvm.internal.A_2.a(LessonsViewModel::class.java), initializerFunction)
        val created = i0_2.E(viewModelClass, owner, null, initializers.b(),
            if (owner is androidx.lifecycle.j) owner.d() else q1.a_2.b, impl)
        impl.p(false)
        val viewModel = created as LessonsViewModel
        val lessonsState = P.d_2.w(viewModel.state, impl, 0)
        impl.S(173703588)
        // The snackbar host is created once and then reused.
        var snackbarSlot = impl.I()
        if (snackbarSlot === empty) {
            snackbarSlot = M.c4()
            impl.c0(snackbarSlot)
        }
        val snackbarHost = snackbarSlot as M.c4
        impl.p(false)
        val rememberedScope = impl.I()
        val scope = ((if (rememberedScope === empty) A0.Z_2.e(P.d_2.B(impl), impl) else rememberedScope) as P.y_2).d
        impl.S(173706545)
        var payInvoiceSlot = impl.I()
        val policy = P.V_2.i
        if (payInvoiceSlot === empty) {
            payInvoiceSlot = P.d_2.N(null, policy)
            impl.c0(payInvoiceSlot)
        }
        val payInvoice = payInvoiceSlot as P.c0_2
        var detailSlot = g3.b_2.f(impl, false, 173708689)
        if (detailSlot === empty) {
            detailSlot = P.d_2.N(null, policy)
            impl.c0(detailSlot)
        }
        val detailInvoice = detailSlot as P.c0_2
        var loadingSlot = g3.b_2.f(impl, false, 173710758)
        if (loadingSlot === empty) {
            loadingSlot = P.d_2.N(false, policy)
            impl.c0(loadingSlot)
        }
        val paymentLoading = loadingSlot as P.c0_2
        var errorSlot = g3.b_2.f(impl, false, 173712526)
        if (errorSlot === empty) {
            errorSlot = P.d_2.N(null, policy)
            impl.c0(errorSlot)
        }
        val paymentError = errorSlot as P.c0_2
        impl.p(false)
        val message = (lessonsState.value as LessonsState).message
        impl.S(173714966)
        // The message effect is keyed on the current message, gets the snackbar host, and is
        // rebuilt when the state holder or the view model changes.
        val messageInvalid = impl.f(lessonsState) or impl.h(viewModel)
        var showMessage = impl.I()
        if (messageInvalid || showMessage === empty) {
            showMessage = LessonsMessageEffect(lessonsState, snackbarHost, viewModel, null)
            impl.c0(showMessage)
        }
        impl.p(false)
        P.d_2.e(impl, message, showMessage as x2.d_2)
        val fill = c_2.b
        val columnPolicy = w.w_2.a(w.n_2.c, b0.b_2.p, impl, 0)
        val columnKey = impl.P
        val columnLocals = impl.m()
        val columnModifier = b0.a_2.d(impl, fill)
        val factory = z0.j.b
        impl.W()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.f0()
        }
        P.d_2.X(impl, columnPolicy, z0.j.f)
        P.d_2.X(impl, columnLocals, z0.j.e)
        val setKey = z0.j.g
        if (impl.O || impl.I() != columnKey) {
            g3.b_2.o(columnKey, impl, columnKey, setKey)
        }
        P.d_2.X(impl, columnModifier, z0.j.d)
        val load = (lessonsState.value as LessonsState).load
        impl.S(918011536)
        val retryInvalid = impl.h(viewModel)
        var retry = impl.I()
        if (retryInvalid || retry === empty) {
            retry = RetryAction(0, viewModel)
            impl.c0(retry)
        }
        impl.p(false)
        // LoadState receives the load value, the retry RetryAction(0, viewModel) and the content;
        // the snackbar host is drawn after it in the same column.
        CommonUi.LoadState(load, retry as x2.a_2,
            X.b_2.c(1668805821, LessonsContent(onAction, lessonsState, viewModel, onFindTeacher, onJoin, payInvoice, detailInvoice), impl), impl, 384)
        M.D3_2.i(snackbarHost, null, null, impl, 6)
        impl.p(true)
        val invoiceToPay = payInvoice.value as Invoice?
        impl.S(173777034)
        if (invoiceToPay != null) {
            val title = "Pay " + Formats.money(invoiceToPay.amount, invoiceToPay.currency) + " with"
            impl.S(918071817)
            val loaderInvalid = impl.h(api) or impl.f(invoiceToPay)
            var loader = impl.I()
            if (loaderInvalid || loader === empty) {
                loader = LessonsPaymentLoader(api, invoiceToPay, null)
                impl.c0(loader)
            }
            impl.p(false)
            val loading = paymentLoading.value as Boolean
            val errorText = paymentError.value as String?
            impl.S(918075941)
            // (dirty and 0xe) == 4 marks onPay as different, so the pick callback that captures
            // onPay is rebuilt.
            val pickInvalid = impl.h(scope) or impl.h(api) or impl.f(invoiceToPay) or ((dirty and 0xe) == 4)
            var onPick = impl.I()
            if (pickInvalid || onPick === empty) {
                onPick = LessonsPaymentPick(scope, paymentLoading, paymentError, api, invoiceToPay, onPay, payInvoice)
                impl.c0(onPick)
            }
            var dismiss = g3.b_2.f(impl, false, 918087781)
            if (dismiss === empty) {
                // Dismiss captures only the remembered payInvoice and paymentError slots, so it is
                // created once.
                dismiss = DialogDismiss(payInvoice, paymentError, 1)
                impl.c0(dismiss)
            }
            impl.p(false)
            // 196608 is 0x30000, which fills the onDismiss slot. PaymentPickerDialog therefore
            // keeps that slot as given and never compares the dismiss lambda itself.
            PaymentPickerDialog(title, loader as Function1<*, *>, loading, errorText, onPick as Function1<*, *>, dismiss as x2.a_2, impl, 196608)
        }
        impl.p(false)
        val invoiceDetail = detailInvoice.value as Invoice?
        if (invoiceDetail != null) {
            impl.S(918091959)
            var closeDetail = impl.I()
            if (closeDetail === empty) {
                closeDetail = StateSetter(detailInvoice, 11)
                impl.c0(closeDetail)
            }
            impl.p(false)
            // Both closeDetail and the button row receive detailInvoice. DialogContent also
            // receives the view model and the invoice being shown.
            M.D3_2.a(closeDetail as x2.a_2, X.b_2.c(-1839953283, DialogContent(viewModel, invoiceDetail, detailInvoice, 3), impl), null,
                X.b_2.c(-1555967745, DialogButtons(detailInvoice, 4), impl), null, ScreenParts.invoiceTitle,
                X.b_2.c(1017494210, InvoiceDialogText(invoiceDetail, 0), impl), null, 0L, 0L, 0L, 0L, 0.0f, null, impl, 1772598, 0,
                16276)
        }
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = LessonsRestart(onPay, onJoin, onFindTeacher, onAction, changed, 0)
    }
}

/**
 * Cards screen: a lazy list of saved cards, an "Add a card" button, and the card-setup picker
 * shown while showPicker is true. CardReturnEffect is keyed on cardReturned, and messages reach
 * the snackbar through CardsMessageEffect, as on the lessons screen.
 */
fun CardsScreen(cardReturned: Boolean, onCardReturnHandled: x2.a_2, onAddCard: Function1<*, *>, composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(-55693628)
    var dirty = if ((changed and 6) == 0) (if (impl.g(cardReturned)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(onCardReturnHandled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(onAddCard)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && impl.z()) {
        impl.M()
    } else {
        val api = (impl.k(CommonUi.LocalAppContainer) as AppContainer).api
        impl.S(697435101)
        val apiChanged = impl.h(api)
        var initializer = impl.I()
        val empty = P.l_2.a
        if (apiChanged || initializer === empty) {
            initializer = ApiViewModelInit(api, 0)
            impl.c0(initializer)
        }
        val initializerFunction = initializer as Function1<*, *>
        impl.p(false)
        impl.T(419377738)
        val owner = r1.b_2.a(impl) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelClass = kotlin.jvm.internal.A_2.a(CardsViewModel::class.java)
        val initializers = o.b_2(1)
        initializers.a(kotlin.jvm.internal.A_2.a(CardsViewModel::class.java), initializerFunction)
        val created = i0_2.E(viewModelClass, owner, null, initializers.b(),
            if (owner is androidx.lifecycle.j) owner.d() else q1.a_2.b, impl)
        impl.p(false)
        val viewModel = created as CardsViewModel
        val cardsState = P.d_2.w(viewModel.state, impl, 0)
        impl.S(697437980)
        var snackbarSlot = impl.I()
        if (snackbarSlot === empty) {
            snackbarSlot = M.c4()
            impl.c0(snackbarSlot)
        }
        val snackbarHost = snackbarSlot as M.c4
        impl.p(false)
        val rememberedScope = impl.I()
        val scope = ((if (rememberedScope === empty) A0.Z_2.e(P.d_2.B(impl), impl) else rememberedScope) as P.y_2).d
        impl.S(697440958)
        var pickerSlot = impl.I()
        val policy = P.V_2.i
        if (pickerSlot === empty) {
            pickerSlot = P.d_2.N(false, policy)
            impl.c0(pickerSlot)
        }
        val showPicker = pickerSlot as P.c0_2
        var loadingSlot = g3.b_2.f(impl, false, 697442590)
        if (loadingSlot === empty) {
            loadingSlot = P.d_2.N(false, policy)
            impl.c0(loadingSlot)
        }
        val paymentLoading = loadingSlot as P.c0_2
        var errorSlot = g3.b_2.f(impl, false, 697444262)
        if (errorSlot === empty) {
            errorSlot = P.d_2.N(null, policy)
            impl.c0(errorSlot)
        }
        val paymentError = errorSlot as P.c0_2
        impl.p(false)
        impl.S(697446762)
        // The return effect is rebuilt when cardReturned changes ((dirty and 0xe) == 4), when the
        // view model changes, or when onCardReturnHandled changes ((dirty and 0x70) == 32).
        val returnInvalid = ((dirty and 0xe) == 4) or impl.h(viewModel) or ((dirty and 0x70) == 32)
        var handleReturn = impl.I()
        if (returnInvalid || handleReturn === empty) {
            handleReturn = CardReturnEffect(cardReturned, viewModel, onCardReturnHandled, null)
            impl.c0(handleReturn)
        }
        impl.p(false)
        P.d_2.e(impl, cardReturned, handleReturn as x2.d_2)
        val message = (cardsState.value as UiState).message
        impl.S(697450274)
        val messageInvalid = impl.f(cardsState) or impl.h(viewModel)
        var showMessage = impl.I()
        if (messageInvalid || showMessage === empty) {
            showMessage = CardsMessageEffect(cardsState, snackbarHost, viewModel, null)
            impl.c0(showMessage)
        }
        impl.p(false)
        P.d_2.e(impl, message, showMessage as x2.d_2)
        val base = b0.l_2.a
        val fill = c_2.b
        val vertical = w.n_2.c
        val start = b0.b_2.p
        val columnPolicy = w.w_2.a(vertical, start, impl, 0)
        val columnKey = impl.P
        val columnLocals = impl.m()
        val columnModifier = b0.a_2.d(impl, fill)
        val factory = z0.j.b
        impl.W()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.f0()
        }
        val setPolicy = z0.j.f
        P.d_2.X(impl, columnPolicy, setPolicy)
        val setLocals = z0.j.e
        P.d_2.X(impl, columnLocals, setLocals)
        val setKey = z0.j.g
        if (impl.O || impl.I() != columnKey) {
            g3.b_2.o(columnKey, impl, columnKey, setKey)
        }
        val setModifier = z0.j.d
        P.d_2.X(impl, columnModifier, setModifier)
        val spacing = 16f
        // The list has 16 of padding on every side of its contents and 12 between items.
        val contentPadding = w.f0_2(spacing, spacing, spacing, spacing)
        val itemSpacing = w.n_2.g(12f)
        val listModifier = w.z_2.a.b(true)
        impl.S(-1469468645)
        val listInvalid = impl.f(cardsState) or impl.h(viewModel)
        var items = impl.I()
        if (listInvalid || items === empty) {
            items = CardsList(viewModel, 0, cardsState)
            impl.c0(items)
        }
        impl.p(false)
        com.google.crypto.tink.shaded.protobuf.u0_2.d(listModifier, null, contentPadding, false, itemSpacing, null, null, false, items as Function1<*, *>, impl, 24960, 234)
        val buttonModifier = androidx.compose.foundation.layout.a_2.i(base, spacing)
        val buttonPolicy = w.w_2.a(vertical, start, impl, 0)
        val buttonKey = impl.P
        val buttonLocals = impl.m()
        val buttonColumnModifier = b0.a_2.d(impl, buttonModifier)
        impl.W()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.f0()
        }
        P.d_2.X(impl, buttonPolicy, setPolicy)
        P.d_2.X(impl, buttonLocals, setLocals)
        if (impl.O || impl.I() != buttonKey) {
            g3.b_2.o(buttonKey, impl, buttonKey, setKey)
        }
        P.d_2.X(impl, buttonColumnModifier, setModifier)
        impl.S(-2012019508)
        var openPicker = impl.I()
        if (openPicker === empty) {
            openPicker = StateSetter(showPicker, 9)
            impl.c0(openPicker)
        }
        impl.p(false)
        // openPicker needs only the remembered showPicker slot, so it is built once.
        CommonUi.PrimaryButton("Add a card", openPicker as x2.a_2, null, false, false, null, impl, 54, 60)
        impl.p(true)
        M.D3_2.i(snackbarHost, null, null, impl, 6)
        impl.p(true)
        if (showPicker.value as Boolean) {
            impl.S(697536852)
            val loaderInvalid = impl.h(api)
            var loader = impl.I()
            if (loaderInvalid || loader === empty) {
                loader = CardSetupLoader(api, null)
                impl.c0(loader)
            }
            impl.p(false)
            val loading = paymentLoading.value as Boolean
            val errorText = paymentError.value as String?
            impl.S(697540358)
            // (dirty and 0x380) == 256 marks onAddCard as different. PaymentPick captures it
            // together with showPicker.
            val pickInvalid = impl.h(scope) or impl.h(api) or ((dirty and 0x380) == 256)
            var onPick = impl.I()
            if (pickInvalid || onPick === empty) {
                onPick = PaymentPick(scope, paymentLoading, paymentError, api, onAddCard, showPicker, 1)
                impl.c0(onPick)
            }
            var dismiss = g3.b_2.f(impl, false, 697552431)
            if (dismiss === empty) {
                dismiss = StateSetter(showPicker, 10)
                impl.c0(dismiss)
            }
            impl.p(false)
            // 196614 is 0x30006. 0x6 fills the title slot, since the title here is a constant, and
            // 0x30000 fills the onDismiss slot, so PaymentPickerDialog compares neither.
            PaymentPickerDialog("Save a card with", loader as Function1<*, *>, loading, errorText, onPick as Function1<*, *>, dismiss as x2.a_2, impl, 196614)
        }
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = CardsRestart(cardReturned, onCardReturnHandled, onAddCard, changed)
    }
}

/**
 * A full-width row whose title and subtitle are text slots and whose trailing slot is a radio
 * reflecting selected. onClick goes to the row's modifier. There are four slots as elsewhere, and
 * 1170 means all four are the same.
 */
fun PaymentOption(selected: Boolean, title: String?, subtitle: String?, onClick: x2.a_2?, composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(402220426)
    var dirty = if ((changed and 6) == 0) (if (impl.g(selected)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.f(subtitle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(onClick)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && impl.z()) {
        impl.M()
    } else {
        val modifier = androidx.compose.foundation.a_2.d(c_2.c(b0.l_2.a, 1.0f), false, null, G0.h_2(3), onClick, 3)
        M.C2_2.a(X.b_2.c(1851177452, TextSlot(title, 2), impl), modifier, null,
            X.b_2.c(-1023233015, TextSlot(subtitle, 3), impl), X.b_2.c(-549714072, RadioSlot(selected), impl), null, null,
            0.0f, 0.0f, impl, 27654, 484)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = OptionRestart(selected, title, subtitle, onClick, changed, 2)
    }
}

/**
 * Rejects a name for which F2.o_2.s0 holds, then any name already used by a serializer in
 * V2.Z_2.a.values, so a new primitive descriptor never shares a built-in's name. Every call walks
 * the full set.
 */
fun primitiveDescriptor(serialName: String, kind: T2.f_2): V2.Y_2 {
    if (F2.o_2.s0(serialName)) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    for (serializer in V2.Z_2.a.values) {
        // The comparison is exact string equality against each built-in descriptor's name; the
        // error message reports the clashing serializer's class.
        if (serialName == (serializer as KSerializer<*>).descriptor.b()) {
            throw IllegalArgumentException(F2.p_2.V(A0.Z_2.q("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                serialName, " there already exists ").append(kotlin.jvm.internal.A_2.a(serializer.javaClass).b())
                .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                .toString()))
        }
    }
    return V2.Y_2(serialName, kind)
}

/**
 * Payment-method dialog. methods and loadError start as null and are shared between the
 * PickerLoader effect and the PickerContent body. loading and error come from the caller and are
 * kept separate from loadError.
 */
fun PaymentPickerDialog(title: String, load: Function1<*, *>, loading: Boolean, error: String?, onPick: Function1<*, *>, onDismiss: x2.a_2,
                        composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(1570684215)
    var dirty = if ((changed and 6) == 0) (if (impl.f(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(load)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.g(loading)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.f(error)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(onPick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.h(onDismiss)) 131072 else 65536)
    }
    // There are six slots. 0x12493 keeps bit 0 and each same bit (2, 16, 128, 1024, 8192 and
    // 65536), whose sum is 74898.
    if ((dirty and 0x12493) == 74898 && impl.z()) {
        impl.M()
    } else {
        impl.S(1388630305)
        var methodsSlot = impl.I()
        val empty = P.l_2.a
        val policy = P.V_2.i
        if (methodsSlot === empty) {
            methodsSlot = P.d_2.N(null, policy)
            impl.c0(methodsSlot)
        }
        val methods = methodsSlot as P.c0_2
        var loadErrorSlot = g3.b_2.f(impl, false, 1388632601)
        if (loadErrorSlot === empty) {
            loadErrorSlot = P.d_2.N(null, policy)
            impl.c0(loadErrorSlot)
        }
        val loadError = loadErrorSlot as P.c0_2
        impl.p(false)
        // The effect key never changes here, so only a loader rebuilt with a new load function
        // changes the effect's arguments.
        val effectKey = k2.z_2.a
        impl.S(1388634823)
        val loadInvalid = impl.h(load)
        var loader = impl.I()
        // The loader is rebuilt only when load changes. methods and loadError are stable slots and
        // are not part of the check.
        if (loadInvalid || loader === empty) {
            loader = PickerLoader(load, methods, loadError, null)
            impl.c0(loader)
        }
        impl.p(false)
        P.d_2.e(impl, effectKey, loader as x2.d_2)
        // onDismiss is the dialog's first argument, so (dirty shr 15) and 0xe moves its slot down
        // to slot 0: 131072 shr 15 = 4.
        M.D3_2.a(onDismiss, PickerParts.confirmSlot, null, X.b_2.c(427899137, CallbackSlot(onDismiss, 4), impl), null,
            X.b_2.c(926455939, TextSlot(title, 4), impl),
            X.b_2.c(1175734340, PickerContent(loading, error, methods, loadError, onPick), impl), null, 0L, 0L, 0L, 0L, 0.0f,
            null, impl, ((dirty shr 15) and 0xe) or 0x1b0c30, 0, 16276)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = PickerRestart(title, load, loading, error, onPick, onDismiss, changed)
    }
}

/**
 * Draws the text in the theme's e style. Bit 2 of defaults marks modifier as omitted, which
 * presets its slot to 0x30 and swaps in b0.l_2.a. The semantics lambda Lambdas(7) is stored only
 * on the first pass and reused after that, because nothing it depends on can change.
 */
fun SectionTitle(text: String, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
    val impl = composer as P.p_2
    impl.U(635505755)
    var dirty = if ((changed and 6) == 0) changed or (if (impl.f(text)) 4 else 2) else changed
    val modifierDefault = defaults and 2
    var titleModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(modifier)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && impl.z()) {
        impl.M()
    } else {
        if (modifierDefault != 0) {
            titleModifier = b0.l_2.a
        }
        val style = (impl.k(M.z5.a) as M.y5).e
        impl.S(-1562800555)
        var semantics = impl.I()
        if (semantics === P.l_2.a) {
            semantics = Lambdas(7)
            impl.c0(semantics)
        }
        impl.p(false)
        // dirty and 0xe forwards only the text's slot to the text call.
        M.O4.b(text, G0.m_2.b(titleModifier, false, semantics as Function1<*, *>), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, style, impl, dirty and 0xe, 0, 65532)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = TitleRestart(text, titleModifier, changed, defaults, 0)
    }
}

/**
 * The arguments come in the order changed, content, composer, modifier, but the slot bits still
 * follow the other order: modifier is slot 0 (2 or 4) and content is slot 1 (16 or 32). The box
 * uses H.M_2.a as its measure policy and draws content inside.
 */
fun MeasuredBox(changed: Int, content: X.a_2?, composer: Composer?, modifier: Modifier?) {
    val impl = composer as P.p_2
    impl.U(-2105228848)
    var dirty = if ((changed and 6) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(content)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && impl.z()) {
        impl.M()
    } else {
        val measurePolicy = H.M_2.a
        val boxKey = impl.P
        val boxLocals = impl.m()
        val boxModifier = b0.a_2.d(impl, modifier)
        val factory = z0.j.b
        // Only content's slot survives. (dirty shr 3) and 0xe moves it to bits 1 to 3, shl 6 and
        // 0x380 moves it on to bits 7 to 9, and at the content call shr 6 and 0xe brings it back.
        // Example: a different content gives 32, then 4, then 256, so contentChanged is 262 and
        // the final value is 4.
        val contentChanged = ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6 and 0x380) or 6
        impl.W()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.f0()
        }
        P.d_2.X(impl, measurePolicy, z0.j.f)
        P.d_2.X(impl, boxLocals, z0.j.e)
        val setKey = z0.j.g
        if (impl.O || impl.I() != boxKey) {
            g3.b_2.o(boxKey, impl, boxKey, setKey)
        }
        P.d_2.X(impl, boxModifier, z0.j.d)
        g3.b_2.p((contentChanged shr 6) and 0xe, content, impl, true)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = H.N_2(modifier, content, changed, 0)
    }
}

/**
 * Teacher profile. The view model is keyed "teacher-<teacherId>" and built from the container. Its
 * Loadable state goes through CommonUi.LoadState with RetryAction(2, viewModel) and
 * TeacherContent(0, onBook).
 */
fun TeacherScreen(teacherId: Int, onBook: Function1<*, *>, composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(1246337182)
    var dirty = if ((changed and 6) == 0) (if (impl.d(teacherId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(onBook)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && impl.z()) {
        impl.M()
    } else {
        val container = impl.k(CommonUi.LocalAppContainer) as AppContainer
        val key = "teacher-$teacherId"
        impl.S(-808283678)
        // The initializer is rebuilt when teacherId is reported as different (slot value 4) or
        // when the container changes.
        val initializerInvalid = ((dirty and 0xe) == 4) or impl.h(container)
        var initializer = impl.I()
        val empty = P.l_2.a
        if (initializerInvalid || initializer === empty) {
            initializer = ViewModelInit(teacherId, 0, container)
            impl.c0(initializer)
        }
        val initializerFunction = initializer as Function1<*, *>
        impl.p(false)
        impl.T(419377738)
        val owner = r1.b_2.a(impl) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelClass = kotlin.jvm.internal.A_2.a(TeacherViewModel::class.java)
        val initializers = o.b_2(1)
        initializers.a(kotlin.jvm.internal.A_2.a(TeacherViewModel::class.java), initializerFunction)
        val created = i0_2.E(viewModelClass, owner, key, initializers.b(),
            if (owner is androidx.lifecycle.j) owner.d() else q1.a_2.b, impl)
        impl.p(false)
        val viewModel = created as TeacherViewModel
        val load = P.d_2.w(viewModel.state, impl, 0).value as Loadable
        impl.S(-808278840)
        val retryInvalid = impl.h(viewModel)
        var retry = impl.I()
        if (retryInvalid || retry === empty) {
            retry = RetryAction(2, viewModel)
            impl.c0(retry)
        }
        impl.p(false)
        CommonUi.LoadState(load, retry as x2.a_2, X.b_2.c(-1430133240, TeacherContent(0, onBook), impl), impl, 384)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = TeacherRestart(teacherId, onBook, changed, 0)
    }
}

/**
 * Search screen: a header column holding the title and one query field, followed by the results'
 * Loadable passed through LoadState. Both the state and query flows are collected.
 * QueryAction(viewModel, 1) goes next to the query text, and QueryAction(viewModel, 0) goes into
 * the keyboard actions. The two nested columns are closed by the two impl.p(true) calls, the inner
 * one first.
 */
fun TeacherSearchScreen(onTeacher: Function1<*, *>, composer: Composer?, changed: Int) {
    val impl = composer as P.p_2
    impl.U(-1754614393)
    val dirty = if ((changed and 6) == 0) (if (impl.h(onTeacher)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && impl.z()) {
        impl.M()
    } else {
        val container = impl.k(CommonUi.LocalAppContainer) as AppContainer
        impl.S(-1077453876)
        val containerChanged = impl.h(container)
        var initializer = impl.I()
        val empty = P.l_2.a
        if (containerChanged || initializer === empty) {
            initializer = ContainerViewModelInit(container, 2)
            impl.c0(initializer)
        }
        val initializerFunction = initializer as Function1<*, *>
        impl.p(false)
        impl.T(419377738)
        val owner = r1.b_2.a(impl) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelClass = kotlin.jvm.internal.A_2.a(TeacherSearchViewModel::class.java)
        val initializers = o.b_2(1)
        initializers.a(kotlin.jvm.internal.A_2.a(TeacherSearchViewModel::class.java), initializerFunction)
        val created = i0_2.E(viewModelClass, owner, null, initializers.b(),
            if (owner is androidx.lifecycle.j) owner.d() else q1.a_2.b, impl)
        impl.p(false)
        val viewModel = created as TeacherSearchViewModel
        val results = P.d_2.w(viewModel.state, impl, 0)
        val query = P.d_2.w(viewModel.query, impl, 0)
        val base = b0.l_2.a
        val fill = c_2.b
        val vertical = w.n_2.c
        val start = b0.b_2.p
        val columnPolicy = w.w_2.a(vertical, start, impl, 0)
        val columnKey = impl.P
        val columnLocals = impl.m()
        val columnModifier = b0.a_2.d(impl, fill)
        val factory = z0.j.b
        impl.W()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.f0()
        }
        val setPolicy = z0.j.f
        P.d_2.X(impl, columnPolicy, setPolicy)
        val setLocals = z0.j.e
        P.d_2.X(impl, columnLocals, setLocals)
        val setKey = z0.j.g
        if (impl.O || impl.I() != columnKey) {
            g3.b_2.o(columnKey, impl, columnKey, setKey)
        }
        val setModifier = z0.j.d
        P.d_2.X(impl, columnModifier, setModifier)
        val spacing = 16f
        val headerModifier = androidx.compose.foundation.layout.a_2.m(base, spacing, spacing, spacing, 0.0f, 8)
        val headerPolicy = w.w_2.a(vertical, start, impl, 0)
        val headerKey = impl.P
        val headerLocals = impl.m()
        val headerColumnModifier = b0.a_2.d(impl, headerModifier)
        impl.W()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.f0()
        }
        P.d_2.X(impl, headerPolicy, setPolicy)
        P.d_2.X(impl, headerLocals, setLocals)
        if (impl.O || impl.I() != headerKey) {
            g3.b_2.o(headerKey, impl, headerKey, setKey)
        }
        P.d_2.X(impl, headerColumnModifier, setModifier)
        SectionTitle("Find a teacher", null, impl, 6, 2)
        val queryText = g3.b_2.h(base, 12, impl, query) as String
        val fieldModifier = c_2.c(base, 1.0f)
        val keyboardOptions = D.b0_2(null, 0, 3, 119)
        impl.S(19977614)
        val searchInvalid = impl.h(viewModel)
        var onSearch = impl.I()
        if (searchInvalid || onSearch === empty) {
            onSearch = QueryAction(viewModel, 0)
            impl.c0(onSearch)
        }
        impl.p(false)
        val keyboardActions = D.a0_2(47, onSearch as Function1<*, *>)
        impl.S(19962646)
        val changeInvalid = impl.h(viewModel)
        var onQueryChange = impl.I()
        if (changeInvalid || onQueryChange === empty) {
            onQueryChange = QueryAction(viewModel, 1)
            impl.c0(onQueryChange)
        }
        impl.p(false)
        M.m3_2.b(queryText, onQueryChange as Function1<*, *>, fieldModifier, false, false, null, null, ScreenParts.searchHint, ScreenParts.searchIcon, null, null, null, null, false,
            null, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, impl, 113246592, 12779520, 0, 8158840)
        impl.p(true)
        val load = results.value as Loadable
        impl.S(455753231)
        val retryInvalid = impl.h(viewModel)
        var retry = impl.I()
        if (retryInvalid || retry === empty) {
            retry = RetryAction(1, viewModel)
            impl.c0(retry)
        }
        impl.p(false)
        CommonUi.LoadState(load, retry as x2.a_2, X.b_2.c(1757414204, TeacherContent(1, onTeacher), impl), impl, 384)
        impl.p(true)
    }
    val restartScope = impl.t()
    if (restartScope != null) {
        restartScope.d = SearchRestart(changed, 0, onTeacher)
    }
}

/**
 * Append order: transform wins when given. Otherwise null and CharSequence go in as they are, a
 * Char goes in as a single character, and anything else goes in through toString. StringBuilder
 * appends the text "null" for a null CharSequence. Example: element 5 with no transform appends
 * "5".
 */
@Throws(IOException::class)
fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
    if (transform != null) {
        builder.append(transform.invoke(element))
    } else if (element == null || element is CharSequence) {
        builder.append(element as CharSequence?)
    } else if (element is Char) {
        builder.append(element)
    } else {
        builder.append(element.toString())
    }
}

/**
 * Only the name is validated. The element count is read from builder.b after builderAction has
 * run, so everything the action adds is counted. The kind is fixed to T2.j.i, the value
 * buildSerialDescriptor rejects with its StructureKind.CLASS message.
 */
fun buildClassSerialDescriptor(
    serialName: String,
    typeParameters: Array<SerialDescriptor>,
    builderAction: (T2.a_2) -> Unit
): T2.g_2 {
    if (F2.o_2.s0(serialName)) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    val builder = T2.a_2(serialName)
    builderAction.invoke(builder)
    return T2.g_2(serialName, T2.j.i, builder.b.size, l2.k_2.W(typeParameters), builder)
}

fun buildSerialDescriptor(
    serialName: String,
    kind: z2.a_2,
    typeParameters: Array<SerialDescriptor>,
    builderAction: (T2.a_2) -> Unit
): T2.g_2 {
    if (F2.o_2.s0(serialName)) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    // CLASS is refused here so that class descriptors are built only through
    // buildClassSerialDescriptor.
    if (kind == T2.j.i) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val builder = T2.a_2(serialName)
    builderAction.invoke(builder)
    return T2.g_2(serialName, kind, builder.b.size, l2.k_2.W(typeParameters), builder)
}

/**
 * Same as buildSerialDescriptor, with Lambdas(25) as the builder action, so the element count is
 * whatever that action leaves in the builder.
 */
fun buildSerialDescriptorOf(serialName: String, kind: z2.a_2, typeParameters: Array<SerialDescriptor>): T2.g_2 {
    @Suppress("UNCHECKED_CAST")
    return buildSerialDescriptor(serialName, kind, typeParameters, Lambdas(25) as (T2.a_2) -> Unit)
}

/**
 * Edges are inclusive on every side: with a 0, b 0, c 10 and d 10, the corner point (10, 10) is
 * inside. A rect whose a exceeds c, or whose b exceeds d, contains no point.
 */
fun containsPoint(rect: h0.d_2, x: Float, y: Float): Boolean {
    val left = rect.a
    return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
}

fun isSameValue(first: Int, second: Int): Boolean {
    return first == second
}

// Cube root from a bit-level estimate, refined by two Newton steps.
fun fastCbrt(value: Float): Float {
    // Integer-dividing the raw float bits by three roughly divides the exponent by three, which
    // gives a first guess once the fixed offset is added. The mask limits the widened bits before
    // the division.
    val estimate = java.lang.Float.intBitsToFloat(((java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // One Newton step for y³ = value: y - (y³ - value) / (3y²) simplifies to y - (y - value / y²)
    // / 3, and 0.33333334f is the Float nearest 1/3. A guess of 2 for value 8 comes back as
    // exactly 2, and the second step repeats the same update to sharpen the result.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}

/**
 * Finds the segment whose span from b up to c contains value, in a list sorted by b with
 * non-overlapping spans. Example: with spans 0–5 and 5–9, value 5 returns 1, because 5 is not
 * below the first span's c. A miss returns -(insertion point + 1): value 1 against spans starting
 * at 3 returns -1.
 */
fun binarySearchSegmentStart(value: Int, segments: List<I0.q_2>): Int {
    var high = segments.size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val segment = segments[mid]
        val comparison = if (segment.b > value) 1 else if (segment.c <= value) -1 else 0
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

/**
 * Same search, but on each segment's d and e fields, so the list must be sorted and
 * non-overlapping by those spans instead. Example: with spans 10–20 and 30–40, value 25 falls
 * between them and returns -(1 + 1) = -2.
 */
fun binarySearchSegmentEnd(value: Int, segments: ArrayList<I0.q_2>): Int {
    var high = segments.size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val segment = segments[mid]
        val comparison = if (segment.d > value) 1 else if (segment.e <= value) -1 else 0
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}
