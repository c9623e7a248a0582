package za.co.bribeza.app

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Test

class OnboardingTest : AppTest() {
    private fun scrollClick(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun newParentGoesThroughOnboardingToTheirClasses() {
        waitForText("Welcome back")
        click("New to Lernova? Create an account")
        type("First name", "Maryam")
        type("Last name", "Ali")
        type("Phone number", "0831234567")
        type("Email", "maryam@example.com")
        type("Password", "longenough")
        scrollClick("Create account")
        waitForText("Step 1 of 4 · Your details", substring = true)
        scrollClick("Continue")
        waitForText("Step 2 of 4 · Your children", substring = true)
        type("First name", "Zaid")
        type("School grade", "3")
        type("School", "Greenside Primary")
        scrollClick("Birth date")
        click("OK")
        scrollClick("Add child")
        waitForText("Zaid Ali")
        scrollClick("Continue")
        waitForText("Continue without a card")
        scrollClick("Continue without a card")
        waitForText("Skip for now")
        scrollClick("Skip for now")
        waitForText("No classes yet")
    }
}
