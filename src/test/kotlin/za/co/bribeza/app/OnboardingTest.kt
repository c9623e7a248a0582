package za.co.bribeza.app

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Test

class OnboardingTest : AppTest() {
    @Test
    fun newParentGoesThroughOnboardingToTheirClasses() {
        waitForText("Welcome back")
        click("New to Lernova? Create an account")
        type("First name", "Maryam")
        type("Last name", "Ali")
        type("Phone number", "0831234567")
        type("Email", "maryam@example.com")
        type("Password", "longenough")
        click("Create account")
        waitForText("Step 1 of 4 · Your details", substring = true)
        click("Continue")
        waitForText("Step 2 of 4 · Your children", substring = true)
        type("First name", "Zaid")
        type("School grade", "3")
        type("School", "Greenside Primary")
        click("Birth date")
        click("OK")
        click("Add child")
        waitForText("Zaid Ali")
        click("Continue")
        waitForText("Continue without a card")
        click("Continue without a card")
        waitForText("Skip for now")
        click("Skip for now")
        waitForText("Fatima Hassan")
    }
}
