package app.auth

/**
 * The list is returned unchanged; exceptions from the request reach the caller.
 */
suspend fun fetchOutstandingPayments(repository: AuthRepository): app.data.model.Outstanding = repository.api.getOutstandingPayments()
