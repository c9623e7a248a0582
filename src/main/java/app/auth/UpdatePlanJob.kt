package app.auth

import app.data.model.CreateClassRequest

/**
 * Forwards planUpdate unchanged to createClass.
 */
class UpdatePlanJob(private val service: AuthRepository, val planUpdate: CreateClassRequest) {
    suspend operator fun invoke() = service.api.createClass(planUpdate)
}
