/*
 * Reads the outstanding payments in a single GET call, with no arguments.
 */
package app.auth

import app.data.model.Outstanding

suspend fun fetchOutstandingPayments(repository: AuthRepository): Outstanding = repository.api.getOutstandingPayments()
