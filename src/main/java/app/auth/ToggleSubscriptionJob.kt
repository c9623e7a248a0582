package app.auth

class ToggleSubscriptionJob(private val service: AuthRepository, val subscriptionId: Int, val paused: Boolean) {
    /**
     * A paused value of true sends "pause" and false sends "resume".
     */
    suspend operator fun invoke() = service.api.performRecurringClassAction(subscriptionId, if (paused) "pause" else "resume")
}
