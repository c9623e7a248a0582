package availability

import java.util.Locale

internal class TextSanitizer(
    private val text: String,
    private val kind: Int,
) : (PayoutForm) -> PayoutForm {
    override fun invoke(f: PayoutForm): PayoutForm {
        when (kind) {
            0 -> {
                val text = text
                val sb = StringBuilder()
                for (ch in text) {
                    val candidate = ch
                    // Letters from any script pass, not only ASCII.
                    if (candidate.isLetterOrDigit()) {
                        sb.append(candidate)
                    }
                }
                val filtered = sb.toString()
                // Locale.ROOT keeps uppercasing the same on every device locale. Example: "ab-cd
                // 12" becomes "ABCD12". Longer input is cut to 11 characters.
                return f.copy(swift = filtered.uppercase(Locale.ROOT).take(11))
            }
            1 -> {
                val text = text
                val sb = StringBuilder()
                for (ch in text) {
                    val candidate = ch
                    // Spaces are kept so grouped input stays readable. No length cap.
                    if (candidate.isLetterOrDigit() || candidate == ' ') {
                        sb.append(candidate)
                    }
                }
                val filtered = sb.toString()
                return f.copy(accountNumber = filtered.uppercase(Locale.ROOT))
            }
            else -> {
                val text = text
                val sb = StringBuilder()
                for (ch in text) {
                    val candidate = ch
                    // Digits only, so "12-34 56" becomes "123456".
                    if (candidate.isDigit()) {
                        sb.append(candidate)
                    }
                }
                val filtered = sb.toString()
                return f.copy(accountNumber = filtered)
            }
        }
    }
}
