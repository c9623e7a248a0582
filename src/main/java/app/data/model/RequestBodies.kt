package app.data.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/** Request and small response bodies of the API that have no other definition in the tree. */
@Serializable
data class EmailBody(val email: String)

@Serializable
data class PasswordBody(val password: String)

@Serializable
data class TimezoneBody(val timezone: String)

@Serializable
data class CancelRequest(val reason: String? = null)

@Serializable
data class AddCardRequest(val provider: String, val returnUrl: String? = null)

@Serializable
data class PayPalCaptureRequest(val classId: Int, val token: String)

/** The time-off body (the shape that TimeOffRequestSerializer describes). */
@Serializable
data class TimeOffRequest(val startsAt: String, val endsAt: String, val reason: String? = null)

@Serializable
data class UnreadCount(val count: Int = 0)

@Serializable
data class StatusResponse(val status: String, val error: String? = null)

/**
 * The answer to completing a class (CompleteClassHandler reads it): status is set only when the
 * earning went straight to the teacher's Stripe account; charge is the after-class card charge.
 */
@Serializable
data class ClassCompletion(
    val status: String? = null,
    val earning: Earning? = null,
    val charge: ChargeResult? = null,
    val message: String? = null,
)

/**
 * The channels a user is told through, as the settings screen reads them: three switches and a
 * text sent only while the third is on (app/notifications/SavePreferencesCoroutine.kt). The names (email,
 * push, WhatsApp and its number) are a guess; the code keeps none. Switches are always sent.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class NotificationPreferences(
    @EncodeDefault val email: Boolean = true,
    @EncodeDefault val push: Boolean = true,
    @EncodeDefault val whatsapp: Boolean = false,
    val whatsappNumber: String? = null,
)

typealias CheckoutDetails = CheckoutDescriptor
