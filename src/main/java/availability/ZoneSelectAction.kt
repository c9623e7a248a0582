package availability

import java.time.ZoneId

/**
 * Click action. Variant 0 parses [value] as a zone id and passes the [ZoneId] on;
 * any other variant passes [value] itself.
 */
class ZoneSelectAction(
    private val variant: Int,
    private val value: String?,
    private val callback: Function1<*, Unit>,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            // ZoneId.of throws for a null or unknown id, at click time rather than construction.
            0 -> (callback as (ZoneId) -> Unit)(ZoneId.of(value))
            else -> (callback as (String) -> Unit)(value!!)
        }
    }
}
