/*
 * Serializable view of payout settings in which every field may be absent, including a masked
 * account number and two Stripe connection flags.
 */
package app.data.model

import kotlinx.serialization.Serializable

/**
 * All nine properties default to null, so an empty input object still decodes.
 */
@Serializable
data class PayoutDetails(
  val bankCountry: String? = null,
  val bankName: String? = null,
  val accountHolder: String? = null,
  val accountNumberMasked: String? = null,
  val branchCode: String? = null,
  val accountType: String? = null,
  val swift: String? = null,
  val stripeConnected: Boolean? = null,
  val stripePayoutsEnabled: Boolean? = null,
)
