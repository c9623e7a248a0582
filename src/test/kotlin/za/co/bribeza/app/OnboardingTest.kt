/*
 * Walks a newly registered parent through onboarding: the details step, adding a child, then the
 * card step. One test skips the card and the following step to reach the teachers list, and the
 * other opens the card provider's checkout page.
 */
package za.co.bribeza.app

import org.junit.Test

class OnboardingTest : AppTest() {
    /** Registers a new parent and goes through the details and children steps to the card step. */
    private fun toCardStep() {
        waitForText("Welcome back")
        click("New to Lernova? Create an account")
        type("First name", "Maryam")
        type("Last name", "Ali")
        type("Phone number", "0831234567")
        type("Email", "maryam@example.com")
        type("Password", "longenough")
        click("Create account")
        // The step headers carry more text, so they are matched as substrings.
        waitForText("Step 1 of 4 · Your details", substring = true)
        click("Continue")
        waitForText("Step 2 of 4 · Your children", substring = true)
        type("First name", "Zaid")
        type("School grade", "3")
        type("School", "Greenside Primary")
        // Confirming the date picker with OK sets the child's birth date.
        click("Birth date")
        click("OK")
        click("Add child")
        waitForText("Zaid Ali")
        click("Continue")
        waitForText("Continue without a card")
    }

    @Test
    fun newParentGoesThroughOnboardingToTheTeachers() {
        toCardStep()
        click("Continue without a card")
        waitForText("Skip for now")
        click("Skip for now")
        waitForText("Fatima Hassan")
    }

    @Test
    fun theCardStepOpensTheProvidersCheckoutPage() {
        toCardStep()
        click("Save a card")
        waitForText("Credit or debit card")
        click("Credit or debit card")
        // The checkout page's title shows once the provider's page has opened.
        waitForText("Secure payment")
    }
}
