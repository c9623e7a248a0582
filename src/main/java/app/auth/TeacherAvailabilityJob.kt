/*
 * Asks for a teacher's free times on date, sending the device's zone id as tz.
 */
package app.auth

import java.time.ZoneId

class TeacherAvailabilityJob(private val service: AuthRepository, val teacherId: Int, val date: String) {
    suspend operator fun invoke() = service.api.searchTeacherAvailability(
        teacherId, date, ZoneId.systemDefault().id
    )
}
