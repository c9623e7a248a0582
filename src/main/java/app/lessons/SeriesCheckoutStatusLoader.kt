/*
 * Returns a suspend lambda that fetches the series' checkout status when it is invoked.
 */
package app.lessons

import app.auth.AuthRepository
import app.data.model.Series

fun seriesCheckoutStatusLoader(repo: AuthRepository, series: Series) =
    suspend {
        repo.fetchCheckoutStatus(series.id)
    }
