package app.auth

import app.data.model.ProfileUpdate

/**
 * Sends request unmodified; no validation happens before the call.
 */
suspend fun sendParentProfile(repository: AuthRepository, request: ProfileUpdate): kotlinx.serialization.json.JsonElement = repository.api.updateParentProfile(request)
