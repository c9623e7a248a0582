/*
 * Holds many small one-argument lambdas in one class, with kind choosing the body: id selectors,
 * BookUi flag updates, heading semantics, animation specs and serializer setup. Each branch casts
 * p1 to its own type, so every kind must get the matching argument.
 */
package app.notifications

import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.navigation.NavArgumentBuilder
import app.availability.JsonDescriptorSupplier
import app.data.model.Booking
import app.data.model.CurrencyBalance
import app.data.model.CurrencyTotal
import app.data.model.EarningRow
import app.data.model.NotificationItem
import app.data.model.PaymentMethod
import app.data.model.PayoutRow
import app.data.model.Series
import app.data.model.TeacherSummary
import app.lessons.BookUi
import app.payment.escapeHtml
import app.time.TimeFormats
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

/** Shared single-argument lambda bodies, selected by [kind]. */
class SelectorFunction(private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> (p1 as NotificationItem).id
    // Kinds 2 and 3 supply the two lambdas here. Kind 2 returns the int unchanged and kind 3
    // negates it, so 40 gives 40 and -40.
    1 -> p.B_2.f(SelectorFunction(2), spring(dampingRatio = 0.65f, stiffness = 400f)) togetherWith
      p.B_2.g(SelectorFunction(3), com.google.crypto.tink.shaded.protobuf.i0_2.s())
    2 -> p1 as Int
    3 -> -(p1 as Int)
    4 -> { (p1 as SemanticsPropertyReceiver).heading(); Unit }
    5 -> fadeIn(com.google.crypto.tink.shaded.protobuf.i0_2.s()) togetherWith
      fadeOut(com.google.crypto.tink.shaded.protobuf.i0_2.s())
    6 -> run { val t = p1 as CurrencyTotal; TimeFormats.formatCurrency(t.total, t.currency) }
    7 -> { (p1 as SemanticsPropertyReceiver).heading(); Unit }
    8 -> (p1 as BookUi).copy(flagL = true)
    9 -> (p1 as BookUi).copy(flagL = false)
    10 -> (p1 as BookUi).copy(flagM = true)
    // Turning flagM off also clears repeatWeekly, while kind 10 leaves repeatWeekly as it is.
    11 -> (p1 as BookUi).copy(flagM = false, repeatWeekly = false)
    12 -> (p1 as PaymentMethod).id
    13 -> (p1 as Booking).id
    14 -> (p1 as TeacherSummary).id
    15 -> (p1 as Series).id
    // Both name and value are escaped before they go into the hidden input's attributes.
    16 -> (p1 as Map.Entry<String, String>).let { (rawK, rawV) ->
      val k = escapeHtml(rawK); val v = escapeHtml(rawV)
      "<input type=\"hidden\" name=\"$k\" value=\"$v\">"
    }
    // A null argument throws NullPointerException here instead of returning null.
    17 -> (p1 as String?)!!
    // The one-letter prefixes keep keys from different row types apart: currency USD gives cUSD,
    // earning id 7 gives e7, and payout id 7 gives p7.
    18 -> "c" + (p1 as CurrencyBalance).currency
    19 -> "e" + (p1 as EarningRow).id
    20 -> "p" + (p1 as PayoutRow).id
    21 -> (p1 as Pair<*, *>).first
    22 -> (p1 as Booking).id
    23 -> i.c_2.d.invoke()
    24 -> p1 == null
    25 -> Unit
    // Registers five elements in this fixed order, each built from JsonDescriptorSupplier kinds 1
    // to 5.
    26 -> {
      val builder = p1 as ClassSerialDescriptorBuilder
      builder.element("JsonPrimitive", W2.l_2(JsonDescriptorSupplier(1)))
      builder.element("JsonNull", W2.l_2(JsonDescriptorSupplier(2)))
      builder.element("JsonLiteral", W2.l_2(JsonDescriptorSupplier(3)))
      builder.element("JsonObject", W2.l_2(JsonDescriptorSupplier(4)))
      builder.element("JsonArray", W2.l_2(JsonDescriptorSupplier(5)))
      Unit
    }
    27 -> {
      // Yields the key, a colon, then the value's string form. The key is written through X2.A_2.a
      // before the colon.
      val (rawK, rawV) = p1 as Map.Entry<String, JsonElement>
      val builder = StringBuilder()
      X2.A_2.a(builder, rawK)
      builder.append(':').append(rawV).toString()
    }
    28 -> { (p1 as W2.f_2).apply { c = true; b = false; g = true; d = true }; Unit }
    else -> { (p1 as NavArgumentBuilder).type = t1.Q_2.a; Unit }
  }
}
