package za.co.bribeza.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class TeacherTest : AppTest() {
    // Signing in moves the teacher to the device's zone (the app syncs it), so days are the device's.
    private val zone = ZoneId.systemDefault()

    private fun signInAsTeacher(email: String = "teacher@example.com") {
        signIn(email)
        waitForText("My Classes")
    }

    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /** The free slots a parent is offered with Fatima Hassan on [date] (the stand-in's open search endpoint). */
    private fun parentSlots(date: LocalDate): Int {
        // Parses each body as a JSON object. A body that is not an object, or a missing key under
        // `!!`, throws and so fails the test.
        fun get(path: String) = Json.parseToJsonElement(URL(backend.url + path).readText()).jsonObject
        // Takes the first teacher the search for "Fatima" returns. Its id is used in the
        // availability path below.
        val id = get("api/search/teachers?search=Fatima")["teachers"]!!.jsonArray[0].jsonObject["id"]!!.jsonPrimitive.int
        // The date is sent in ISO form with the device zone's id, matching the zone the app syncs,
        // so both sides count the same day.
        return get("api/search/teachers/$id/availability?date=$date&tz=${zone.id}")["slots"]!!.jsonArray.size
    }

    /** Picks [date] in the open date-range picker, scrolling its months to it. */
    private fun pickDay(date: LocalDate) {
        // The pattern gives the full US month name, the day without a leading zero and the
        // four-digit year. The substring match lets the cell's label hold more than that date.
        val day = hasText(date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), substring = true) and hasClickAction()
        // The months must be scrolled to the day before it can be clicked. onNode needs exactly
        // one scrollable node, else it throws.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(day)
        compose.onNode(day).performClick()
    }

    @Test
    fun completingAClassReleasesTheEarningToTheWallet() {
        backend.paymentsSucceed = true
        // Seeds a class running now for this teacher, so the "Now" tab offers "Mark complete".
        backend.startClassNow("teacher@example.com")
        signInAsTeacher()
        click("Now")
        waitForText("Mark complete")
        click("Mark complete")
        waitForText("Mark class as complete?")
        click("Complete")
        waitForText("released to your balance", substring = true)
        click("Earnings")
        waitForText("Quran recitation · Yusuf Patel")
        // Polls for up to 5000 ms until the line is found exactly twice. The waitForText before it
        // only proves it appears at least once.
        compose.waitUntil(5_000) { count("Quran recitation · Yusuf Patel") == 2 }
    }

    @Test
    fun completingWithoutAttendanceOrWithADeclinedCard() {
        // With no recorded attendance, completing is refused with the attendance dialog rather
        // than charging.
        backend.startClassNow("teacher@example.com", attended = false)
        signInAsTeacher()
        click("Now")
        waitForText("Mark complete")
        click("Mark complete")
        click("Complete")
        waitForText("Classroom attendance needed")
        click("OK")
        // A second class, now attended, gets past the attendance check. Payments were not set to
        // succeed here, so completing ends on the declined-card message.
        backend.startClassNow("teacher@example.com", attended = true)
        click("Mark complete")
        click("Complete")
        waitForText("The parent's card was declined", substring = true)
    }

    @Test
    fun cancellingAClass() {
        signInAsTeacher()
        waitForText("Cancel")
        click("Cancel")
        // The first "Cancel" opens the confirmation, and "Cancel class" confirms it. The seeded
        // teacher then has nothing left upcoming.
        click("Cancel class")
        waitForText("Class cancelled.")
        waitForText("No upcoming classes")
    }

    @Test
    fun savingHoursChangesTheParentsFreeSlots() {
        val tomorrow = LocalDate.now(zone).plusDays(1)
        // Tomorrow must have slots before the change, so the 0 at the end proves the saved hours
        // took effect.
        assertTrue(parentSlots(tomorrow) > 0)
        signInAsTeacher()
        click("Hours")
        waitForText("Your teaching hours")
        // The days run Monday to Sunday; switching tomorrow's off clears its hours.
        compose.onAllNodes(isToggleable())[tomorrow.dayOfWeek.value - 1].performScrollTo().performClick()
        click("Save hours")
        waitForText("Saved. Parents now see these times.")
        assertEquals(0, parentSlots(tomorrow))
    }

    @Test
    fun timeOffIsRefusedOverABookedClassThenAddedAndRemoved() {
        // The seeded class is tomorrow at 10:00 in the teacher's seeded zone, whatever the hour here.
        val tomorrow = LocalDate.now(ZoneId.of("Africa/Johannesburg")).plusDays(1)
        signInAsTeacher()
        click("Hours")
        waitForText("No time off planned.")
        click("Add time off")
        waitForText("Days off", substring = true)
        // Two days after the booked class nothing is booked, so this range is accepted and listed
        // in the short "EEE d MMM" form of the device locale.
        pickDay(tomorrow.plusDays(2))
        click("Add")
        waitForText(tomorrow.plusDays(2).format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault())))
        click("Add time off")
        // Tomorrow holds the seeded class, so this range is refused.
        pickDay(tomorrow)
        click("Add")
        waitForText("You have 1 booked class in that time. Open Classes to cancel them.")
        click("Cancel")
        // Only the range added earlier is listed, so exactly one remove button exists. onNode
        // would throw on more than one.
        compose.onNode(hasClickAction() and hasContentDescription("Remove time off")).performScrollTo().performClick()
        waitForText("No time off planned.")
    }

    @Test
    fun checklistStepsTurnDoneOnceBankDetailsAreSaved() {
        // This seeded teacher starts with one of the three checklist steps done.
        signInAsTeacher("teacher3@example.com")
        click("Account")
        waitForText("1 of 3 done")
        // Index 1 is the second "Set up" on the screen. The wait below shows that it opens the
        // bank details form.
        compose.onAllNodesWithText("Set up")[1].performScrollTo().performClick()
        waitForText("Save bank details")
        type("Bank name", "First National Bank")
        type("Account holder", "Zainab Moosa")
        type("Account number or IBAN", "62001234567")
        click("Save bank details")
        waitForText("Bank details saved")
        // Going back returns to Account, which now counts the saved bank details as a second step
        // done.
        back()
        waitForText("2 of 3 done")
    }

    @Test
    fun payoutDetailsAreSavedAndAnEmptyRequiredFieldIsRefused() {
        signInAsTeacher()
        click("Payouts")
        waitForText("Save bank details")
        type("Account holder", "Fatima Hassan")
        type("Account number or IBAN", "1234567890")
        click("Save bank details")
        // The bank name is left empty on purpose, so the first save is refused with this message.
        waitForText("Bank name is required")
        type("Bank name", "Standard Bank")
        click("Save bank details")
        waitForText("Bank details saved")
        // Only the last four characters of the number typed above are shown, so "1234567890"
        // appears as "••••7890".
        waitForText("Saved account: ••••7890")
    }

    @Test
    fun profileShowsTheTeachersOwnDetails() {
        signInAsTeacher()
        click("Profile")
        waitForText("My profile")
        waitForText("250.00", substring = true)
        waitForText("Patient Quran and Arabic teacher", substring = true)
    }
}
