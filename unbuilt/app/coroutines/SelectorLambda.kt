/*
 * Bundles many small lambdas into one function class whose kind picks the branch that invoke runs,
 * each branch casting the receiver to the type it needs. Branches return item ids or prefixed ids
 * for list keys, flipped FormState copies, an escaped hidden-input HTML string or a key:value
 * string. Other branches configure a builder passed as the receiver and return Unit. Kind 0 is the
 * key selector used by LazyColumnContent.
 */
package app.coroutines

import app.billing.FormState
import app.format.ValueFormatter
import app.html.HtmlEscaper
import app.items.DescriptorLambda
import app.model.ChannelItem
import app.model.ContentWrapper
import app.model.EpisodeItem
import app.model.ItemWrapper
import app.model.ListWrapper
import app.model.PageItem
import app.model.SectionWrapper
import app.model.TimedItem
import app.model.ValuePair

/**
 * Function object for several small lambdas; [kind] selects the one that [invoke] runs.
 */
class SelectorLambda(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> ((receiver as TimedItem).id)
            1 -> {
                val spec = q.e_2.p(0.65f, 400.0f, null, 4)
                val enter = p.B_2.f(SelectorLambda(2), spec)
                // The lambda passed first returns its input unchanged (kind 2) and the one passed
                // second negates it (kind 3), so an input of 120 gives 120 and -120.
                d1.i_2.I(enter, p.B_2.g(SelectorLambda(3), d1.i_2.y()))
            }
            2 -> receiver as Int
            3 -> -(receiver as Int)
            4 -> {
                (receiver as G0.k_2).k(G0.t_2.h, Unit)
                Unit
            }
            5 -> d1.i_2.I(p.B_2.b(d1.i_2.y(), 0.0f, 2), p.B_2.c(d1.i_2.y(), 2))
            6 -> {
                val pair = receiver as ValuePair
                ValueFormatter.format(pair.second, pair.first)
            }
            7 -> {
                (receiver as G0.k_2).k(G0.t_2.h, Unit)
                Unit
            }
            8 -> (receiver as FormState).copy(isDialogOpen = true)
            9 -> (receiver as FormState).copy(isDialogOpen = false)
            10 -> (receiver as FormState).copy(isSheetOpen = true)
            // Closing also clears isSheetExpanded, and kind 10 leaves that flag untouched, so a
            // reopened sheet starts unexpanded.
            11 -> (receiver as FormState).copy(isSheetOpen = false, isSheetExpanded = false)
            12 -> ((receiver as ContentWrapper).id)
            13 -> ((receiver as ItemWrapper).id)
            14 -> ((receiver as SectionWrapper).id)
            15 -> ((receiver as ListWrapper).id)
            16 -> {
                // Hidden form field with escaped name and value
                val entry = receiver as Map.Entry<String, String>
                // Both key and value are escaped before they go into the quoted attributes, so a
                // quote in either cannot end the attribute early.
                val key = entry.key
                val value = entry.value
                "<input type=\"hidden\" name=\"${HtmlEscaper.escape(key)}\" value=\"${HtmlEscaper.escape(value)}\">"
            }
            // Throws NullPointerException when the receiver is null.
            17 -> (receiver as String?)!!
            // Kinds 18 to 20 prefix the id by item type, so a channel and an episode that both
            // have id 5 get the distinct keys "c5" and "e5".
            18 -> "c${(receiver as ChannelItem).id}"
            19 -> "e${(receiver as EpisodeItem).id}"
            20 -> "p${(receiver as PageItem).id}"
            21 -> (receiver as Pair<*, *>).first
            22 -> ((receiver as ItemWrapper).id)
            23 -> i.c_2.d.invoke()
            // Returns a Boolean that is true only for a null receiver.
            24 -> (receiver == null)
            25 -> Unit
            26 -> {
                val builder = receiver as T2.a_2
                // Registers five named entries on the builder, each paired with a DescriptorLambda
                // of kinds 1 to 5 in order.
                T2.a_2.a(builder, "JsonPrimitive", W2.l_2(DescriptorLambda(1)))
                T2.a_2.a(builder, "JsonNull", W2.l_2(DescriptorLambda(2)))
                T2.a_2.a(builder, "JsonLiteral", W2.l_2(DescriptorLambda(3)))
                T2.a_2.a(builder, "JsonObject", W2.l_2(DescriptorLambda(4)))
                T2.a_2.a(builder, "JsonArray", W2.l_2(DescriptorLambda(5)))
                Unit
            }
            27 -> {
                val entry = receiver as Map.Entry<String, kotlinx.serialization.json.b_2>
                val key = entry.key
                val text = entry.value
                val builder = StringBuilder()
                X2.A_2.a(builder, key)
                // Produces the key as written by X2.A_2.a, then a colon, then the value's string
                // form.
                builder.append(':').append(text).toString()
            }
            28 -> {
                val jsonBuilder = receiver as W2.f_2
                jsonBuilder.c = true
                jsonBuilder.b = false
                jsonBuilder.g = true
                jsonBuilder.d = true
                Unit
            }
            else -> {
                val navArgumentBuilder = receiver as t1.h_2
                val type: t1.K = t1.Q_2.a
                navArgumentBuilder.a.c = type
                Unit
            }
        }
    }

}
