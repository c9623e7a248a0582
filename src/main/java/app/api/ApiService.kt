/*
 * Declares the Retrofit endpoints that the app's jobs and helper functions call. Each path is
 * relative to the client's base URL, and each reply is decoded into a model type. Calls that
 * return JsonElement keep the reply as raw JSON for callers that need no model. @Path arguments
 * are put into the URL template. A null @Query argument is left out of the request, and the
 * optional status, search, date and tz parameters rely on that.
 */
package app.api

import app.data.model.*
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's HTTP API; each call suspends until the decoded response arrives.
 */
interface ApiService {
    @POST("api/classes")
    suspend fun createClass(@Body createClassRequest: CreateClassRequest): Booking

    @POST("api/students")
    suspend fun createStudent(@Body newStudent: NewStudent): Student

    /**
     * Creates a time-off range for the signed-in teacher; deleteTeacherTimeOff removes one again
     * by the id it was given.
     */
    @POST("api/teachers/time-off")
    suspend fun createTeacherTimeOff(@Body timeOffRequest: TimeOffRequest): TimeOff

    @POST("api/checkout")
    suspend fun checkout(@Body checkoutRequest: CheckoutRequest): CheckoutResponse

    /**
     * Removes a saved card by its id, and the reply is kept as raw JSON.
     */
    @DELETE("api/payment-methods/{id}")
    suspend fun deletePaymentMethod(@Path("id") id: Int): JsonElement

    @DELETE("api/teachers/time-off/{id}")
    suspend fun deleteTeacherTimeOff(@Path("id") id: Int): JsonElement

    /**
     * The same path answers GET with a deletion check and POST, given the password, by deleting
     * the account.
     */
    @GET("api/auth/delete-account")
    suspend fun checkDeleteAccount(): DeletionCheck

    @POST("api/auth/delete-account")
    suspend fun deleteAccount(@Body passwordBody: PasswordBody): MessageResponse

    @GET("api/students")
    suspend fun getStudents(): List<Student>

    @GET("api/teachers/payout-details")
    suspend fun getPayoutDetails(): PayoutDetails

    @PUT("api/teachers/payout-details")
    suspend fun updatePayoutDetails(@Body payoutDetailsUpdate: PayoutDetailsUpdate): MessageResponse

    @GET("api/teachers/profile")
    suspend fun getTeacherProfile(): TeacherOwnProfile

    @GET("api/teachers/wallet")
    suspend fun getTeacherWallet(): Wallet

    @GET("api/teachers/availability")
    suspend fun getTeacherAvailability(): TeacherAvailability

    @PUT("api/teachers/availability")
    suspend fun updateTeacherAvailability(@Body weeklyAvailabilityUpdate: WeeklyAvailabilityUpdate): TeacherAvailability

    /**
     * A null status sends no status parameter, so no status filter is requested.
     */
    @GET("api/teachers/classes")
    suspend fun getTeacherClasses(@Query("status") status: String?): List<Booking>

    @POST("api/notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: Int): JsonElement

    @POST("api/notifications/read-all")
    suspend fun markAllNotificationsRead(): JsonElement

    @GET("api/notifications/preferences")
    suspend fun getNotificationPreferences(): NotificationPreferences

    @PUT("api/notifications/preferences")
    suspend fun updateNotificationPreferences(@Body notificationPreferences: NotificationPreferences): NotificationPreferences

    /**
     * Cancels one class with the reason in the body and returns that class as a Booking.
     */
    @POST("api/classes/{id}/cancel")
    suspend fun cancelClass(@Path("id") id: Int, @Body cancelRequest: CancelRequest): Booking

    @POST("api/classes/{id}/complete")
    suspend fun completeClass(@Path("id") id: Int): ClassCompletion

    /**
     * Cancels a whole recurring series, and the body's reason may be null.
     */
    @POST("api/classes/recurring/{id}/cancel")
    suspend fun cancelRecurringClass(@Path("id") id: Int, @Body cancelRequest: CancelRequest): JsonElement

    /**
     * action becomes the last path segment, so "pause" on series 7 posts to
     * api/classes/recurring/7/pause.
     */
    @POST("api/classes/recurring/{id}/{action}")
    suspend fun performRecurringClassAction(@Path("id") id: Int, @Path("action") action: String): JsonElement

    /**
     * Uses the same status query as getTeacherClasses, where null sends no filter.
     */
    @GET("api/classes")
    suspend fun getClasses(@Query("status") status: String?): List<Booking>

    @PUT("api/auth/timezone")
    suspend fun updateTimezone(@Body timezoneBody: TimezoneBody): JsonElement

    @POST("api/auth/resend-verification")
    suspend fun resendVerification(): JsonElement

    @GET("api/payment-methods/outstanding")
    suspend fun getOutstandingPayments(): Outstanding

    /**
     * Retries one outstanding payment, found by paymentId, and returns a status reply.
     */
    @POST("api/payment-methods/outstanding/{paymentId}/retry")
    suspend fun retryOutstandingPayment(@Path("paymentId") paymentId: Int): StatusResponse

    @GET("api/payment-methods")
    suspend fun getPaymentMethods(): List<PaymentMethod>

    /**
     * Starts adding a card with a provider name and a return URL in the body.
     */
    @POST("api/payment-methods")
    suspend fun addPaymentMethod(@Body addCardRequest: AddCardRequest): AddCardResponse

    @POST("api/payment-methods/{id}/default")
    suspend fun setDefaultPaymentMethod(@Path("id") id: Int): PaymentMethod

    @GET("api/payment-methods/providers")
    suspend fun getPaymentProviders(): List<Provider>

    /**
     * limit is always sent; before may be null, and is then left out of the query.
     */
    @GET("api/notifications")
    suspend fun getNotifications(@Query("limit") limit: Int, @Query("before") before: Int?): NotificationsPage

    @GET("api/notifications/unread-count")
    suspend fun getUnreadNotificationCount(): UnreadCount

    @POST("api/auth/forgot-password")
    suspend fun forgotPassword(@Body emailBody: EmailBody): MessageResponse

    @POST("api/auth/login")
    suspend fun login(@Body loginRequest: LoginRequest): AuthResponse

    @POST("api/auth/register")
    suspend fun register(@Body registerRequest: RegisterRequest): AuthResponse

    @GET("api/auth/me")
    suspend fun getCurrentUser(): MeResponse

    @GET("api/parents/profile")
    suspend fun getParentProfile(): ParentProfile

    @PUT("api/parents/profile")
    suspend fun updateParentProfile(@Body profileUpdate: ProfileUpdate): JsonElement

    @GET("api/parents/onboarding")
    suspend fun getParentOnboarding(): Onboarding

    @POST("api/parents/onboarding/complete")
    suspend fun completeParentOnboarding(): JsonElement

    /**
     * search may be null and is then left out, while limit is always sent.
     */
    @GET("api/search/teachers")
    suspend fun searchTeachers(@Query("search") search: String?, @Query("limit") limit: Int): TeacherSearchResponse

    @GET("api/search/teachers/{id}")
    suspend fun getTeacher(@Path("id") id: Int): TeacherProfile

    /**
     * The zone goes out as the tz query parameter; a null date or timezone is left out of the
     * query.
     */
    @GET("api/search/teachers/{id}/availability")
    suspend fun searchTeacherAvailability(@Path("id") id: Int, @Query("date") date: String?, @Query("tz") timezone: String?): Availability

    @GET("api/classes/recurring")
    suspend fun getRecurringClasses(): List<Series>

    @POST("api/classes/recurring")
    suspend fun createRecurringClass(@Body recurringRequest: RecurringRequest): RecurringResponse

    /**
     * Reads the payment status of the checkout for one class id.
     */
    @GET("api/checkout/status/{classId}")
    suspend fun getCheckoutStatus(@Path("classId") classId: Int): PaymentStatus

    @GET("api/checkout/providers")
    suspend fun getCheckoutProviders(@Query("currency") currency: String?): List<Provider>

    /**
     * Sends the PayPal capture request and returns a status reply.
     */
    @POST("api/checkout/paypal/capture")
    suspend fun capturePayPal(@Body payPalCaptureRequest: PayPalCaptureRequest): StatusResponse

    @POST("api/classes/{id}/join")
    suspend fun joinClass(@Path("id") id: Int): JoinResponse
}
