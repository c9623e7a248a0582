package za.co.bribeza.app

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import org.junit.Test

class SignInScreenTest : AppTest() {
    @Test
    fun startSignedOutShowsSignInThatEnablesOnceBothFieldsAreFilled() {
        waitForText("Welcome back")
        compose.onNodeWithText("Sign in").assertIsNotEnabled()
        type("Email", "parent@example.com")
        compose.onNodeWithText("Sign in").assertIsNotEnabled()
        type("Password", "secret")
        compose.onNodeWithText("Sign in").assertIsEnabled()
    }
}
