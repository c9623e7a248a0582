/*
 * Exercises a parent's path from the teachers list to a booking: a search with no match, a one-off
 * booking that appears in classes and frees up its slot, a weekly booking, and a booking the
 * server refuses. openBooking signs in as the seeded parent and reaches the booking screen for the
 * given teacher.
 */
package za.co.bribeza.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

class BookingTest : AppTest() {
    private fun openBooking(teacher: String) {
        signIn("parent@example.com")
        waitForText("My classes")
        click("Teachers")
        waitForText(teacher)
        // The name also appears in text that isn't clickable, so the match is narrowed to the
        // clickable node and scrolled into view first.
        compose.onNode(hasText(teacher) and hasClickAction()).performScrollTo().performClick()
        waitForText("Book a lesson")
        click("Book a lesson")
        waitForText("Book $teacher")
    }

    @Test
    fun searchFindsTeachersAndShowsTheEmptyStateForNoMatch() {
        signIn("parent@example.com")
        waitForText("My classes")
        click("Teachers")
        waitForText("Omar Said")
        // The search field is found as the only node that accepts text; the IME action submits the
        // query.
        compose.onNode(hasSetTextAction()).performTextInput("zzz")
        compose.onNode(hasSetTextAction()).performImeAction()
        waitForText("No teachers found")
    }

    @Test
    fun bookingAOneOffClassShowsItInClassesAndTakesTheSlot() {
        openBooking("Fatima Hassan")
        waitForText("12:00")
        click("12:00")
        click("Book lesson")
        waitForText("You're booked!")
        click("View my classes")
        waitForText("My classes")
        // Waits for two entries with the same child-and-teacher line: the seeded class plus the
        // new one.
        compose.waitUntil(5_000) { count("Yusuf Patel with Fatima Hassan") == 2 }
        click("Teachers")
        waitForText("Fatima Hassan")
        compose.onNode(hasText("Fatima Hassan") and hasClickAction()).performScrollTo().performClick()
        waitForText("Book a lesson")
        click("Book a lesson")
        waitForText("13:00")
        // Reopening the booking screen shows another slot, but the booked 12:00 no longer appears.
        assertEquals(0, count("12:00"))
    }

    @Test
    fun bookingWeeklyLessons() {
        openBooking("Fatima Hassan")
        waitForText("14:00")
        click("14:00")
        click("Repeat weekly")
        click("Book weekly lessons")
        waitForText("Weekly lessons booked")
    }

    @Test
    fun aBookingTheServerRefusesShowsItsMessage() {
        openBooking("Fatima Hassan")
        waitForText("15:00")
        click("15:00")
        // In person is an option this teacher doesn't offer, so the server refuses and its message
        // is shown as it is.
        click("In person")
        click("Book lesson")
        waitForText("This teacher doesn't offer in person classes")
    }
}
