/*
 * Sends the recurring form unchanged to createRecurringClass and returns its response.
 */
package app.auth

import app.data.model.RecurringRequest

class BookSeriesJob(private val service: AuthRepository, val form: RecurringRequest) {
    suspend operator fun invoke() = service.api.createRecurringClass(form)
}
