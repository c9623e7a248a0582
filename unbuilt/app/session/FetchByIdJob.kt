package app.session

/** Fetch one item by id. */
class FetchByIdJob(
    private val owner: SessionRepository,
    private val id: Int,
) {
    /**
     * Each invoke makes a fresh call; nothing is cached between runs.
     */
    suspend operator fun invoke() = owner.apiService.fetchById(id)
}
