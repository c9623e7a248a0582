/*
 * Serializable bank payout details whose snake_case JSON keys are mapped to camelCase properties
 * through SerialName.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the four non-null fields is missing, while branch code, account type
 * and swift default to null.
 */
@Serializable
data class PayoutDetailsUpdate(
    @SerialName("bank_country") val bankCountry: String,
    @SerialName("bank_name") val bankName: String,

    @SerialName("account_holder") val accountHolder: String,

    @SerialName("account_number") val accountNumber: String,

    @SerialName("branch_code") val branchCode: String? = null,
    @SerialName("account_type") val accountType: String? = null,
    val swift: String? = null
)
