package app.payment

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.data.model.CheckoutDescriptor

/**
 * Builds the WebView that hosts the checkout: JavaScript and DOM storage on,
 * return navigations caught by [CheckoutWebViewClient].
 */
fun createPaymentWebView(
    context: Context,
    details: CheckoutDescriptor,
    onReturn: (CheckoutReturn) -> Unit,
    returnHandled: MutableState<Boolean>,
    loading: MutableState<Boolean>,
): WebView {
    val view = WebView(context)
    view.settings.javaScriptEnabled = true
    view.settings.domStorageEnabled = true
    view.webViewClient = CheckoutWebViewClient(onReturn, returnHandled, loading)
    // "form" checkouts post their fields through an auto-submitting page; others load the URL directly.
    if (details.type == "form") {
        val action = details.action
        val fields = details.fields ?: emptyMap()
        // The action URL doubles as the base URL, so the page loads under that origin. A null
        // action gives a null base and an empty form action.
        view.loadDataWithBaseURL(action, autoSubmitFormHtml(action ?: "", fields), "text/html", "utf-8", null)
    } else {
        // A missing URL loads the empty string rather than failing here.
        view.loadUrl(details.url ?: "")
    }
    return view
}

/** Page that posts [fields] to [action] as soon as it loads. */
private fun autoSubmitFormHtml(action: String, fields: Map<String, String>): String {
    // Names and values are escaped so a quote or angle bracket cannot close the attribute or add
    // markup. Null fields produce an empty form that still posts.
    val inputs = fields.entries.joinToString("\n") { (name, value) ->
        "<input type=\"hidden\" name=\"${escapeHtml(name)}\" value=\"${escapeHtml(value)}\">"
    }
    return """
        <!doctype html><html><head><meta name="viewport" content="width=device-width, initial-scale=1"></head>
        <body style="font-family:sans-serif;padding:24px">
          <p>Redirecting to secure payment…</p>
          <form id="pay" method="post" action="${escapeHtml(action)}">$inputs</form>
          <script>document.getElementById('pay').submit();</script>
        </body></html>
    """.trimIndent()
}
