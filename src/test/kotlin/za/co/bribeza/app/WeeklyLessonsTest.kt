package za.co.bribeza.app

import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.ZoneId
import java.time.ZonedDateTime

class WeeklyLessonsTest : AppTest() {
    private val parent = "parent@example.com"

    /** Books Yusuf weekly with Fatima Hassan, from the day after tomorrow at 14:00, through the stand-in. */
    private fun bookWeekly() {
        // Each call is made as the parent and takes the first student and the first teacher
        // matching "Fatima".
        val student = stubCall(parent, "GET", "api/students").jsonArray[0].jsonObject["id"]
        val teacher = stubCall(parent, "GET", "api/search/teachers?search=Fatima").jsonObject["teachers"]!!.jsonArray[0].jsonObject["id"]
        val zone = ZoneId.of("Africa/Johannesburg")
        // The date two days ahead at 14:00 in Johannesburg, sent with its UTC offset. The four
        // weeks requested give the "4 booked" the screen is checked for.
        val start = ZonedDateTime.now(zone).toLocalDate().plusDays(2).atTime(14, 0).atZone(zone).toOffsetDateTime()
        stubCall(parent, "POST", "api/classes/recurring",
            """{"teacherId":$teacher,"studentId":$student,"subject":"Quran recitation","startTime":"$start","weeks":4}""")
    }

    @Test
    fun aSeriesIsPausedResumedAndStopped() {
        signIn(parent)
        waitForText("My classes")
        click("Weekly lessons")
        waitForText("No weekly lessons")
        bookWeekly()
        // Leaving and reopening Weekly lessons makes the list show the series booked outside the
        // app.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("My classes")
        click("Weekly lessons")
        waitForText("Quran recitation · Fatima Hassan")
        waitForText("4 booked", substring = true)
        click("Pause")
        waitForText("Paused: lessons already booked still go ahead.")
        click("Resume")
        waitForText("Pause")
        click("Stop")
        waitForText("Stop weekly Quran recitation?")
        click("Stop lessons")
        waitForText("Cancelled")
        // Stopping cancelled the series' lessons ahead.
        val series = stubCall(parent, "GET", "api/classes/recurring").jsonArray[0].jsonObject
        assertEquals(0, series["upcoming_count"]!!.jsonPrimitive.int)
    }
}
