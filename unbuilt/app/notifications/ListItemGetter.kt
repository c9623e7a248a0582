package app.notifications

/**
 * Index-based list callback; [variant] selects whether the item, null or a semantics
 * assignment is produced.
 */
class ListItemGetter(
    val variant: Int,
    val items: List<*>,
) : (Any?) -> Any? {

    /**
     * The owner is not stored; this constructor always selects variant 5.
     */
    constructor(owner: SessionListScope, items: List<*>) : this(5, items)

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11 -> {
                items[(arg as Number).toInt()]
                return null
            }
            5 -> {
                // This throws if the index is out of range or the item is not a String.
                return items[(arg as Number).toInt()] as String
            }
            else -> {
                val receiver = arg as G0.k_2
                G0.j.v.a(receiver, items)
                return Unit
            }
        }
    }
}
