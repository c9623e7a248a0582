/*
 * A UiState holding a loaded value; toString labels it "Data".
 */
package app.ui

data class ValueData<out T>(
    val value: T,
) : UiState<T> {
    override fun toString(): String = "Data(value=$value)"
}
