package za.co.bribeza.app

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import android.os.Looper
import io.livekit.android.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.runner.JUnitCore
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: MainActivity under Robolectric with the backend stand-in. It prints what the
 * screen shows and writes target/screen.png, then reads lines from standard input as a user's
 * hand (the README lists them). Run it with `mvn -q test-compile exec:java`;
 * `-Dstart.as=parent@example.com` signs in first.
 */
fun main() {
    val result = JUnitCore.runClasses(ConsoleSession::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

/**
 * A small phone (320dp wide): on wider screens Robolectric hangs in the delete-account password
 * dialog, as AccountTest notes. Camera and microphone are allowed, as a user asked by the
 * classroom would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h891dp")
class ConsoleSession : AppTest() {
    /** Fields typed into, by the label they were found under: a placeholder goes once the field is filled. */
    private val typed = mutableMapOf<String, Int>()
    /** The other side's room connections, by class id (`server join`). */
    private val guests = mutableMapOf<Int, Room>()

    @Test
    fun run() {
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        System.getProperty("start.as")?.let { signIn(it) }
        val input = System.`in`.bufferedReader()
        while (true) {
            settle()
            printScreen()
            print("> ")
            val line = input.readLine()?.trim() ?: break
            runCatching {
                when {
                    line == "quit" -> return
                    line == "back" -> compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    line.startsWith("click ") -> tap(line.removePrefix("click "))
                    line.startsWith("type ") -> line.removePrefix("type ").split("=", limit = 2).let { (label, value) ->
                        field(label).performTextReplacement(value)
                    }
                    line.startsWith("enter ") -> field(line.removePrefix("enter ")).performImeAction()
                    line.startsWith("switch ") -> line.removePrefix("switch ").let { text ->
                        firstShowing(isToggleable() and hasText(text), isToggleable() and hasAnySibling(hasText(text)))[0].performScrollTo().performClick()
                    }
                    line.startsWith("page ") -> followLink(line.removePrefix("page "))
                    line.startsWith("wait ") -> repeat(line.removePrefix("wait ").trim().toInt()) {
                        compose.mainClock.advanceTimeBy(1_000)
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                        settle()
                    }
                    line.startsWith("server ") -> server(line.removePrefix("server ").split(" "))
                    else -> println(
                        "commands: click <text>[ #n] | type <label>=<value> | enter <label> | switch <text> | page <link> | " +
                            "wait <seconds> | server confirm|revoke|decline <email> | server start <email> [absent] | " +
                            "server join|leave <class id> | back | quit"
                    )
                }
            }.onFailure { println("! ${it.message?.lineSequence()?.first()}") }
        }
    }

    /**
     * Taps the control showing this text or description (or, failing that, a text that is these words
     * with spaces around); with "#n" the n-th of several. Controls that take a click come before a
     * plain text that says the same.
     */
    private fun tap(what: String) {
        val ordinal = Regex(" #(\\d+)$").find(what)
        val text = ordinal?.let { what.removeSuffix(it.value) } ?: what
        val shown = hasText(text) or hasContentDescription(text)
        val spaced = SemanticsMatcher("Text = ' $text '") { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == text } }
        val nodes = firstShowing(shown and hasClickAction(), shown, spaced and hasClickAction(), spaced)
        val index = (ordinal?.groupValues?.get(1)?.toInt() ?: 1) - 1
        check(index < nodes.fetchSemanticsNodes().size) { "Nothing on the screen shows \"$what\"" }
        nodes[index].apply { runCatching { performScrollTo() } }.performClick()
    }

    /** The nodes of the first matcher that finds any, else of the last. */
    private fun firstShowing(vararg matchers: SemanticsMatcher) =
        matchers.map { compose.onAllNodes(it) }.firstOrNull { it.fetchSemanticsNodes().isNotEmpty() } ?: compose.onAllNodes(matchers.last())

    /** The text field with this label, or the one typed into before under it. */
    private fun field(label: String) = compose.onAllNodes(hasSetTextAction() and (hasText(label) or SemanticsMatcher(label) { it.id == typed[label] }))[0]
        .also { typed[label] = it.fetchSemanticsNode().id }

    /**
     * The links of the page the app's WebView opened (checkout, card set-up). Robolectric's WebView
     * loads nothing, so the page is fetched from the stand-in (pageHtml).
     */
    private fun pageLinks(webView: WebView): Map<String, String> =
        Regex("<a [^>]*href=\"([^\"]+)\"[^>]*>([^<]+)</a>").findAll(pageHtml(webView)).associate { it.groupValues[2] to it.groupValues[1] }

    /** Follows the page's link as the phone's browser would: the app's WebViewClient sees it first. */
    private fun followLink(text: String) {
        val webView = findWebView(compose.activity.window.decorView) ?: error("No web page is open")
        val next = pageLinks(webView)[text] ?: error("The page has no link \"$text\"")
        if (!shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, linkClick(next))) webView.loadUrl(next)
    }

    /** What happens on the server's side: the stand-in's hooks, and the other side in a classroom. */
    private fun server(words: List<String>) {
        val arg = words.getOrNull(1) ?: error("server needs an email address or class id")
        when (words[0]) {
            "confirm" -> backend.confirmEmail(arg)
            "revoke" -> backend.revokeTokens(arg)
            "decline" -> backend.chargeAfterClass(arg)
            "start" -> println("class ${backend.startClassNow(arg, attended = words.getOrNull(2) != "absent")} has started")
            "join" -> Room().also { guests[arg.toInt()] = it }.let { room ->
                runBlocking { room.connect("${backend.url}room/class-$arg", "guest"); room.localParticipant.setCameraEnabled(true) }
            }
            "leave" -> guests.remove(arg.toInt())?.disconnect()
            else -> error("server confirm|revoke|decline <email>, start <email> [absent], join|leave <class id>")
        }
    }

    /** Lets the stand-in's answers arrive and the screen recompose. */
    private fun settle() = repeat(5) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        compose.waitForIdle()
    }

    private fun printScreen() {
        println("---- screen ----")
        fun walk(node: SemanticsNode, depth: Int) {
            val config = node.config
            val texts = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            val edit = config.getOrNull(SemanticsProperties.EditableText)?.text
            val described = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") { "<$it>" }
            val toggle = config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.Off) " (off)" else " (on)" } ?: ""
            val disabled = if (config.contains(SemanticsProperties.Disabled)) " (disabled)" else ""
            val shown = listOfNotNull(described, texts?.takeIf { it.isNotBlank() }).joinToString(" ")
            if (edit != null) println("  ".repeat(depth) + "[${texts ?: typed.entries.find { it.value == node.id }?.key ?: "field"}: $edit]$disabled")
            else if (shown.isNotEmpty() || toggle.isNotEmpty()) println("  ".repeat(depth) + shown.ifEmpty { "switch" } + toggle + disabled)
            node.children.forEach { walk(it, depth + 1) }
        }
        // A dialog is a root of its own, above the screen.
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it, 0) }
        findWebView(compose.activity.window.decorView)?.let { println("(web page; links: ${pageLinks(it).keys.joinToString()}; follow one with `page <link>`)") }
        compose.activityRule.scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("(picture: target/screen.png)")
    }
}
