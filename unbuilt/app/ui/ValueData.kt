package app.ui

data class ValueData(
    val value: Any?,
) : CardsState {
    /**
     * Prints as "Data(...)" rather than the class name.
     */
    override fun toString(): String = "Data(value=$value)"
}
