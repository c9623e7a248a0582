/*
 * Passes typed text for one payout field to updateState, chosen by kind. Kinds 1 and 2 store the
 * text as typed. Kinds 0, 3 and any other value go through TextSanitizer kinds 0, 1 and 2.
 */
package availability

internal class PayoutFieldSetter(
    private val viewModel: PayoutViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                viewModel.updateState(TextSanitizer(value, 0))
            }
            1 -> {
                viewModel.updateState { it.copy(accountHolder = value) }
            }
            2 -> {
                viewModel.updateState { it.copy(bankName = value) }
            }
            3 -> {
                viewModel.updateState(TextSanitizer(value, 1))
            }
            else -> {
                viewModel.updateState(TextSanitizer(value, 2))
            }
        }
    }
}
