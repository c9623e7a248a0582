/*
 * Covers the signed-out screens: when the sign-in button enables, what a successful sign-in
 * stores, the server's error messages on sign-in and registration, registering a teacher, and the
 * forgot-password flow. Some tests read the app's storage directly through the application's
 * services instead of the screen.
 */
package za.co.bribeza.app

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthScreensTest : AppTest() {
    /**
     * A getter, so each use reads the application of the activity launched for the current test.
     */
    private val services get() = (compose.activity.application as BribeZaApplication).services

    @Test
    fun startSignedOutShowsSignInThatEnablesOnceBothFieldsAreFilled() {
        waitForText("Welcome back")
        // Sign in stays disabled until both fields hold text.
        compose.onNodeWithText("Sign in").assertIsNotEnabled()
        type("Email", "parent@example.com")
        compose.onNodeWithText("Sign in").assertIsNotEnabled()
        type("Password", "secret")
        compose.onNodeWithText("Sign in").assertIsEnabled()
    }

    @Test
    fun signInSavesTheSession() {
        signIn("parent@example.com")
        // Waits for the session to be set, then checks it against the preferences it was saved to,
        // with the token under "token" and the user id under "user_id".
        compose.waitUntil(5_000) { services.storage.sessionState.value != null }
        val session = services.storage.sessionState.value!!
        assertEquals("parent@example.com" to "parent", session.email to session.role)
        assertEquals(session.token, services.storage.prefs.getString("token", null))
        assertEquals(session.userId, services.storage.prefs.getInt("user_id", 0))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        signIn("parent@example.com", "not-the-password")
        waitForText("Invalid email or password")
        // A failed sign-in leaves no session stored.
        assertEquals(null, services.storage.sessionState.value)
    }

    /**
     * Callers must already be on the sign-in screen; the form is filled in as a teacher.
     */
    private fun fillRegisterForm(email: String, password: String = "longenough") {
        click("New to Lernova? Create an account")
        waitForText("Create your account")
        click("Teacher")
        type("First name", "Nadia")
        type("Last name", "Khan")
        type("Phone number", "0821234567")
        type("Email", email)
        type("Password", password)
        click("Create account")
    }

    @Test
    fun registerSignsTheNewTeacherIn() {
        waitForText("Welcome back")
        fillRegisterForm("nadia@example.com")
        compose.waitUntil(5_000) { services.storage.sessionState.value != null }
        assertEquals("nadia@example.com" to "teacher", services.storage.sessionState.value!!.let { it.email to it.role })
    }

    @Test
    fun aPasswordWithSpacesSignsInAgainAsRegistered() {
        waitForText("Welcome back")
        // The spaces at both ends are kept: signing in again with the same padded password must
        // succeed, so neither registration nor sign-in may trim it.
        fillRegisterForm("nadia@example.com", " long enough ")
        waitForText("Account")
        click("Account")
        // Sign out can match more than one node; the last one is clicked.
        compose.onAllNodesWithText("Sign out").onLast().performClick()
        signIn("nadia@example.com", " long enough ")
        compose.waitUntil(5_000) { services.storage.sessionState.value != null }
    }

    @Test
    fun registerWithATakenEmailShowsTheServersMessage() {
        waitForText("Welcome back")
        fillRegisterForm("parent@example.com")
        waitForText("An account with this email already exists")
    }

    @Test
    fun forgotPasswordNeedsAnAtSignThenConfirms() {
        waitForText("Welcome back")
        click("Forgot password?")
        // Without an @ the reset button stays disabled; the second type appends to the same field,
        // completing an address that enables it.
        type("Email", "parent")
        compose.onNodeWithText("Send reset link").assertIsNotEnabled()
        type("Email", "@example.com")
        click("Send reset link")
        waitForText("Check your email")
        click("Back to sign in")
        waitForText("Welcome back")
    }
}
