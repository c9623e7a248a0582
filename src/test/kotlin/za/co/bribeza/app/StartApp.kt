package za.co.bribeza.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTextReplacement
import android.os.Looper
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.runner.JUnitCore
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: MainActivity under Robolectric with the backend stand-in. It prints what the
 * screen shows and writes target/screen.png, then reads lines from standard input:
 * `click <text>`, `type <label>=<value>`, `back`, `quit`. Run it with `mvn -q test-compile exec:java`;
 * `-Dstart.as=parent@example.com` signs in first.
 */
fun main() {
    val result = JUnitCore.runClasses(ConsoleSession::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsoleSession : AppTest() {
    @Test
    fun run() {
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
                    line.startsWith("click ") -> click(line.removePrefix("click "))
                    line.startsWith("type ") -> line.removePrefix("type ").split("=", limit = 2).let { (label, value) ->
                        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(value)
                    }
                    else -> println("commands: click <text> | type <label>=<value> | back | quit")
                }
            }.onFailure { println("! ${it.message?.lineSequence()?.first()}") }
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
            val disabled = if (config.contains(SemanticsProperties.Disabled)) " (disabled)" else ""
            if (edit != null) println("  ".repeat(depth) + "[${texts ?: "field"}: $edit]$disabled")
            else if (!texts.isNullOrBlank()) println("  ".repeat(depth) + texts + disabled)
            node.children.forEach { walk(it, depth + 1) }
        }
        // A dialog is a root of its own, above the screen.
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it, 0) }
        compose.activityRule.scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("(picture: target/screen.png)")
    }
}
