/*
 * Wraps the message list and the optional text in one MessageRequest and sends it.
 */
package app.session

import v3.MessageRequest

class SendMessage(private val repository: SessionRepository, private val messages: ArrayList<Any?>, private val text: String?) {
    suspend fun invoke() = repository.apiService.sendMessage(MessageRequest(messages, text))
}
