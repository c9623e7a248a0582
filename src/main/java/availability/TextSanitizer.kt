/*
 * Builds a PayoutForm updater that filters raw text and writes it into one field, chosen by kind.
 */
package availability

import java.util.Locale

internal class TextSanitizer(
    private val text: String,
    private val kind: Int,
) : (PayoutForm) -> PayoutForm {
    override fun invoke(f: PayoutForm): PayoutForm {
        when (kind) {
            0 -> {
                val sb = StringBuilder()
                for (ch in text) {
                    if (ch.isLetterOrDigit()) {
                        sb.append(ch)
                    }
                }
                val filtered = sb.toString()
                // Kind 0 keeps letters and digits, upper-cases them in the root locale and cuts
                // the result to 11 characters, so "ab-12 cd" becomes "AB12CD".
                return f.copy(swift = filtered.uppercase(Locale.ROOT).take(11))
            }
            1 -> {
                val sb = StringBuilder()
                for (ch in text) {
                    // Kind 1 also keeps spaces and upper-cases the text, with no length limit.
                    if (ch.isLetterOrDigit() || ch == ' ') {
                        sb.append(ch)
                    }
                }
                val filtered = sb.toString()
                return f.copy(accountNumber = filtered.uppercase(Locale.ROOT))
            }
            else -> {
                val sb = StringBuilder()
                for (ch in text) {
                    // Any other kind keeps digits only, so "12-34 56" becomes "123456" in
                    // accountNumber.
                    if (ch.isDigit()) {
                        sb.append(ch)
                    }
                }
                val filtered = sb.toString()
                return f.copy(accountNumber = filtered)
            }
        }
    }
}
