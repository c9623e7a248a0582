package app.auth

import app.data.model.TimezoneBody

class UpdateTimeZoneJob(private val store: AuthRepository, private val zoneId: String) {
    /**
     * Sends zoneId, wrapped in a TimezoneBody, as the time zone update.
     */
    suspend operator fun invoke() = store.api.updateTimezone(TimezoneBody(zoneId))
}
