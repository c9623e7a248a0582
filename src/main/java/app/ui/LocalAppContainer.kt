package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import app.auth.BribeZaApiClient

/** The app container (the one BribeZaApiClient) that BribeZaRoot provides to every screen. */
val LocalAppContainer = staticCompositionLocalOf<BribeZaApiClient> { error("AppContainer not provided") }
