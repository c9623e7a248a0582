package app.auth

import app.data.model.DateRangeQuery

/**
 * Passes the date range unchanged to createTeacherTimeOff.
 */
class RefundJob(private val service: AuthRepository, val refund: DateRangeQuery) {
    suspend operator fun invoke() = service.api.createTeacherTimeOff(refund)
}
