package app.auth

import app.data.model.DateRangeQuery

/**
 * Passes the date range unchanged to createTeacherTimeOff.
 */
class AddTimeOffJob(private val service: AuthRepository, val range: DateRangeQuery) {
    suspend operator fun invoke() = service.api.createTeacherTimeOff(range)
}
