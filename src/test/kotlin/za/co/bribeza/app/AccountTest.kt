/*
 * Drives the account screen end to end through the app's UI against the backend object: sign-out,
 * a token revoked on the server, the email-confirmation banner, adding children, and account
 * deletion both refused and allowed. Each test starts from sign-in or registration through the
 * shared AppTest helpers, and its checks are waits for text on screen.
 */
package za.co.bribeza.app

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Test
import org.robolectric.annotation.Config

class AccountTest : AppTest() {
    /**
     * Waiting for the classes screen first ensures the shell is up before the tab is clicked, and
     * waiting for Children ensures the account page has loaded.
     */
    private fun openAccount(email: String) {
        signIn(email)
        waitForText("My classes")
        click("Account")
        waitForText("Children")
    }

    /**
     * Registers a new account through the form, leaving the role choice as the form sets it.
     */
    private fun registerParent(email: String) {
        waitForText("Welcome back")
        click("New to Lernova? Create an account")
        type("First name", "Sara")
        type("Last name", "Adams")
        type("Phone number", "0841234567")
        type("Email", email)
        type("Password", "longenough")
        click("Create account")
    }

    @Test
    fun logOutShowsSignIn() {
        openAccount("parent@example.com")
        // Sign out can match more than one node, so the last one is clicked.
        compose.onAllNodesWithText("Sign out").onLast().performClick()
        waitForText("Welcome back")
    }

    @Test
    fun aRevokedTokenSignsOutWithTheNotice() {
        signIn("parent@example.com")
        waitForText("My classes")
        // Tokens are revoked only after the shell has loaded, so the request made by opening
        // Account is the one the server refuses.
        backend.revokeTokens("parent@example.com")
        click("Account")
        waitForText("You've been signed out. Please sign in again.")
        waitForText("Welcome back")
    }

    @Test
    fun confirmationBannerResendsAndGoesOnceConfirmed() {
        registerParent("sara@example.com")
        waitForText("Confirm your email")
        click("Resend")
        waitForText("We've sent a new verification link to", substring = true)
        backend.confirmEmail("sara@example.com")
        click("I've confirmed")
        // Passes once no node shows the banner text any more.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Confirm your email").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun addingAChildListsIt() {
        openAccount("parent@example.com")
        waitForText("Yusuf Patel")
        // Add child starts disabled while the form is empty.
        compose.onNodeWithText("Add child").assertIsNotEnabled()
        type("First name", "Amina")
        type("Last name", "Patel")
        // Opening the date picker and confirming with OK sets a birth date.
        click("Birth date")
        click("OK")
        click("Add child")
        waitForText("Amina Patel added")
    }

    @Test
    fun anEmptyNameCannotBeAdded() {
        openAccount("parent@example.com")
        type("Last name", "Patel")
        click("Birth date")
        click("OK")
        // With a last name and birth date but no first name, the button stays disabled.
        compose.onNodeWithText("Add child").assertIsNotEnabled()
    }

    @Test
    fun anAccountWithAnUpcomingClassCannotBeDeleted() {
        openAccount("parent@example.com")
        click("Delete account")
        waitForText("Close")
        waitForText("upcoming", substring = true)
    }

    /** The password dialog needs a 320dp screen under Robolectric (robolectric/robolectric#8460). */
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun deletingNeedsTheRightPasswordThenSignsOut() {
        // A fresh account is registered because the seeded parent's deletion is refused over its
        // upcoming class, as the test above shows.
        registerParent("leaving@example.com")
        waitForText("Welcome to Brightlearn")
        click("Account")
        click("Delete account")
        waitForText("Delete my account")
        type("Password", "wrong-password")
        click("Delete my account")
        waitForText("Incorrect password")
        // The field still holds the wrong password, so its text is replaced rather than appended
        // to; the last node with that text is the dialog's field.
        compose.onAllNodesWithText("Password").onLast().performTextReplacement("longenough")
        click("Delete my account")
        waitForText("Welcome back")
    }
}
