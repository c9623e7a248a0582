/*
 * Chooses the top-level UI from the stored session. It collects the storage's session flow as
 * state and provides the API client through LocalAppContainer to everything below. While the
 * session is null it hosts a small navigation graph of sign-in, forgot-password and registration
 * screens; once a session exists it hands over to SignedInRoot. Signing in or out changes the
 * collected state, which recomposes this function and swaps the whole tree.
 */
package za.co.bribeza.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.BribeZaApiClient
import app.ui.LocalAppContainer
import com.google.crypto.tink.shaded.protobuf.ForgotPasswordScreen
import com.google.crypto.tink.shaded.protobuf.RegisterScreen
import com.google.crypto.tink.shaded.protobuf.SignInScreen

/**
 * Provides the app container to every screen and shows the screens of the stored session: the
 * sign-in graph while no one is signed in, otherwise the signed-in user's shell.
 */
@Composable
fun BribeZaRoot(api: BribeZaApiClient) {
    val session by api.storage.sessionState.collectAsState()
    CompositionLocalProvider(LocalAppContainer provides api) {
        // Copied into a plain local because a delegated property can't be smart-cast after the
        // null check.
        val signedIn = session
        if (signedIn == null) {
            // The controller is remembered only inside the signed-out branch, so signing out again
            // starts at login.
            val navController = rememberNavController()
            NavHost(navController, startDestination = "login") {
                composable("login") {
                    SignInScreen(onRegister = { navController.navigate("register") }, onForgot = { navController.navigate("forgot") })
                }
                // Both side screens go back with popBackStack, returning to login, which stays
                // beneath them.
                composable("forgot") { ForgotPasswordScreen(onBack = { navController.popBackStack() }) }
                composable("register") { RegisterScreen(onBack = { navController.popBackStack() }) }
            }
        } else {
            SignedInRoot(api, signedIn)
        }
    }
}
