package app.auth

import app.data.model.CreateClassRequest

/**
 * Forwards request unchanged to createClass.
 */
class BookClassJob(private val service: AuthRepository, val request: CreateClassRequest) {
    suspend operator fun invoke() = service.api.createClass(request)
}
