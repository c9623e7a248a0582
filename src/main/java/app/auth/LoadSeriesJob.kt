/*
 * Lists the recurring class series in a single GET call.
 */
package app.auth

class LoadSeriesJob(private val service: AuthRepository) {
    suspend operator fun invoke() = service.api.getRecurringClasses()
}
