package app.session

import v3.FilterRequest

/** Create a token for the given id and token. */
class CreateTokenJob(
    private val owner: SessionRepository,
    private val id: Int,
    private val token: String
) {
    /**
     * The token is wrapped in a FilterRequest, which is what the API call takes.
     */
    suspend operator fun invoke() = owner.apiService.createToken(id, FilterRequest(token))
}
