package app.auth

import app.data.model.NewStudent

/**
 * Invoking passes the held NewStudent to createStudent and returns its result.
 */
class CancelSubscriptionJob(private val service: AuthRepository, private val plan: NewStudent) {
    suspend operator fun invoke() = service.api.createStudent(plan)
}
