package app.auth

import app.data.model.NameQuery

class FindByName(private val store: AuthRepository, private val name: String) {
    /**
     * Sends name, wrapped as a name query, as the time zone update.
     */
    suspend operator fun invoke() = store.api.updateTimezone(NameQuery(name))
}
