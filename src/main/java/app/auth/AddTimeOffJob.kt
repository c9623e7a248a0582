/*
 * Sends the time-off range unchanged to createTeacherTimeOff and returns the saved TimeOff.
 */
package app.auth

import app.data.model.TimeOffRequest

class AddTimeOffJob(private val service: AuthRepository, val range: TimeOffRequest) {
    suspend operator fun invoke() = service.api.createTeacherTimeOff(range)
}
