/*
 * Sends its stored refund request unchanged to the repository's API when invoked.
 */
package app.session

import v3.RefundRequest

/** Request a refund. */
class RefundJob(private val owner: SessionRepository, private val refundRequest: RefundRequest) {
    suspend operator fun invoke() = owner.apiService.refund(refundRequest)
}
