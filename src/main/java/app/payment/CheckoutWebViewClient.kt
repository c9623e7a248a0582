package app.payment

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * Watches the checkout WebView for a navigation onto one of [returnPaths] and
 * reports it once through [onReturn]; [loading] follows page loads.
 */
class CheckoutWebViewClient(
    private val onReturn: (CheckoutReturn) -> Unit,
    private val returnHandled: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
) : WebViewClient() {

    /** Parses [url] into a [CheckoutReturn] when its path starts with one of the return paths. */
    private fun parseReturnUrl(url: String?): CheckoutReturn? {
        if (url == null) return null
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        val path = uri.path ?: return null
        // Prefix match, so deeper paths like "/parent/onboarding/step2" count too.
        val match = returnPaths.any { path.startsWith(it) }
        if (!match) return null
        // URL order is kept. A repeated key holds only its first value, and a key with no value
        // maps to "".
        val params = uri.queryParameterNames.associateWithTo(LinkedHashMap<String, String>()) {
            uri.getQueryParameter(it).orEmpty()
        }
        return CheckoutReturn(path, params)
    }

    fun handleUrl(url: String?): Boolean {
        val result = parseReturnUrl(url) ?: return false
        // The first matching return wins. Later matches are still blocked by returning true, but
        // onReturn is not called again.
        if (!returnHandled.value) {
            returnHandled.value = true
            onReturn(result)
        }
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleUrl(request.url.toString())

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // This also catches return URLs that never reach shouldOverrideUrlLoading, such as loadUrl
        // or a POST result. Loading stops so the return page is not shown, and the progress flag
        // is left alone.
        if (handleUrl(url)) {
            view.stopLoading()
        } else {
            loading.value = true
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        loading.value = false
    }
}
