/*
 * Carries the class id and payment provider name for a checkout request.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutRequest(val classId: Int, val provider: String)
