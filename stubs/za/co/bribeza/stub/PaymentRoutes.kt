// Stand-in for the app's backend, which can't be had here: saved cards, outstanding after-class
// charges and checkout. The payment provider behind them is a billing stand-in: card set-ups stay
// "pending", checkouts stay "unpaid" and charges are "declined" unless a test sets
// BackendStub.paymentsSucceed. Its pages (billing/...) are plain pages on this server whose links
// go back to the app's return paths, as a provider's redirect would.
package za.co.bribeza.stub

import java.net.URLEncoder

internal fun Routes.paymentRoutes(s: StubState) {
    val labels = mapOf("card" to "Card", "eft" to "Instant EFT", "paypal" to "PayPal")
    fun providers(currency: String?) = listOf("card", if (currency == "ZAR") "eft" else "paypal")
    fun Call.card() = s.cards.find { it.id == id() && it.parentId == parent().id } ?: fail(404, "Card not found")

    get("api/payment-methods") {
        val p = parent()
        // The provider confirms a set-up a moment after the parent is back (its webhook): a pending
        // card turns active on the second list asked for, if payments succeed. Pending cards aren't listed.
        s.cards.filter { it.parentId == p.id && it.status == "pending" }.forEach { if (++it.checks >= 2 && s.paymentsSucceed) s.activateCard(it) }
        s.cards.filter { it.parentId == p.id && it.status == "active" }.map(s::cardJson)
    }
    get("api/payment-methods/providers") { listOf(obj("id" to "card", "label" to "Credit or debit card")) }
    post("api/payment-methods") {
        val p = parent()
        if (need("Provider", "provider") != "card") fail(400, "Unknown payment provider")
        val c = Card(s.newId(), p.id, "card")
        s.cards += c
        val page = link("billing/setup/${c.id}").let { u -> str("returnUrl")?.let { "$u?return_url=${URLEncoder.encode(it, "UTF-8")}" } ?: u }
        obj("paymentMethodId" to c.id, "checkout" to obj("type" to "redirect", "url" to page))
    }
    delete("api/payment-methods/{id}") {
        val c = card()
        val others = s.cards.filter { it.parentId == c.parentId && it.id != c.id && it.status == "active" }
        if (c.isDefault && others.isEmpty() && s.lessons.any { it.parentId == c.parentId && it.billing == "pay_after" && s.upcoming(it) })
            fail(409, "This card pays for upcoming classes. Add another card first.")
        s.cards.remove(c)
        if (c.isDefault) others.firstOrNull()?.isDefault = true
        obj("ok" to true)
    }
    post("api/payment-methods/{id}/default") {
        val c = card()
        if (c.status != "active") fail(409, "This card isn't ready yet")
        s.cards.filter { it.parentId == c.parentId }.forEach { it.isDefault = it === c }
        s.cardJson(c)
    }
    get("api/payment-methods/outstanding") {
        val p = parent()
        val due = s.payments.filter { it.lesson.parentId == p.id && it.status == "failed" }
        val totals = due.groupBy { it.lesson.currency }.map { (cur, ps) -> cur to ps.sumOf { it.lesson.price } }
        obj("items" to due.map {
            obj("payment_id" to it.id, "amount" to it.lesson.price, "currency" to it.lesson.currency, "class_id" to it.lesson.id,
                "subject" to it.lesson.subject, "start_time" to it.lesson.start,
                "teacher_name" to s.account(it.lesson.teacherId)?.name, "last_charge_error" to it.lastError)
        }, "total" to totals.singleOrNull()?.second, "currency" to totals.singleOrNull()?.first,
            "totals" to totals.map { (cur, sum) -> obj("currency" to cur, "total" to sum) })
    }
    post("api/payment-methods/outstanding/{paymentId}/retry") {
        val p = parent()
        val pay = s.payments.find { it.id == id() && it.lesson.parentId == p.id } ?: fail(404, "Payment not found")
        if (pay.status != "failed") fail(409, "This payment is already settled")
        if (s.defaultCard(p.id) == null) fail(409, "Add a card first", "NO_CARD")
        if (s.paymentsSucceed) { s.settle(pay); obj("status" to "paid") }
        else obj("status" to "declined", "error" to pay.lastError)
    }

    // The provider's pages. Set-up: back to the return URL the app gave; checkout: back to
    // payment-success (PayPal adds its token), or payment-cancelled.
    fun page(title: String, back: String, cancel: String) = Html("<!doctype html><html><body><h1>$title</h1>" +
        "<p><a id=\"return\" href=\"$back\">Continue</a></p><p><a id=\"cancel\" href=\"$cancel\">Cancel</a></p></body></html>")
    get("billing/setup/{id}", open = true) {
        val c = s.cards.find { it.id == id() } ?: fail(404, "Not found")
        val back = link((query("return_url") ?: "/parent/payment-methods").trimStart('/'))
        page("Save a card", "$back?setup=${c.id}", "$back?cancelled=1")
    }
    get("billing/{provider}/{id}", open = true) {
        val pay = s.payments.find { it.id == id(1) && it.provider == params[0] } ?: fail(404, "Not found")
        val token = if (pay.provider == "paypal") "&token=PAY-${pay.id}" else ""
        page("Pay ${pay.lesson.price} ${pay.lesson.currency} for ${pay.lesson.subject}",
            link("parent/payment-success?class_id=${pay.lesson.id}&provider=${pay.provider}$token"),
            link("parent/payment-cancelled?class_id=${pay.lesson.id}&provider=${pay.provider}"))
    }

    get("api/checkout/providers") { providers(query("currency")?.uppercase()).map { obj("id" to it, "label" to labels[it]) } }
    post("api/checkout") {
        val p = parent()
        val l = s.lessonFor(p, needInt("Class", "classId", "class_id"))
        if (l.status != "scheduled" || l.paid) fail(409, "This class doesn't need payment")
        val provider = need("Provider", "provider")
        if (provider !in providers(l.currency)) fail(400, "That payment method isn't available for ${l.currency}")
        val pay = s.payments.find { it.lesson === l && it.status == "unpaid" }?.also { it.provider = provider }
            ?: Payment(s.newId(), l, "unpaid", provider).also { s.payments += it }
        obj("paymentId" to pay.id, "amount" to l.price, "currency" to l.currency, "provider" to provider,
            "checkout" to obj("type" to "redirect", "url" to link("billing/$provider/${pay.id}")))
    }
    get("api/checkout/status/{classId}") {
        val l = s.lessonFor(parent(), id())
        val pay = s.payments.lastOrNull { it.lesson === l }
        // The billing stand-in reports the hosted checkout as finished only when payments succeed.
        if (pay != null && pay.status == "unpaid" && pay.provider != "paypal" && s.paymentsSucceed) s.settle(pay)
        val status = when { l.paid -> "completed"; l.status == "cancelled" -> "cancelled"; else -> "unpaid" }
        obj("status" to status, "class_status" to l.status, "amount" to l.price,
            "currency" to l.currency, "payment_method" to pay?.provider)
    }
    post("api/checkout/paypal/capture") {
        val l = s.lessonFor(parent(), needInt("Class", "classId", "class_id"))
        need("Token", "token")
        val pay = s.payments.lastOrNull { it.lesson === l && it.status == "unpaid" && it.provider == "paypal" }
            ?: fail(409, "There is no PayPal payment waiting for this class")
        if (s.paymentsSucceed) { s.settle(pay); obj("status" to "completed") }
        else obj("status" to "unpaid", "error" to "PayPal didn't approve the payment")
    }
}
