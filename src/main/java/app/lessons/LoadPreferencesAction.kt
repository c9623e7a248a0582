/*
 * Exposes the repository's preference load as a callable action.
 */
package app.lessons

import app.auth.AuthRepository

private class LoadPreferencesAction(
    private val repository: AuthRepository,
) {
    suspend operator fun invoke() = repository.loadPreferences()
}
