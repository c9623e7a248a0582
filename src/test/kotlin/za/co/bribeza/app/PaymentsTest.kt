package za.co.bribeza.app

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

internal fun findWebView(view: View): WebView? = view as? WebView
    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

/** The page the WebView opened, fetched from the stand-in: Robolectric's WebView loads nothing. */
internal fun pageHtml(webView: WebView): String {
    var html = ""
    thread { html = OkHttpClient().newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).build()).execute().body!!.string() }.join()
    return html
}

/** A tap on a link to [url] in a page, as a WebView hands it to its client. */
internal fun linkClick(url: String) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

class PaymentsTest : AppTest() {
    /** Waits while the clock runs on in steps of a second, for the app's longer polls. */
    private fun waitLong(text: String) = compose.waitUntil(30_000) {
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        count(text) > 0
    }

    /**
     * Plays the phone's browser on the checkout page: Robolectric's WebView loads nothing, so the
     * page the app opened is fetched from the stand-in here, and following its "Continue" link is
     * handed to the page's WebViewClient as a real WebView would (shouldOverrideUrlLoading).
     */
    private fun continueOnCheckoutPage() {
        waitForText("Secure payment")
        compose.waitForIdle()
        val webView = findWebView(compose.activity.window.decorView)!!
        val next = Regex("id=\"return\" href=\"([^\"]+)\"").find(pageHtml(webView))!!.groupValues[1]
        compose.runOnUiThread { assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, linkClick(next))) }
    }

    /** Books Fatima Hassan at 12:00 with "Pay now"; the provider picker opens for the new class. */
    private fun bookToPayNow() {
        signIn("parent@example.com")
        waitForText("My classes")
        click("Teachers")
        waitForText("Fatima Hassan")
        compose.onNode(hasText("Fatima Hassan") and hasClickAction()).performScrollTo().performClick()
        waitForText("Book a lesson")
        click("Book a lesson")
        waitForText("12:00")
        click("12:00")
        click("Pay now")
        click("Book lesson")
        waitForText(" with", substring = true)
    }

    @Test
    fun cancellingAClassRefreshesTheList() {
        signIn("parent@example.com")
        waitForText("Yusuf Patel with Fatima Hassan")
        click("Cancel")
        waitForText("Cancel this class?")
        click("Cancel class")
        waitForText("Class cancelled.")
        waitForText("No upcoming classes")
    }

    @Test
    fun payingForABookedClassShowsWhatTheServerSays() {
        bookToPayNow()
        waitForText("Card")
        click("Card")
        continueOnCheckoutPage()
        waitForText("Confirming your payment…")
        // The billing stand-in never finishes the payment: after its polls the screen says so.
        waitLong("Payment still processing")
    }

    @Test
    fun aPaymentTheProviderTakesShowsAsPaid() {
        backend.paymentsSucceed = true
        bookToPayNow()
        // Leaving the picker goes to the classes, where the new class waits for payment.
        click("Cancel")
        waitForText("My classes")
        waitForText("Pay now")
        click("Pay now")
        waitForText(" with", substring = true)
        waitForText("Card")
        click("Card")
        continueOnCheckoutPage()
        waitForText("Payment received")
        click("View my classes")
        waitForText("My classes")
        compose.waitUntil(5_000) { count("Pay now") == 0 }
    }

    @Test
    fun addingACardThenMakingItDefaultAndRemovingIt() {
        backend.paymentsSucceed = true
        signIn("parent@example.com")
        waitForText("My classes")
        click("Cards")
        waitForText("Add a card")
        click("Add a card")
        waitForText("Credit or debit card")
        click("Credit or debit card")
        continueOnCheckoutPage()
        waitForText("Card saved")
        // The new card is second; making it the default moves "Make default" to the first card.
        fun top(text: String, i: Int) = compose.onAllNodesWithText(text)[i].fetchSemanticsNode().boundsInRoot.top
        click("Make default")
        compose.waitUntil(5_000) { top("Make default", 0) == top("Remove", 0) }
        compose.onAllNodesWithText("Remove")[1].performClick()
        waitForText("Card removed")
        compose.waitUntil(5_000) { count("Remove") == 1 && count("Make default") == 0 }
    }

    @Test
    fun retryingAnOutstandingPaymentThatIsDeclined() {
        backend.chargeAfterClass("parent@example.com")
        signIn("parent@example.com")
        waitForText("My classes")
        click("Cards")
        waitForText("Unpaid lessons", substring = true)
        click("Pay")
        // The decline's reason shows in the snackbar beside the panel's own line.
        compose.waitUntil(5_000) { count("Your card was declined") == 2 }
    }
}
