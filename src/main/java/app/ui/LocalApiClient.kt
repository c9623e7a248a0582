package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.auth.AuthRepository

/**
 * The classroom's name for the app container's repository: `LocalApiClient.current` is the
 * [AuthRepository] of the one [LocalAppContainer] (no second container).
 */
object LocalApiClient {
    val current: AuthRepository
        @Composable @ReadOnlyComposable get() = LocalAppContainer.current.repository
}
