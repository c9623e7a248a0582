package app.auth

import app.data.model.CancelRequest

class CancelClassJob(private val service: AuthRepository, val classId: Int, val reason: String) {
    /**
     * Wraps the reason in a CancelRequest and sends it with cancelClass.
     */
    suspend operator fun invoke() = service.api.cancelClass(classId, CancelRequest(reason))
}
