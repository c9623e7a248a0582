// Stand-in for the app's backend, which can't be had here: the account endpoints (sign-up,
// sign-in, tokens, deletion), the parent profile, onboarding, children and notifications.
package za.co.bribeza.stub

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

/**
 * Registers account, parent-profile, child and notification handlers that read fields through the
 * Call helpers and change the shared StubState records; any failed check throws through fail, so
 * later steps don't run. Handlers not marked open answer 401 without a signed-in user.
 * Registration needs an email containing @, a password of 8 or more characters and the role parent
 * or teacher, and gives teachers empty TeacherInfo. Notifications come newest first by id: limit
 * is clamped to 1..100 (default 20), before keeps smaller ids, and nextBefore is set only when
 * more remain.
 */
internal fun Routes.accountRoutes(s: StubState) {
    post("api/auth/register", open = true) {
        val email = need("Email", "email").lowercase()
        if ('@' !in email) fail(400, "Enter a valid email address")
        val password = password()?.takeIf { it.isNotEmpty() } ?: fail(400, "Password is required")
        if (password.length < 8) fail(400, "Password must be at least 8 characters")
        val role = need("Role", "role")
        if (role !in setOf("parent", "teacher")) fail(400, "Role must be parent or teacher")
        val first = need("First name", "first_name", "firstName")
        val last = need("Last name", "last_name", "lastName")
        val phone = need("Phone number", "phone_number", "phoneNumber")
        val tz = str("timezone")?.takeIf { zoneOrNull(it) != null } ?: "UTC"
        if (s.byEmail(email) != null) fail(409, "An account with this email already exists", "EMAIL_TAKEN")
        val a = Account(s.newId(), email, password, role, first, last, phone, tz, emailVerified = false)
        if (role == "teacher") a.teacher = TeacherInfo("", emptyList(), 0.0, "ZAR", listOf("online"))
        s.accounts += a
        status = 201
        s.signedIn(a)
    }
    post("api/auth/login", open = true) {
        val email = str("email"); val password = password()
        if (email.isNullOrEmpty() || password.isNullOrEmpty()) fail(400, "Email and password are required")
        val a = s.byEmail(email)?.takeIf { it.password == password } ?: fail(401, "Invalid email or password")
        str("timezone")?.takeIf { zoneOrNull(it) != null }?.let { a.timezone = it }
        s.signedIn(a)
    }
    get("api/auth/me") { obj("user" to s.userJson(me)) }
    put("api/auth/timezone") {
        val tz = need("Time zone", "timezone")
        if (zoneOrNull(tz) == null) fail(400, "Unknown time zone")
        me.timezone = tz
        obj("ok" to true)
    }
    post("api/auth/forgot-password", open = true) {
        if ('@' !in str("email").orEmpty()) fail(400, "Enter a valid email address")
        obj("message" to "If an account exists for that email, a reset link has been sent.")
    }
    post("api/auth/resend-verification") {
        obj("message" to if (me.emailVerified) "Your email is already verified." else "We've sent a new verification link to ${me.email}.")
    }
    get("api/auth/delete-account") {
        val reason = s.deletionBlocker(me)
        obj("can_delete" to (reason == null), "reason" to reason)
    }
    post("api/auth/delete-account") {
        if (password() != me.password) fail(403, "Incorrect password")
        s.deletionBlocker(me)?.let { fail(409, it) }
        s.deleteAccount(me)
        obj("message" to "Your account has been deleted.")
    }

    get("api/parents/profile") {
        val p = parent()
        obj("id" to p.id, "first_name" to p.firstName, "last_name" to p.lastName, "phone_number" to p.phone,
            "address" to p.address, "email" to p.email)
    }
    put("api/parents/profile") {
        val p = parent()
        p.firstName = need("First name", "firstName", "first_name")
        p.lastName = need("Last name", "lastName", "last_name")
        str("phoneNumber", "phone_number")?.let { p.phone = it }
        str("address")?.let { p.address = it }
        obj("ok" to true)
    }
    get("api/parents/onboarding") {
        val p = parent()
        val children = s.students.count { it.parentId == p.id }
        obj("completed" to p.onboarded, "studentCount" to children, "steps" to obj(
            "profile" to listOf(p.firstName, p.lastName, p.phone).all { it.isNotBlank() },
            "children" to (children > 0),
            "paymentMethod" to s.cards.any { it.parentId == p.id && it.status == "active" }))
    }
    post("api/parents/onboarding/complete") { parent().onboarded = true; obj("ok" to true) }

    get("api/students") { val p = parent(); s.students.filter { it.parentId == p.id }.map(s::studentJson) }
    post("api/students") {
        val p = parent()
        val first = need("First name", "firstName", "first_name")
        val last = need("Last name", "lastName", "last_name")
        val dob = str("dateOfBirth", "date_of_birth").orEmpty()
        if (dob.isNotEmpty() && date(dob) == null) fail(400, "Date of birth must look like 2015-04-30")
        val st = Student(s.newId(), p.id, first, last, dob, str("schoolName", "school_name").orEmpty(),
            str("grade").orEmpty(), str("arabicRecitationLevel", "arabic_recitation_level").orEmpty())
        s.students += st
        status = 201
        s.studentJson(st)
    }

    get("api/notifications") {
        val limit = query("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val before = query("before")?.toIntOrNull()
        val mine = s.notifications.filter { it.userId == me.id }.sortedByDescending { it.id }
        val page = mine.filter { before == null || it.id < before }
        val items = page.take(limit)
        obj("items" to items.map(s::notificationJson), "unread" to mine.count { it.readAt == null },
            "nextBefore" to if (page.size > limit) items.last().id else null)
    }
    get("api/notifications/unread-count") { obj("count" to s.notifications.count { it.userId == me.id && it.readAt == null }) }
    post("api/notifications/read-all") {
        s.notifications.filter { it.userId == me.id && it.readAt == null }.forEach { it.readAt = s.now() }
        obj("ok" to true)
    }
    post("api/notifications/{id}/read") {
        val n = s.notifications.find { it.id == id() && it.userId == me.id } ?: fail(404, "Notification not found")
        if (n.readAt == null) n.readAt = s.now()
        s.notificationJson(n)
    }
    get("api/notifications/preferences") { me.prefs.toMap() }
    put("api/notifications/preferences") {
        for (k in listOf("email", "push", "whatsapp")) (body[k] as? JsonPrimitive)?.booleanOrNull?.let { me.prefs[k] = it }
        (body["whatsappNumber"] as? JsonPrimitive)?.contentOrNull?.let { me.prefs["whatsappNumber"] = it.trim().ifEmpty { null } }
        me.prefs.toMap()
    }
}
