/*
 * Routes a form callback: kind 0 submits, and any other kind stores the value as the email.
 */
package app.lessons

private class KeyboardActionHandler(private val kind: Int, private val controller: EmailFormViewModel) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> controller.submit()
            else -> controller.email.value = value as String
        }
    }
}
