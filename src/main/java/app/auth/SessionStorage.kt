package app.auth

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stored session: its preferences, the signed-in session (null when signed out) and the flag
 * that is raised when the server ended the session.
 */
class SessionStorage(
    val prefs: SharedPreferences,
    val sessionState: MutableStateFlow<Session?>,
    val sessionExpired: MutableStateFlow<Boolean>,
)
