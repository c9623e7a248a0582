package app.auth

import app.data.model.ProfileUpdate

/**
 * Sends request unmodified; no validation happens before the call.
 */
suspend fun apiSuspendCallWithRequest(repository: AuthRepository, request: ProfileUpdate): MessageResponse = repository.api.updateParentProfile(request)
