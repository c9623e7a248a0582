package app.payment

/**
 * Where the checkout WebView was sent back to: the matched return path
 * (one of [returnPaths]) and the query parameters of that navigation.
 */
data class CheckoutReturn(
    val path: String,
    val params: LinkedHashMap<String, String>,
) {
    /** True when the return is the cancelled page or carries `cancelled=1`. */
    val isCancelled: Boolean
        get() = path.endsWith("/payment-cancelled") || params["cancelled"] == "1"
}
