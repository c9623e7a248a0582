/*
 * Drives the video classroom: a parent joins an open class, waits for the teacher, toggles mic and
 * camera, then leaves; a class not yet open shows when it opens; a teacher starts one. Camera and
 * microphone are granted before sign-in. The second participant is a Room the test itself connects
 * to the URL the backend serves for that class.
 */
package za.co.bribeza.app

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import io.livekit.android.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ClassroomTest : AppTest() {
    /** The classroom asks for both; granted ones answer at once, as on a phone that allowed them before. */
    private fun grantCameraAndMic() = shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * True when any node carries this content description.
     */
    private fun shows(description: String) = compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()
    /**
     * Uses the unmerged tree so tags on nodes inside merged parents still count.
     */
    private fun tagged(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    @Test
    fun parentJoinsAnOpenClassTogglesMicAndCameraAndLeaves() {
        // Makes one of the parent's classes start now so its classroom is open, and returns its id
        // for the room URL.
        val classId = backend.startClassNow("parent@example.com")
        grantCameraAndMic()
        signIn("parent@example.com")
        waitForText("My classes")
        click("Now")
        waitForText("Join classroom")
        click("Join classroom")
        waitForText("Waiting for Fatima Hassan to join…")
        waitForText("Fatima Hassan isn't here yet")
        waitFor { tagged("local video") }
        // The teacher joins the same room (the LiveKit stand-in's rooms meet by URL).
        val teacher = Room()
        // Both calls are suspend functions, run to completion on the UI thread before the test
        // goes on.
        compose.runOnUiThread {
            runBlocking { teacher.connect("${backend.url}room/class-$classId", "teacher"); teacher.localParticipant.setCameraEnabled(true) }
        }
        // The header changes once the second participant arrives, and a remote video view appears
        // for its camera.
        waitForText("In class with Fatima Hassan")
        waitFor { tagged("remote video") }

        compose.onNodeWithContentDescription("Mute microphone").performClick()
        waitFor { shows("Unmute microphone") }
        compose.onNodeWithContentDescription("Turn camera off").performClick()
        // Turning the camera off also removes the local video view.
        waitFor { shows("Turn camera on") && !tagged("local video") }

        compose.onNodeWithContentDescription("Leave class").performClick()
        // Leaving closes the classroom, so its Leave button disappears before the classes screen
        // returns.
        waitFor { !shows("Leave class") }
        waitForText("My classes")
        // The teacher's room is disconnected on the UI thread, where it was connected.
        compose.runOnUiThread { teacher.disconnect() }
    }

    @Test
    fun aClassThatIsNotOpenYetShowsTheClassroomsMessage() {
        grantCameraAndMic()
        signIn("parent@example.com")
        // Without startClassNow the classroom isn't open yet, so joining shows the message with
        // the opening time.
        waitForText("Join classroom")
        click("Join classroom")
        waitForText("The classroom opens 10 minutes before the class. It opens at", substring = true)
    }

    @Test
    fun teacherStartsTheClassroomFromTheirClasses() {
        backend.startClassNow("teacher@example.com")
        grantCameraAndMic()
        signIn("teacher@example.com")
        waitForText("My Classes")
        click("Now")
        waitForText("Start classroom")
        click("Start classroom")
        waitForText("Waiting for Yusuf Patel to join…")
        compose.onNodeWithContentDescription("Leave class").performClick()
        waitForText("My Classes")
    }
}
