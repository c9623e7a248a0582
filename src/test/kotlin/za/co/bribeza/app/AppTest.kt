package za.co.bribeza.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import android.os.Looper
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import za.co.bribeza.stub.BackendStub
import za.co.bribeza.stub.FakeAndroidKeyStore

/**
 * Starts the backend stand-in and the keystore stand-in, points the app at the stand-in, then
 * launches MainActivity on a phone-sized screen. The application is created lazily, at launch,
 * so it sees both.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {
    val backend = BackendStub()

    @get:Rule(order = 0)
    val hosts = object : ExternalResource() {
        override fun before() {
            FakeAndroidKeyStore.install()
            backend.start()
            System.setProperty("bribeza.api.url", backend.url)
        }

        override fun after() = backend.shutdown()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Waits until [condition] holds. The stand-in answers on another thread, and the main
     * looper's clock moves on meanwhile, so the app's delays run out as on a device.
     */
    fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    fun waitForText(text: String, substring: Boolean = false) = waitFor { count(text, substring) > 0 }

    /** How many text nodes show this text. */
    fun count(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().size

    fun type(label: String, value: String) = compose.onNodeWithText(label).performTextInput(value)

    /** Clicks the node with this text, scrolling it into view first where it sits in a scroller. */
    fun click(text: String) = compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()

    /** Signs in through the sign-in screen. */
    fun signIn(email: String, password: String = "password123") {
        waitForText("Welcome back")
        type("Email", email)
        type("Password", password)
        click("Sign in")
    }
}
