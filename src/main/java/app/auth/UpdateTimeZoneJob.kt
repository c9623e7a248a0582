package app.auth

import app.data.model.NameQuery

class UpdateTimeZoneJob(private val store: AuthRepository, private val zoneId: String) {
    /**
     * Sends zoneId, wrapped as a name query, as the time zone update.
     */
    suspend operator fun invoke() = store.api.updateTimezone(NameQuery(zoneId))
}
