/*
 * Supplies the contents of buttons and list items as reusable composable lambdas, picking the
 * content from a fixed integer index. The argument passed to the lambda is ignored, so the output
 * depends only on the index the instance was built with. The companion object creates one shared
 * instance per index. Callers pass these instances wherever a `@Composable (Any?) -> Unit` content
 * slot is expected.
 */
package app.lessons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.SectionLabel
import app.ui.EmptyState
import app.ui.LoadingIndicator

/** Content of buttons and lazy-list items, chosen by [index]. */
internal class ButtonContentLambda(private val index: Int) : @Composable (Any?) -> Unit {
    /**
     * Emits exactly one element per call. Any index outside 0–28 falls through to the final
     * branch.
     */
    @Composable
    override fun invoke(receiver: Any?) {
        // Labels can repeat across indexes: 0, 1 and 3 all show "Back", and 5, 10 and 23 all show
        // "Cancel". Each index is still its own instance. For example, index 27 renders "Stop" in
        // the theme's error color.
        when (index) {
            0 -> Text("Back")
            1 -> Text("Back")
            2 -> Text("Skip — I'll pay per booking")
            3 -> Text("Back")
            4 -> Text("OK")
            5 -> Text("Cancel")
            6 -> Text("Weekly lessons")
            7 -> Text("Find a teacher")
            8 -> Text("Pay now")
            9 -> Text("Join classroom")
            10 -> Text("Cancel")
            11 -> Text("Cancel class")
            12 -> Text("Keep it")
            13 -> SectionLabel("Cards")
            // The muted color and bodyMedium style are read from MaterialTheme during composition,
            // so they follow whichever theme encloses the call site.
            14 -> Text("Your default card is charged automatically after each lesson booked with “card after class”.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            15 -> Text("Confirming your new card…")
            // The indicator is fixed to a 120 dp square.
            16 -> LoadingIndicator(modifier = Modifier.size(120.dp))
            17 -> EmptyState("No saved cards", "Save a card to pay after each class.")
            18 -> Text("Make default")
            19 -> Text("Remove")
            20 -> Text("Sign out")
            21 -> Text("Settle unpaid lessons")
            22 -> Text("OK")
            23 -> Text("Cancel")
            24 -> Text("Pay now")
            25 -> Text("Pause")
            26 -> Text("Resume")
            27 -> Text("Stop", color = MaterialTheme.colorScheme.error)
            28 -> Text("Stop lessons", color = MaterialTheme.colorScheme.error)
            else -> Text("Keep")
        }
    }
    /**
     * These instances are built once when the class is first loaded and are reused by every caller
     * afterward.
     */
    companion object {
        val backTextButtonA = ButtonContentLambda(0)
        val backTextButtonB = ButtonContentLambda(1)
        val skipOutlinedButton = ButtonContentLambda(2)
        val backTextButtonC = ButtonContentLambda(3)
        val okTextButtonA = ButtonContentLambda(4)
        val cancelTextButtonA = ButtonContentLambda(5)
        val weeklyLessonsTextButton = ButtonContentLambda(6)
        val findTeacherButton = ButtonContentLambda(7)
        val payNowButtonA = ButtonContentLambda(8)
        val joinClassroomButton = ButtonContentLambda(9)
        val cancelOutlinedButton = ButtonContentLambda(10)
        val cancelClassTextButton = ButtonContentLambda(11)
        val keepItTextButton = ButtonContentLambda(12)
        val cardsItem = ButtonContentLambda(13)
        val defaultCardItem = ButtonContentLambda(14)
        val confirmingCardItem = ButtonContentLambda(15)
        val loadingItem = ButtonContentLambda(16)
        val noSavedCardsItem = ButtonContentLambda(17)
        val makeDefaultTextButton = ButtonContentLambda(18)
        val removeTextButton = ButtonContentLambda(19)
        val signOutOutlinedButton = ButtonContentLambda(20)
        val settleUnpaidTextButton = ButtonContentLambda(21)
        val okTextButtonB = ButtonContentLambda(22)
        val cancelTextButtonB = ButtonContentLambda(23)
        val payNowButtonB = ButtonContentLambda(24)
        val pauseOutlinedButton = ButtonContentLambda(25)
        val resumeOutlinedButton = ButtonContentLambda(26)
        val stopTextButton = ButtonContentLambda(27)
        val stopLessonsTextButton = ButtonContentLambda(28)
        /**
         * Index 29 has no branch of its own, so it renders through the fallback text "Keep".
         */
        val keepTextButton = ButtonContentLambda(29)
    }
}
