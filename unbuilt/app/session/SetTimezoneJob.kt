package app.session

import java.time.ZoneId

/** Push the device timezone to the backend. */
class SetTimezoneJob(
    private val owner: SessionRepository,
    private val userId: Int,
    private val sessionToken: String,
) {
    /**
     * The zone id is read at each invoke, so device timezone changes are picked up.
     */
    suspend operator fun invoke() =
        owner.apiService.setTimezone(userId, sessionToken, ZoneId.systemDefault().id)
}
