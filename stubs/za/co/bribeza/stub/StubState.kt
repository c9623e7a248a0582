// Stand-in for the app's backend, which can't be had here: the in-memory records, the seed data,
// the rules the routes share (teacher hours, free slots, bookings, card charges) and the JSON
// shape of each record.
package za.co.bribeza.stub

import kotlinx.serialization.json.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID

internal const val LESSON_MINUTES = 60L
/** Teachers who never saved their hours get this schedule: Monday to Friday, 09:00-17:00. */
internal val DEFAULT_WINDOWS = (1..5).map { Window(it, LocalTime.of(9, 0), LocalTime.of(17, 0)) }
/** Class states that still lie ahead ("scheduled" waits for payment, "confirmed" is paid or card-backed). */
internal val ACTIVE = setOf("scheduled", "confirmed")

internal class Account(
    val id: Int, var email: String, var password: String, val role: String,
    var firstName: String, var lastName: String, var phone: String, var timezone: String, var emailVerified: Boolean,
) {
    var address = ""
    var onboarded = false
    /** Notification preferences: email, push and WhatsApp switches, and the WhatsApp number. */
    val prefs = mutableMapOf<String, Any?>("email" to true, "push" to true, "whatsapp" to false, "whatsappNumber" to null)
    var teacher: TeacherInfo? = null
    val name get() = "$firstName $lastName".trim()
    val zone: ZoneId get() = zoneOrNull(timezone) ?: ZoneOffset.UTC
}

/** weekday: 0 = Sunday ... 6 = Saturday; times are in the teacher's zone. */
internal class Window(val weekday: Int, val start: LocalTime, val end: LocalTime)

internal class TeacherInfo(
    var bio: String, var subjects: List<String>, var price: Double, var currency: String,
    var modes: List<String>, var rating: Double? = null, var qualifications: List<Map<String, Any>> = emptyList(),
) {
    var windows: List<Window>? = null // null: DEFAULT_WINDOWS
    val timeOff = mutableListOf<TimeOff>()
    var payout: Map<String, String?>? = null
}

internal class TimeOff(val id: Int, val start: Instant, val end: Instant, val reason: String?)
internal class Student(val id: Int, val parentId: Int, val first: String, val last: String, val dob: String,
              val school: String, val grade: String, val level: String)
internal class Lesson(
    val id: Int, val teacherId: Int, val parentId: Int, val studentId: Int, val subject: String,
    var start: Instant, var end: Instant, var status: String, val price: Double, val currency: String,
    val billing: String, val delivery: String, val seriesId: Int? = null,
) {
    var paid = false
    var refundDue = false
    var teacherJoined = false // the teacher opened the classroom (completing an online class needs it)
}
internal class Series(val id: Int, val parentId: Int, val teacherId: Int, val studentId: Int, val subject: String,
             val anchor: ZonedDateTime, val weeks: Int, val delivery: String) { var status = "active" }
internal class Card(val id: Int, val parentId: Int, val provider: String) {
    var status = "pending"; var brand: String? = null; var last4: String? = null
    var expMonth: Int? = null; var expYear: Int? = null; var isDefault = false
    var checks = 0 // card lists asked for while the set-up is pending
}
/** A charge for one class: "unpaid" (checkout open), "failed" (card declined: outstanding) or "paid". */
internal class Payment(val id: Int, val lesson: Lesson, var status: String, var provider: String) { var lastError: String? = null }
internal class Notification(val id: Int, val userId: Int, val type: String, val title: String, val body: String, val link: String?, val createdAt: Instant) {
    var readAt: Instant? = null
}

internal fun zoneOrNull(id: String?): ZoneId? = id?.let { runCatching { ZoneId.of(it) }.getOrNull() }

/** Accepts an instant ("...Z"), an offset or zoned date-time, or a local one (read in [zone]). */
internal fun parseInstant(text: String, zone: ZoneId): Instant? = listOf<(String) -> Instant>(
    { Instant.parse(it) }, { OffsetDateTime.parse(it).toInstant() }, { ZonedDateTime.parse(it).toInstant() },
    { LocalDateTime.parse(it).atZone(zone).toInstant() },
).firstNotNullOfOrNull { runCatching { it(text) }.getOrNull() }?.truncatedTo(ChronoUnit.MINUTES)

internal fun timeLabel(t: Instant, zone: ZoneId): String = DateTimeFormatter.ofPattern("HH:mm").format(t.atZone(zone))
internal fun readable(t: Instant, zone: ZoneId): String = DateTimeFormatter.ofPattern("EEE d MMM 'at' HH:mm", Locale.ENGLISH).format(t.atZone(zone))

internal class StubState {
    var paymentsSucceed = false
    private var nextId = 1
    fun newId() = nextId++
    fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)

    val accounts = mutableListOf<Account>()
    val tokens = mutableMapOf<String, Int>()
    val students = mutableListOf<Student>()
    val lessons = mutableListOf<Lesson>()
    val series = mutableListOf<Series>()
    val cards = mutableListOf<Card>()
    val payments = mutableListOf<Payment>()
    val notifications = mutableListOf<Notification>()

    init { seed() }

    fun account(id: Int?) = accounts.find { it.id == id }
    fun byEmail(email: String) = accounts.find { it.email.equals(email.trim(), ignoreCase = true) }
    fun userFor(header: String?) = header?.removePrefix("Bearer ")?.trim()?.let { tokens[it] }?.let(::account)
    fun issueToken(a: Account) = UUID.randomUUID().toString().also { tokens[it] = a.id }
    fun signedIn(a: Account) = obj("user" to userJson(a), "token" to issueToken(a))

    fun teacherAccount(id: Int?) = account(id)?.takeIf { it.teacher != null } ?: fail(404, "Teacher not found")
    fun childOf(p: Account, id: Int?) = students.find { it.id == id && it.parentId == p.id } ?: fail(404, "Student not found")
    fun lessonFor(a: Account, id: Int?) =
        lessons.find { it.id == id && (it.parentId == a.id || it.teacherId == a.id) } ?: fail(404, "Class not found")
    fun upcoming(l: Lesson) = l.status in ACTIVE && l.end.isAfter(now())
    fun defaultCard(parentId: Int) = cards.find { it.parentId == parentId && it.isDefault && it.status == "active" }

    fun notify(userId: Int, type: String, title: String, body: String, link: String? = null) {
        notifications += Notification(newId(), userId, type, title, body, link, now())
    }

    /** Why an account may not be deleted yet, or null. */
    fun deletionBlocker(a: Account): String? = when {
        lessons.any { (it.parentId == a.id || it.teacherId == a.id) && upcoming(it) } ->
            "You have upcoming classes. Cancel them before deleting your account."
        payments.any { it.lesson.parentId == a.id && it.status == "failed" } ->
            "Please settle your outstanding payments before deleting your account."
        else -> null
    }

    fun deleteAccount(a: Account) {
        accounts.remove(a)
        tokens.values.removeAll { it == a.id }
        students.removeAll { it.parentId == a.id }
        cards.removeAll { it.parentId == a.id }
        notifications.removeAll { it.userId == a.id }
    }

    // ---- teacher hours, free slots and bookings ----

    fun windows(t: TeacherInfo) = t.windows ?: DEFAULT_WINDOWS

    /** The teacher's weekly windows as concrete instants, for every day touching [from, to]. */
    fun openings(a: Account, from: Instant, to: Instant): List<Pair<Instant, Instant>> {
        val z = a.zone
        val last = to.atZone(z).toLocalDate()
        return generateSequence(from.atZone(z).toLocalDate().minusDays(1)) { it.plusDays(1) }
            .takeWhile { !it.isAfter(last) }
            .flatMap { d ->
                windows(a.teacher!!).filter { it.weekday == d.dayOfWeek.value % 7 }
                    .map { d.atTime(it.start).atZone(z).toInstant() to d.atTime(it.end).atZone(z).toInstant() }
            }.toList()
    }

    /** Why [start, end) can't be booked with the teacher (and the student, if given), or null if it can. */
    fun bookingBlocker(a: Account, start: Instant, end: Instant, studentId: Int? = null): String? {
        fun clash(l: Lesson) = l.status != "cancelled" && l.start.isBefore(end) && start.isBefore(l.end)
        return when {
            !start.isAfter(now()) -> "That time has already passed"
            openings(a, start, end).none { !start.isBefore(it.first) && !end.isAfter(it.second) } ->
                "That time is outside the teacher's availability"
            a.teacher!!.timeOff.any { it.start.isBefore(end) && start.isBefore(it.end) } -> "The teacher is away at that time"
            lessons.any { it.teacherId == a.id && clash(it) } -> "That time is already booked"
            lessons.any { it.studentId == studentId && clash(it) } -> "Your child already has a class at that time"
            else -> null
        }
    }

    /** Free lesson slots on [date] as the viewer in [viewer] sees the day. */
    fun slots(a: Account, date: LocalDate, viewer: ZoneId): List<JsonObject> {
        val from = date.atStartOfDay(viewer).toInstant()
        val to = date.plusDays(1).atStartOfDay(viewer).toInstant()
        val len = Duration.ofMinutes(LESSON_MINUTES)
        return openings(a, from, to)
            .flatMap { (ws, we) -> generateSequence(ws) { it + len }.takeWhile { !(it + len).isAfter(we) }.toList() }
            .filter { !it.isBefore(from) && it.isBefore(to) && bookingBlocker(a, it, it + len) == null }
            .distinct().sorted()
            .map { obj("start" to it, "end" to it + len, "label" to timeLabel(it, viewer), "teacherLabel" to timeLabel(it, a.zone)) }
    }

    fun checkMode(t: Account, mode: String) {
        if (mode !in t.teacher!!.modes) fail(400, "This teacher doesn't offer ${mode.replace('_', ' ')} classes")
    }

    /** Books a class: paid after the class by card ("confirmed") or awaiting checkout ("scheduled"). */
    fun book(p: Account, t: Account, st: Student, subject: String, start: Instant, end: Instant,
             mode: String, payAfter: Boolean, seriesId: Int? = null): Lesson {
        val info = t.teacher!!
        val l = Lesson(newId(), t.id, p.id, st.id, subject, start, end, if (payAfter) "confirmed" else "scheduled",
            info.price, info.currency, if (payAfter) "pay_after" else "prepay", mode, seriesId)
        lessons += l
        notify(t.id, "booking", "New booking", "${p.name} booked $subject for ${st.first} on ${readable(start, t.zone)}.", "/teacher/classes")
        return l
    }

    /** Books each week of a series that is free and not booked yet; returns (created, skipped dates with reasons). */
    fun bookSeries(se: Series): Pair<Int, List<JsonObject>> {
        val p = account(se.parentId)!!; val t = teacherAccount(se.teacherId); val st = childOf(p, se.studentId)
        var created = 0
        val skipped = mutableListOf<JsonObject>()
        for (i in 0 until se.weeks) {
            val start = se.anchor.plusWeeks(i.toLong()).toInstant()
            if (!start.isAfter(now()) || lessons.any { it.seriesId == se.id && it.start == start && upcoming(it) }) continue
            val end = start.plus(Duration.ofMinutes(LESSON_MINUTES))
            val reason = bookingBlocker(t, start, end, st.id)
            if (reason == null) { book(p, t, st, se.subject, start, end, se.delivery, payAfter = true, seriesId = se.id); created++ }
            else skipped += obj("date" to start.atZone(se.anchor.zone).toLocalDate(), "reason" to reason)
        }
        return created to skipped
    }

    fun cancel(l: Lesson, by: Account, reason: String?) {
        l.status = "cancelled"
        l.refundDue = l.paid
        val other = if (by.id == l.parentId) l.teacherId else l.parentId
        val why = reason?.takeIf { it.isNotBlank() }?.let { " Reason: $it" }.orEmpty()
        account(other)?.let { notify(it.id, "cancellation", "Class cancelled", "${by.name} cancelled ${l.subject} on ${readable(l.start, it.zone)}.$why", "/${it.role}/classes") }
    }

    /** Teacher's share of a class after the 20% commission. */
    fun net(l: Lesson) = l.price * 0.8

    /** Billing stand-in for the after-class card charge; a decline leaves an outstanding payment. */
    fun chargeAfterClass(l: Lesson): Boolean {
        if (l.paid || l.billing != "pay_after") return l.paid
        if (paymentsSucceed && defaultCard(l.parentId) != null) { l.paid = true; return true }
        payments += Payment(newId(), l, "failed", "card").apply { lastError = "Your card was declined" }
        notify(l.parentId, "payment_failed", "Payment failed", "We couldn't charge your card for ${l.subject}. Please retry the payment.", "/parent/payment-methods")
        return false
    }

    fun settle(p: Payment) {
        p.status = "paid"
        p.lesson.paid = true
        if (p.lesson.status == "scheduled") p.lesson.status = "confirmed"
        notify(p.lesson.teacherId, "payment", "Class paid", "${p.lesson.subject} on ${readable(p.lesson.start, ZoneOffset.UTC)} UTC is paid.", "/teacher/earnings")
    }

    fun activateCard(c: Card) {
        // Every card that turns active here gets the same fixed brand, last four digits and expiry
        // month, with an expiry year three years after the current one, where a real payment
        // provider reports the details of the card that was actually saved.
        c.status = "active"; c.brand = "Visa"; c.last4 = "4242"; c.expMonth = 12; c.expYear = LocalDate.now().year + 3
        if (cards.none { it.parentId == c.parentId && it.isDefault }) c.isDefault = true
    }

    // ---- JSON shapes (keys as the app's models name them) ----

    fun userJson(a: Account) = obj("id" to a.id, "email" to a.email, "role" to a.role, "emailVerified" to a.emailVerified,
        "timezone" to a.timezone, "first_name" to a.firstName, "last_name" to a.lastName)

    fun studentJson(s: Student) = obj("id" to s.id, "first_name" to s.first, "last_name" to s.last,
        "date_of_birth" to s.dob.ifEmpty { null }, "grade" to s.grade, "school_name" to s.school, "arabic_recitation_level" to s.level)

    fun lessonJson(l: Lesson): JsonObject {
        val t = account(l.teacherId); val p = account(l.parentId); val s = students.find { it.id == l.studentId }
        val card = if (l.billing == "pay_after") defaultCard(l.parentId) else null
        return obj("id" to l.id, "subject" to l.subject, "start_time" to l.start, "end_time" to l.end, "status" to l.status,
            "price_per_lesson" to l.price, "currency" to l.currency, "billing_mode" to l.billing, "delivery_mode" to l.delivery,
            "teacher_first_name" to t?.firstName, "teacher_last_name" to t?.lastName,
            "student_first_name" to s?.first, "student_last_name" to s?.last,
            "parent_first_name" to p?.firstName, "parent_last_name" to p?.lastName,
            "paymentRequired" to (l.status == "scheduled" && !l.paid),
            "savedCard" to card?.let { obj("brand" to it.brand, "last4" to it.last4) }, "refundDue" to l.refundDue)
    }

    /** A teacher as the search lists it (the app's TeacherSummary, camelCase keys). */
    fun teacherSummaryJson(a: Account): JsonObject {
        val t = a.teacher!!
        return obj("id" to a.id, "firstName" to a.firstName, "lastName" to a.lastName, "subjects" to t.subjects, "bio" to t.bio,
            "price" to t.price, "durationMinutes" to LESSON_MINUTES, "rating" to t.rating, "totalClasses" to completed(a),
            "qualifications" to t.qualifications, "currency" to t.currency, "timezone" to a.timezone)
    }

    /** A teacher's profile page (the app's TeacherProfile, snake_case keys). */
    fun teacherProfileJson(a: Account): JsonObject {
        val t = a.teacher!!
        return obj("id" to a.id, "first_name" to a.firstName, "last_name" to a.lastName, "bio" to t.bio,
            "lesson_price" to t.price, "hourly_rate" to t.price * 60 / LESSON_MINUTES, "duration_minutes" to LESSON_MINUTES,
            "qualifications" to t.qualifications, "subjects" to t.subjects, "total_classes" to completed(a),
            "average_rating" to t.rating, "currency" to t.currency, "timezone" to a.timezone)
    }

    private fun completed(a: Account) = lessons.count { it.teacherId == a.id && it.status == "completed" }

    fun windowJson(w: Window) = obj("weekday" to w.weekday, "start" to w.start, "end" to w.end)
    fun timeOffJson(o: TimeOff) = obj("id" to o.id, "startsAt" to o.start, "endsAt" to o.end, "reason" to o.reason)
    fun availabilityJson(a: Account) = obj("timezone" to a.timezone, "usingDefault" to (a.teacher!!.windows == null),
        "windows" to windows(a.teacher!!).map(::windowJson), "timeOff" to a.teacher!!.timeOff.map(::timeOffJson))

    fun cardJson(c: Card) = obj("id" to c.id, "provider" to c.provider, "brand" to c.brand, "last4" to c.last4,
        "expMonth" to c.expMonth, "expYear" to c.expYear, "isDefault" to c.isDefault, "status" to c.status)

    fun notificationJson(n: Notification) = obj("id" to n.id, "type" to n.type, "title" to n.title, "body" to n.body, "link" to n.link,
        "createdAt" to n.createdAt, "readAt" to n.readAt)

    fun seriesJson(se: Series): JsonObject {
        val mine = lessons.filter { it.seriesId == se.id && upcoming(it) }
        return obj("id" to se.id, "subject" to se.subject, "weekday" to se.anchor.dayOfWeek.value % 7,
            "start_time_local" to se.anchor.toLocalTime(), "duration_minutes" to LESSON_MINUTES, "status" to se.status,
            "teacher_name" to account(se.teacherId)?.name, "student_name" to students.find { it.id == se.studentId }?.let { "${it.first} ${it.last}" },
            "next_class_at" to mine.minOfOrNull { it.start }, "anchor_start" to se.anchor.toInstant(), "timezone" to se.anchor.zone.id,
            "currency" to account(se.teacherId)?.teacher?.currency, "upcoming_count" to mine.size,
            "ends_on" to se.anchor.plusWeeks(se.weeks - 1L).toLocalDate())
    }

    // ---- seed ----

    private fun seed() {
        fun acct(email: String, role: String, first: String, last: String, tz: String, phone: String) =
            Account(newId(), email, "password123", role, first, last, phone, tz, true).also { accounts += it }
        val every = { from: Int, to: Int, days: IntRange -> days.map { Window(it, LocalTime.of(from, 0), LocalTime.of(to, 0)) } }

        val parent = acct("parent@example.com", "parent", "Aisha", "Patel", "Africa/Johannesburg", "+27 82 555 0101")
            .apply { address = "12 Oak Street, Cape Town"; onboarded = true }
        val child = Student(newId(), parent.id, "Yusuf", "Patel", "2016-03-14", "Greenfield Primary", "Grade 4", "Beginner")
        students += child
        cards += Card(newId(), parent.id, "card").also(::activateCard)

        val teacher = acct("teacher@example.com", "teacher", "Fatima", "Hassan", "Africa/Johannesburg", "+27 82 555 0202")
        teacher.teacher = TeacherInfo("Patient Quran and Arabic teacher with ten years of online lessons.",
            listOf("Quran recitation", "Arabic"), 250.0, "ZAR", listOf("online"), 4.9,
            listOf(mapOf("name" to "Ijazah in Hafs", "org" to "Darul Uloom", "year" to 2014))).apply { windows = every(8, 20, 0..6) }
        acct("teacher2@example.com", "teacher", "Omar", "Said", "Europe/London", "+44 20 7946 0303").teacher =
            TeacherInfo("Arabic grammar and Islamic studies for all ages.", listOf("Arabic", "Islamic studies"), 20.0, "GBP",
                listOf("online"), 4.7).apply { windows = every(16, 20, 1..5) }
        acct("teacher3@example.com", "teacher", "Zainab", "Moosa", "Africa/Johannesburg", "+27 82 555 0404").teacher =
            TeacherInfo("Hifz and tajweed classes at home in Cape Town.", listOf("Quran memorisation", "Tajweed"), 300.0, "ZAR",
                listOf("in_person"), 4.8)

        val today = now().atZone(teacher.zone).toLocalDate()
        val hour = Duration.ofMinutes(LESSON_MINUTES)
        val next = today.plusDays(1).atTime(10, 0).atZone(teacher.zone).toInstant()
        book(parent, teacher, child, "Quran recitation", next, next + hour, "online", payAfter = true)
        val past = today.minusDays(7).atTime(10, 0).atZone(teacher.zone).toInstant()
        lessons += Lesson(newId(), teacher.id, parent.id, child.id, "Quran recitation", past, past + hour, "completed",
            250.0, "ZAR", "pay_after", "online").apply { paid = true }
        notify(parent.id, "payment", "Payment received", "Your card was charged 250 ZAR for Quran recitation.")
        notifications.last().readAt = now()
        notify(parent.id, "reminder", "Class tomorrow", "Yusuf has Quran recitation with Fatima tomorrow at 10:00.", "/parent/classes")
    }
}
