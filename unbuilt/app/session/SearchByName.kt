package app.session

class SearchByName(private val repository: SessionRepository, val name: String?) {
    suspend fun invoke(): String? {
        // A blank name searches without a filter
        val q = if (name != null && !name.isBlank()) name else null
        // Page size is fixed at 50; only the value field is returned.
        return repository.apiService.searchByName(q, 50).value
    }
}
