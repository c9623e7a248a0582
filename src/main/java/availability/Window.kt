/*
 * Pairs the start and end of one window, both kept as plain strings.
 */
package availability

data class Window(
    val start: String,
    val end: String,
)
