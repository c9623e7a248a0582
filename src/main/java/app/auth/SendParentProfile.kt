/*
 * Sends the parent profile update and returns the server's raw JSON reply unchanged.
 */
package app.auth

import app.data.model.ProfileUpdate
import kotlinx.serialization.json.JsonElement

suspend fun sendParentProfile(repository: AuthRepository, request: ProfileUpdate): JsonElement = repository.api.updateParentProfile(request)
