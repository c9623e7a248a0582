/*
 * Immutable payout form snapshot: editable bank fields alongside loading, saving, error and saved
 * flags.
 */
package availability

internal data class PayoutForm(
    val loading: Boolean,
    val bankCountry: String,
    val bankName: String,
    val accountHolder: String,
    val accountNumber: String,
    val maskedNumber: String?,
    val branchCode: String,
    val accountType: String?,
    val swift: String,
    val saving: Boolean,
    val error: String?,
    val saved: Boolean,
) {
    /**
     * True only for the exact code "ZA", compared case-sensitively.
     */
    val isSouthAfrican: Boolean
        get() = (this.bankCountry == "ZA")
}
