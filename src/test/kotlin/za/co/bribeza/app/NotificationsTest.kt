/*
 * Checks the notification inbox and its settings for both roles. stubCall lets a test act on the
 * backend over HTTP as a seeded user, here to cancel a class so that the parent is notified.
 * waitForBell reads the unread count from the bell's content description.
 */
package za.co.bribeza.app

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test

/** Calls the stand-in's HTTP API signed in as [email], for what a test sets up or checks behind the app. */
internal fun AppTest.stubCall(email: String, method: String, path: String, body: String? = null): JsonElement {
    // Each call first signs in with the fixed seed password, then sends the request with the
    // returned token as a bearer header.
    val client = OkHttpClient()
    fun send(method: String, path: String, body: String?, token: String?): JsonElement {
        // A null body sends the request without one.
        val request = Request.Builder().url(backend.url + path).method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        // The response body must be present; it is parsed as JSON, and use closes the response
        // afterwards.
        return client.newCall(request.build()).execute().use { Json.parseToJsonElement(it.body!!.string()) }
    }
    val login = send("POST", "api/auth/login", """{"email":"$email","password":"password123"}""", null)
    // Throws if the login response has no token.
    return send(method, path, body, login.jsonObject["token"]!!.jsonPrimitive.content)
}

class NotificationsTest : AppTest() {
    /** Waits until the bell reads [description], e.g. "Notifications, 2 unread". */
    private fun waitForBell(description: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openInbox(bell: String) {
        waitForBell(bell)
        // Clicks the first node with that description.
        compose.onAllNodesWithContentDescription(bell)[0].performClick()
    }

    @Test
    fun openingANotificationFollowsItsLinkAndMarkAllReadClearsTheBadge() {
        // The teacher cancels the parent's upcoming class through the stand-in, which tells the parent.
        val upcoming = stubCall("teacher@example.com", "GET", "api/teachers/classes").jsonArray
            .first { it.jsonObject["status"]!!.jsonPrimitive.content == "confirmed" }
        // Cancels the first confirmed class the teacher has, giving a reason.
        stubCall("teacher@example.com", "POST", "api/classes/${upcoming.jsonObject["id"]}/cancel", """{"reason":"I'm ill"}""")
        signIn("parent@example.com")
        waitForText("My classes")
        // The parent has two unread after the cancellation.
        openInbox("Notifications, 2 unread")
        waitForText("Class cancelled")
        waitForText("Payment received")
        // Opening a notification follows its link to the classes screen and marks it read,
        // bringing the count to one.
        click("Class tomorrow")
        waitForText("My classes")
        openInbox("Notifications, 1 unread")
        waitForText("Class cancelled")
        click("Mark all read")
        // With nothing unread, the bell's description is just Notifications.
        waitForBell("Notifications")
    }

    @Test
    fun aChangedPreferenceIsKeptAfterReopeningTheSettings() {
        signIn("teacher@example.com")
        waitForText("My Classes")
        // The seeded teacher starts with one unread notification.
        openInbox("Notifications, 1 unread")
        waitForText("New booking")
        click("Settings")
        waitForText("Push notifications")
        compose.onNodeWithText("Push notifications").assertIsOn()
        // Push starts on; this turns it off, then WhatsApp is turned on and given a number before
        // saving.
        click("Push notifications")
        click("WhatsApp")
        type("WhatsApp number", "+27 82 555 0202")
        click("Save")
        // Saving returns to the inbox; reopening the settings reloads them, so the toggles and the
        // number must match what was saved.
        waitForText("New booking")
        click("Settings")
        waitForText("Push notifications")
        compose.onNodeWithText("Push notifications").assertIsOff()
        compose.onNodeWithText("WhatsApp").assertIsOn()
        waitForText("+27 82 555 0202")
    }
}
