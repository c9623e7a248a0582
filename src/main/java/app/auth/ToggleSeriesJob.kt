/*
 * A paused value of true sends "pause" as the action, and false sends "resume".
 */
package app.auth

class ToggleSeriesJob(private val service: AuthRepository, val seriesId: Int, val paused: Boolean) {
    suspend operator fun invoke() = service.api.performRecurringClassAction(seriesId, if (paused) "pause" else "resume")
}
