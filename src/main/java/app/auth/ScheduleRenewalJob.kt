package app.auth

import java.time.ZoneId

class ScheduleRenewalJob(private val service: AuthRepository, val subscriptionId: Int, val date: String) {
    /**
     * The device zone ID, such as "Europe/Paris", is read fresh on each call.
     */
    suspend operator fun invoke() = service.api.searchTeacherAvailability(
        subscriptionId, date, ZoneId.systemDefault().id
    )
}
