package app.lessons

import app.auth.AuthRepository
import app.data.model.Series

/**
 * Nothing is fetched here; each call of the returned lambda fetches again.
 */
fun submitRequest(repo: AuthRepository, request: Series) =
    suspend {
        repo.fetchCheckoutStatus(request.id)
    }
