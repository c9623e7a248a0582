package app.session

import api.AccountApi
import api.safeApiCall
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.ApiResult
import model.ItemRequest
import model.PaymentRequest
import model.PermissionsRequest
import model.ProfileUpdate
import model.RefundRequest
import model.RegistrationForm
import model.SessionRequest
import model.TypePayload
import storage.SessionStore

class SessionRepository(val apiService: AccountApi, val storage: SessionStore) {

    // Set once the current user has been loaded or a session was saved; cleared on logout.
    var loggedIn = false

    /**
     * Null until a session is saved or verified.
     */
    private val verifiedState = MutableStateFlow<Boolean?>(null)

    val verifiedFlow: StateFlow<Boolean?> = verifiedState.asStateFlow()

    private val unreadCountState = MutableStateFlow(0)

    val unreadCountFlow: StateFlow<Int> = unreadCountState.asStateFlow()

    // Persists the session from a response and publishes it to the store and the flows.
    fun saveSession(body: ApiResult) {
        val token = body.token
        val user = body.user
        val uid = user.id
        val email = user.email
        val role = user.role
        val verified = user.verified
        val session = Session(token, uid, email, role)
        val editor = storage.prefs.edit()
        editor.putString("token", token)
        editor.putInt("user_id", uid)
        editor.putString("email", email)
        editor.putString("role", role)
        // apply() writes to disk in the background, so the flows below are updated before the
        // write has finished.
        editor.apply()
        storage.sessionState.value = session
        storage.loggedInState.value = true
        // Setting this makes a later ensureLoggedIn skip verifySession.
        loggedIn = true
        verifiedState.value = verified
    }

    suspend fun fetchWithRetry(id: Int, retry: Boolean) = safeApiCall { apiService.fetchWithRetry(id, retry) }

    suspend fun fetchPaymentMethods() = safeApiCall { apiService.refreshToken() }

    suspend fun loadPage(page: Int) = safeApiCall { apiService.loadPage(page) }

    suspend fun syncProfile() = safeApiCall { apiService.syncProfile() }

    suspend fun verifySession() = safeApiCall { apiService.verifySession() }.onSuccess { response ->
        val verified = response.user.verified ?: true
        verifiedState.value = verified
        // The time zone is checked only after a successful verify, and verifySession waits for
        // that request to finish.
        checkTimeZone(response.user.timezone)
    }

    suspend fun fetchUnreadCount() = safeApiCall { apiService.updatePageCount() }.onSuccess { response ->
        unreadCountState.value = response.count
    }

    suspend fun register(form: RegistrationForm) = safeApiCall { apiService.submitRequest(form) }

    suspend fun deletePaymentMethod(id: Int) = safeApiCall { apiService.fetchItem(id) }

    suspend fun deleteTimeOff(id: Int) = safeApiCall { apiService.fetchDetails(id) }

    suspend fun fetchSettings() = safeApiCall { apiService.fetchSettings() }

    suspend fun retryOutstandingPayment(paymentId: Int) = safeApiCall { apiService.fetchBatch(paymentId) }

    suspend fun fetchByType(payload: TypePayload) = safeApiCall { apiService.fetchByType(payload) }

    suspend fun fetchByTag(request: ItemRequest) = safeApiCall { apiService.fetchByTag(request) }

    suspend fun saveAvailability(items: ArrayList<*>, zoneId: String) = safeApiCall { apiService.fetchByIds(items, zoneId) }

    suspend fun searchTeachers(name: String) = safeApiCall { apiService.fetchByName(name) }

    suspend fun makeDefaultCard(cardId: Int) = safeApiCall { apiService.fetchByRank(cardId) }

    suspend fun fetchByIndex(index: Int) = safeApiCall { apiService.fetchByIndex(index) }

    suspend fun fetchOverview() = safeApiCall { apiService.fetchOverview() }

    // Sends the device time zone to the server when it differs from the stored one.
    suspend fun checkTimeZone(tz: String) {
        // The comparison is on exact zone IDs such as "Europe/Paris", so a different ID for the
        // same offset still triggers an update.
        val id = ZoneId.systemDefault().id
        if (tz == id) {
            return
        }
        // The result is discarded, so a failed update is not retried here; the next successful
        // verifySession compares again.
        safeApiCall { apiService.updateTimezone(id) }
    }

    suspend fun ensureLoggedIn() {
        if (loggedIn) return
        // This is set before the suspending call, so a repeated call made meanwhile returns early
        // instead of verifying twice. A failed verify clears it, so the next call tries again.
        loggedIn = true
        verifySession().onFailure { loggedIn = false }
    }

    suspend fun fetchCount(id: Int) = safeApiCall { apiService.fetchCount(id) }

    suspend fun loadAvailability() = safeApiCall { apiService.fetchStatus() }

    suspend fun fetchUser() = safeApiCall { apiService.fetchUser() }

    suspend fun fetchAccount() = safeApiCall { apiService.fetchAccount() }

    suspend fun fetchPermissions(permissions: PermissionsRequest) = safeApiCall { apiService.fetchPermissions(permissions) }

    suspend fun fetchRoles() = safeApiCall { apiService.fetchRoles() }

    suspend fun fetchTokenInfo() = safeApiCall { apiService.fetchTokenInfo() }

    suspend fun addPaymentMethod(providerId: String, returnPath: String) = safeApiCall { apiService.exchangeCode(providerId, returnPath) }

    suspend fun createStudent(request: PaymentRequest) = safeApiCall { apiService.fetchProfile(request) }

    suspend fun updateProfile(update: ProfileUpdate) = safeApiCall { apiService.fetchSubscription(update) }

    suspend fun fetchTeacherAvailability(teacherId: Int, date: String) = safeApiCall { apiService.fetchNotes(teacherId, date) }

    suspend fun fetchAttachments(refundRequest: RefundRequest) = safeApiCall { apiService.fetchAttachments(refundRequest) }

    suspend fun fetchHistory(request: SessionRequest) = safeApiCall { apiService.fetchHistory(request) }

    suspend fun fetchComments(id: Int, q: String) = safeApiCall { apiService.fetchComments(id, q) }

    suspend fun fetchTags(q: String) = safeApiCall { apiService.fetchTags(q) }

    suspend fun fetchFavorites() = safeApiCall { apiService.fetchFavorites() }

    suspend fun fetchLikes(id: Int, q: String) = safeApiCall { apiService.fetchLikes(id, q) }

    suspend fun fetchFollowers(q: String) = safeApiCall { apiService.fetchFollowers(q) }

    suspend fun fetchFollowing(id: Int) = safeApiCall { apiService.fetchFollowing(id) }

    suspend fun completeOnboarding() = safeApiCall { apiService.fetchNotifications() }

    suspend fun fetchMessages(q: String) = safeApiCall { apiService.fetchMessages(q) }

    suspend fun fetchThread(id: Int) = safeApiCall { apiService.fetchThread(id) }

    suspend fun fetchAttachment(kind: String, q: String) = safeApiCall { apiService.fetchAttachment(kind, q) }

    fun logout() {
        val editor = storage.prefs.edit()
        // This removes every key in these preferences, not only the four that saveSession writes.
        editor.clear()
        editor.apply()
        storage.sessionState.value = null
        // Null means not known yet, the same as before the first verify.
        verifiedState.value = null
        loggedIn = false
    }

    suspend fun markAllRead() = safeApiCall { apiService.fetchDrafts() }.onSuccess {
        // Marking all read resets the count to zero.
        unreadCountState.value = 0
    }

    suspend fun markNotificationRead(id: Int) = safeApiCall { apiService.fetchArchive(id) }.onSuccess {
        // The count never goes below zero. For example, 0 stays 0 rather than becoming -1.
        unreadCountState.value = (unreadCountState.value - 1).coerceAtLeast(0)
    }

    suspend fun fetchSummary() = safeApiCall { apiService.fetchSummary() }

    suspend fun fetchNotificationsPage(page: Int?) = safeApiCall { apiService.fetchPageCount(page) }.onSuccess { response ->
        if (page == null) {
            unreadCountState.value = response.pageCount
        }
    }

    suspend fun fetchReports() = safeApiCall { apiService.fetchReports() }

    suspend fun fetchActivity() = safeApiCall { apiService.fetchActivity() }

    suspend fun fetchInvoices() = safeApiCall { apiService.fetchInvoices() }

    suspend fun fetchSessions() = safeApiCall { apiService.fetchSessions() }
}
