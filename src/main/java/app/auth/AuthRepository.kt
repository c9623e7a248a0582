package app.auth

import app.api.ApiCalls
import app.api.ApiException
import app.api.ApiService
import app.data.model.AddCardRequest
import app.data.model.AuthResponse
import app.data.model.CheckoutRequest
import app.data.model.CreateClassRequest
import app.data.model.TimeOffRequest
import app.data.model.EmailBody
import app.data.model.LoginRequest
import app.data.model.MeResponse
import app.data.model.TimezoneBody
import app.data.model.NewStudent
import app.data.model.NotificationPreferences
import app.data.model.PayPalCaptureRequest
import app.data.model.PasswordBody
import app.data.model.PayoutDetailsUpdate
import app.data.model.ProfileUpdate
import app.data.model.RecurringRequest
import app.data.model.RegisterRequest
import app.data.model.WeeklyAvailabilityUpdate
import app.data.model.WeeklyWindow
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthRepository(
    internal val api: ApiService,
    private val storage: SessionStorage,
) {
    /**
     * Three states: null until a profile load or login succeeds, and again after clearSession;
     * otherwise it holds the user's email-verified flag.
     */
    private val emailVerifiedState = MutableStateFlow<Boolean?>(null)
    val emailVerifiedFlow: StateFlow<Boolean?> = emailVerifiedState.asStateFlow()
    /**
     * Starts at zero and changes only through the notification calls below.
     */
    private val unreadCountState = MutableStateFlow(0)
    val unreadCountFlow: StateFlow<Int> = unreadCountState.asStateFlow()
    /**
     * Set by login and ensureInitialized, reset by clearSession, so the next ensureInitialized
     * after a logout fetches the profile again.
     */
    private var initialized = false


    /**
     * The session is stored inside the request block, so it is persisted before the successful
     * result reaches the caller.
     */
    suspend fun login(email: String, password: String) =
        ApiCalls.executeRequest { api.login(LoginRequest(email.trim(), password, ZoneId.systemDefault().id)).also { saveSession(it) } }

    suspend fun register(payload: RegisterRequest) =
        ApiCalls.executeRequest { api.register(payload).also { saveSession(it) } }

    suspend fun resetPassword(email: String) =
        ApiCalls.executeRequest { api.forgotPassword(EmailBody(email.trim())) }

    suspend fun resendVerification() = ApiCalls.executeRequest {
        api.resendVerification()
    }

    suspend fun loadProfile(): Result<MeResponse> = ApiCalls.executeRequest {
        api.getCurrentUser()
    }

    suspend fun loadPreferences() = ApiCalls.executeRequest {
        api.getNotificationPreferences()
    }

    suspend fun addTimeOff(range: TimeOffRequest) = ApiCalls.executeRequest {
        api.createTeacherTimeOff(range)
    }

    // A successful deletion also drops the local session.
    suspend fun deleteAccount(password: String) = ApiCalls.executeRequest {
        api.deleteAccount(PasswordBody(password))
    }.onSuccess {
        clearSession()
    }

    suspend fun loadStudents() = ApiCalls.executeRequest {
        api.getStudents()
    }

    fun clearSession() {
        // Wipes every key in these prefs, not only the ones saveSession writes. SharedPreferences
        // updates its in-memory copy at once, so storage is empty before the null session is seen.
        storage.prefs.edit().clear().apply()
        storage.sessionState.value = null
        emailVerifiedState.value = null
        initialized = false
    }

    /**
     * Unlike refreshSession, this leaves emailVerifiedFlow and the time zone untouched.
     */
    suspend fun checkSession(): Result<MeResponse> = ApiCalls.executeRequest {
        api.getCurrentUser()
    }

    suspend fun ensureInitialized() {
        if (!initialized) {
            // The flag is raised before the request, so a failed refresh is not retried here until
            // clearSession resets it.
            initialized = true
            refreshSession()
        }
    }

    suspend fun refreshSession(): Result<MeResponse> {
        val result = ApiCalls.executeRequest {
            api.getCurrentUser()
        }
        // A missing emailVerified counts as verified, so emailVerifiedFlow only turns false when the server
        // reports false. The time zone is synced only after a successful load.
        result.onSuccess { me ->
            emailVerifiedState.value = me.user.emailVerified ?: true
            syncTimeZone(me.user.timezone)
        }
        return result
    }

    suspend fun resetUnreadCount() = ApiCalls.executeRequest {
        api.getUnreadNotificationCount()
    }.onSuccess {
        // The returned count is ignored; any success resets the counter to zero.
        unreadCountState.value = 0
    }

    // Lowers the counter by one, never below zero.
    suspend fun markNotificationRead(notificationId: Int) = ApiCalls.executeRequest {
        api.markNotificationRead(notificationId)
    }.onSuccess {
        unreadCountState.value = (unreadCountState.value - 1).coerceAtLeast(0)
    }

    internal fun saveSession(authResponse: AuthResponse) {
        val user = authResponse.user
        val session = Session(user.id, authResponse.token, user.email, user.role)
        storage.prefs.edit()
            .putString("token", authResponse.token)
            .putInt("user_id", user.id)
            .putString("email", user.email)
            .putString("role", user.role)
            .apply()
        // Storage is written first, so observers of sessionState can already read the token from
        // prefs. Clearing sessionExpired re-arms expiry handling for the new session.
        storage.sessionState.value = session
        storage.sessionExpired.value = false
        // Login already carries the user, so a later ensureInitialized does not fetch the profile
        // again.
        initialized = true
        emailVerifiedState.value = user.emailVerified
    }

    // Sends the device time zone only when it differs from the stored one.
    suspend fun syncTimeZone(current: String?) {
        val systemZone = ZoneId.systemDefault().id
        // A null stored zone always differs, so it triggers an update. For example, stored "UTC"
        // and device "Europe/Berlin" sends "Europe/Berlin". The result of the update is discarded.
        if (current != systemZone) {
            ApiCalls.executeRequest {
                api.updateTimezone(TimezoneBody(systemZone))
            }
        }
    }

    suspend fun completeClass(classId: Int) = ApiCalls.executeRequest {
        api.completeClass(classId)
    }

    suspend fun fetchTeacherClasses(status: String?) = ApiCalls.executeRequest {
        api.getTeacherClasses(status)
    }

    suspend fun fetchStudents() = ApiCalls.executeRequest {
        api.getStudents()
    }

    suspend fun fetchOnboarding() = ApiCalls.executeRequest {
        api.getParentOnboarding()
    }

    suspend fun fetchPaymentProviders() = ApiCalls.executeRequest {
        api.getPaymentProviders()
    }

    suspend fun fetchTeacher(teacherId: Int) = ApiCalls.executeRequest {
        api.getTeacher(teacherId)
    }

    suspend fun fetchSeries() = ApiCalls.executeRequest {
        api.getRecurringClasses()
    }

    suspend fun fetchParentProfile() = ApiCalls.executeRequest {
        api.getParentProfile()
    }

    suspend fun loadUnreadCount() = ApiCalls.executeRequest {
        api.getUnreadNotificationCount()
    }.onSuccess {
        // Unlike resetUnreadCount, this takes the server's count as is.
        unreadCountState.value = it.count
    }

    suspend fun updateParentProfile(payload: ProfileUpdate) =
        ApiCalls.executeRequest {
            api.updateParentProfile(payload)
        }

    suspend fun loadPaymentMethods() = ApiCalls.executeRequest {
        api.getPaymentMethods()
    }

    suspend fun fetchOutstanding() = ApiCalls.executeRequest {
        api.getOutstandingPayments()
    }

    suspend fun startCheckout(classId: Int, provider: String) = ApiCalls.executeRequest {
        api.checkout(CheckoutRequest(classId, provider))
    }

    // Joins a class's video classroom (joinClassroom's call): the LiveKit URL and token.
    suspend fun joinClass(classId: Int) = ApiCalls.executeRequest {
        JoinClassJob(this, classId)()
    }

    suspend fun fetchTeacherProfile(teacherId: Int) = ApiCalls.executeRequest {
        api.getTeacher(teacherId)
    }

    suspend fun bookClass(request: CreateClassRequest) = ApiCalls.executeRequest {
        api.createClass(request)
    }

    // Removes a saved card (CardRemover's call).
    suspend fun removeCard(cardId: Int) = ApiCalls.executeRequest {
        api.deletePaymentMethod(cardId)
    }

    // The parent's saved cards (the cards screen's list).
    suspend fun fetchSavedCards() = ApiCalls.executeRequest {
        LoadCardsJob(this)()
    }

    suspend fun fetchChildren() = ApiCalls.executeRequest {
        api.getStudents()
    }

    // Charges the default card again for an outstanding payment. A decline comes back as a
    // success whose status isn't "paid": it becomes a failure carrying the decline's reason.
    suspend fun retryPayment(paymentId: Int) = ApiCalls.executeRequest {
        RetryPaymentJob(this, paymentId)()
    }.mapCatching { if (it.status == "paid") it else throw ApiException(it.error ?: "Payment declined", null, it.status, null) }

    suspend fun fetchNotifications(limit: Int) = ApiCalls.executeRequest {
        api.getNotifications(limit, null)
    }

    suspend fun loadCheckoutStatus(classId: Int) = ApiCalls.executeRequest {
        api.getCheckoutStatus(classId)
    }

    suspend fun addChild(child: NewStudent) = ApiCalls.executeRequest {
        api.createStudent(child)
    }

    suspend fun fetchTeacherAvailability(teacherId: Int, date: String?) = ApiCalls.executeRequest {
        api.searchTeacherAvailability(teacherId, date, ZoneId.systemDefault().id)
    }

    suspend fun loadChildren() = ApiCalls.executeRequest {
        api.getStudents()
    }

    suspend fun fetchPaymentMethods() = ApiCalls.executeRequest {
        api.getPaymentMethods()
    }

    suspend fun fetchUnreadCount() = ApiCalls.executeRequest {
        api.getUnreadNotificationCount()
    }

    suspend fun fetchCheckoutStatus(classId: Int) = ApiCalls.executeRequest {
        api.getCheckoutStatus(classId)
    }

    // A null status asks for the parent's classes of every status.
    suspend fun fetchClasses(status: String? = null) = ApiCalls.executeRequest {
        api.getClasses(status)
    }

    // Parent onboarding: finishing it, and starting a card set-up that returns to returnUrl.
    suspend fun completeOnboarding() = ApiCalls.executeRequest {
        api.completeParentOnboarding()
    }

    suspend fun addPaymentMethod(providerId: String, returnUrl: String) = ApiCalls.executeRequest {
        api.addPaymentMethod(AddCardRequest(providerId, returnUrl))
    }

    // Teacher search by name or subject: a blank name searches without a filter, and the page
    // size is fixed at 50.
    suspend fun searchTeachers(name: String) = ApiCalls.executeRequest {
        api.searchTeachers(name.trim().ifBlank { null }, 50).teachers
    }

    // Books the same time every week; the server charges the default card after each class.
    suspend fun createRecurring(request: RecurringRequest) = ApiCalls.executeRequest {
        api.createRecurringClass(request)
    }

    // The delete-account check (GET): whether the account can be deleted now, and why not.
    suspend fun checkAccountDeletion() = ApiCalls.executeRequest {
        api.checkDeleteAccount()
    }

    // Paying for classes and saved cards.

    // A parent cancels a class; the reason goes with it.
    suspend fun cancelBooking(classId: Int, reason: String) = ApiCalls.executeRequest {
        CancelClassJob(this, classId, reason)()
    }

    // The providers that can take a class's payment in its currency.
    suspend fun fetchCheckoutProviders(currency: String?) = ApiCalls.executeRequest {
        CheckoutProvidersJob(this, currency.orEmpty())()
    }

    // Back from PayPal with its token: captures the approved payment of the class.
    suspend fun confirmPayment(classId: Int, token: String) = ApiCalls.executeRequest {
        api.capturePayPal(PayPalCaptureRequest(classId, token))
    }

    suspend fun fetchPaymentStatus(classId: Int) = ApiCalls.executeRequest {
        CheckoutStatusJob(this, classId)()
    }

    suspend fun makeDefaultCard(cardId: Int) = ApiCalls.executeRequest {
        SetDefaultCardJob(this, cardId)()
    }

    // Notifications: "Mark all read" (the badge drops to zero) and saving the preferences.
    suspend fun markAllRead() = ApiCalls.executeRequest { markAllNotificationsRead(this) }.onSuccess { unreadCountState.value = 0 }

    suspend fun savePreferences(preferences: NotificationPreferences) = ApiCalls.executeRequest { SavePreferencesJob(this, preferences)() }

    // Weekly series: pause (true) or resume (false), and stop, which cancels the lessons ahead.
    suspend fun toggleSeries(seriesId: Int, pause: Boolean) = ApiCalls.executeRequest { ToggleSeriesJob(this, seriesId, pause)() }

    suspend fun stopSeries(seriesId: Int) = ApiCalls.executeRequest { StopSeriesJob(this, seriesId)() }

    // The teacher's own setup: weekly hours and time off, profile, payout details and wallet.

    suspend fun loadAvailability() = ApiCalls.executeRequest {
        api.getTeacherAvailability()
    }

    // Saves the weekly windows in [zoneId]; an empty list goes back to the default schedule.
    suspend fun saveAvailability(windows: List<WeeklyWindow>, zoneId: String) = ApiCalls.executeRequest {
        api.updateTeacherAvailability(WeeklyAvailabilityUpdate(windows, zoneId))
    }

    suspend fun deleteTimeOff(id: Int) = ApiCalls.executeRequest {
        api.deleteTeacherTimeOff(id)
    }

    suspend fun loadOwnProfile() = ApiCalls.executeRequest {
        api.getTeacherProfile()
    }

    suspend fun loadPayoutDetails() = ApiCalls.executeRequest {
        api.getPayoutDetails()
    }

    // The payout form's save (PayoutFormSubmitter calls it with the bank details).
    suspend fun savePayoutDetails(payload: PayoutDetailsUpdate) = ApiCalls.executeRequest {
        api.updatePayoutDetails(payload)
    }

    suspend fun loadWallet() = ApiCalls.executeRequest {
        api.getTeacherWallet()
    }
}
