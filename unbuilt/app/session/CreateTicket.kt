/*
 * Trims the text, wraps it in a TextRequest and sends it to create a ticket.
 */
package app.session

import v3.TextRequest

class CreateTicket(private val repository: SessionRepository, private val text: String) {
    suspend fun invoke() = repository.apiService.createTicket(TextRequest(text.trim()))
}
