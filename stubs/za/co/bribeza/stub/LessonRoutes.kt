// Stand-in for the app's backend, which can't be had here: classes (booking, cancelling,
// completing, joining), weekly series, the teacher search with free slots, and the teacher's own
// hours, time off, wallet and payout details.
package za.co.bribeza.stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.util.UUID

/**
 * Registers handlers for classes, weekly series, search and teacher accounts that check the caller
 * and body through Call helpers, then read or change the shared StubState records; only the three
 * search routes work without a token. A single class and a series share bookingFields; a class
 * lasts LESSON_MINUTES unless an end time is sent, and paying by card or booking weekly needs a
 * default card. A series books 8 weeks by default, clamped to 1..52, and is kept only if at least
 * one week was booked. Completing a class needs it confirmed and started and, unless it is in
 * person, a teacher who has joined; joining is open from 10 minutes before the start until 15
 * minutes after the end.
 */
internal fun Routes.lessonRoutes(s: StubState) {
    /** status: absent or "all"; "upcoming" (scheduled/confirmed, not yet over); "past" (the rest); or an exact status. */
    fun Call.classList(filter: String?) = s.lessons
        .filter { it.parentId == me.id || it.teacherId == me.id }
        .filter { l ->
            when (filter) {
                null, "all" -> true
                "upcoming" -> s.upcoming(l)
                "past" -> !s.upcoming(l)
                else -> l.status == filter
            }
        }.sortedBy { it.start }.map(s::lessonJson)

    get("api/classes") { classList(query("status")) }
    get("api/teachers/classes") { teacher(); classList(query("status")) }

    /** The booking fields that a single class and a weekly series share. */
    class BookingFields(val p: Account, val t: Account, val st: Student, val subject: String, val start: Instant, val mode: String)
    fun Call.bookingFields(): BookingFields {
        val p = parent()
        val t = s.teacherAccount(needInt("Teacher", "teacherId", "teacher_id"))
        val fields = BookingFields(p, t, s.childOf(p, needInt("Student", "studentId", "student_id")), need("Subject", "subject"),
            time("Start time", "startTime", "start_time"), str("deliveryMode", "delivery_mode") ?: "online")
        s.checkMode(t, fields.mode)
        return fields
    }
    fun Call.seriesOf() = s.series.find { it.id == id() && (it.parentId == me.id || it.teacherId == me.id) } ?: fail(404, "Series not found")
    fun Call.stop(se: Series, status: String, reason: String?): JsonObject {
        val ahead = s.lessons.filter { it.seriesId == se.id && s.upcoming(it) }
        se.status = status
        ahead.forEach { s.cancel(it, me, reason) }
        return obj("ok" to true, "status" to status, "cancelled" to ahead.size)
    }

    post("api/classes") {
        val a = bookingFields()
        val end = if (str("endTime", "end_time") == null) a.start + Duration.ofMinutes(LESSON_MINUTES) else time("End time", "endTime", "end_time")
        if (!end.isAfter(a.start)) fail(400, "The class must end after it starts")
        val payAfter = str("payment") == "card"
        if (payAfter && s.defaultCard(a.p.id) == null) fail(409, "Add a card to pay after the class", "NO_CARD")
        s.bookingBlocker(a.t, a.start, end, a.st.id)?.let { fail(409, it) }
        status = 201
        s.lessonJson(s.book(a.p, a.t, a.st, a.subject, a.start, end, a.mode, payAfter))
    }
    post("api/classes/recurring/{id}/cancel") { stop(seriesOf(), "cancelled", str("reason")) }
    post("api/classes/recurring/{id}/{action}") {
        val se = seriesOf()
        when (params[1]) {
            // Pausing books no further weeks; lessons already booked still go ahead.
            "pause" -> if (se.status == "active") { se.status = "paused"; obj("ok" to true, "status" to "paused") } else fail(409, "Only an active series can be paused")
            "resume" -> {
                if (se.status != "paused") fail(409, "Only a paused series can be resumed")
                se.status = "active"
                val (created, skipped) = s.bookSeries(se)
                obj("ok" to true, "status" to se.status, "created" to created, "skipped" to skipped)
            }
            else -> fail(404, "Unknown action")
        }
    }
    get("api/classes/recurring") { s.series.filter { it.parentId == me.id || it.teacherId == me.id }.map(s::seriesJson) }
    post("api/classes/recurring") {
        val a = bookingFields()
        if (s.defaultCard(a.p.id) == null) fail(409, "Add a card first: weekly classes are charged after each class", "NO_CARD")
        val se = Series(s.newId(), a.p.id, a.t.id, a.st.id, a.subject, a.start.atZone(a.p.zone), (int("weeks") ?: 8).coerceIn(1, 52), a.mode)
        val (created, skipped) = s.bookSeries(se)
        if (created == 0) fail(409, "None of those weeks are free: ${skipped.firstOrNull()?.get("reason")?.jsonPrimitive?.content ?: "the start has passed"}")
        s.series += se
        status = 201
        obj("created" to created, "skipped" to skipped)
    }
    post("api/classes/{id}/cancel") {
        val l = s.lessonFor(me, id())
        if (l.status !in ACTIVE || !l.start.isAfter(s.now())) fail(409, "This class can no longer be cancelled")
        s.cancel(l, me, str("reason"))
        s.lessonJson(l)
    }
    post("api/classes/{id}/complete") {
        teacher()
        val l = s.lessonFor(me, id())
        when {
            l.status == "completed" -> fail(409, "This class is already completed")
            l.status == "scheduled" -> fail(409, "This class hasn't been paid for")
            l.status != "confirmed" -> fail(409, "Only confirmed classes can be completed")
            l.start.isAfter(s.now()) -> fail(409, "This class hasn't started yet")
            l.delivery != "in_person" && !l.teacherJoined ->
                fail(409, "Join the classroom for this class before marking it complete.", "ATTENDANCE_REQUIRED")
        }
        l.status = "completed"
        val paid = s.chargeAfterClass(l)
        // "status" (a transfer straight to Stripe) stays out: payouts here go to the bank.
        obj("class" to s.lessonJson(l),
            "earning" to obj("net_amount" to s.net(l), "status" to if (paid) "available" else "pending", "currency" to l.currency),
            "charge" to (if (l.billing == "pay_after") obj("status" to if (paid) "succeeded" else "failed") else null),
            "message" to if (paid) "Class completed" else "Class completed; the parent's card was declined, so the payment is outstanding")
    }
    post("api/classes/{id}/join") {
        val l = s.lessonFor(me, id())
        val opens = l.start - Duration.ofMinutes(10)
        val closes = l.end + Duration.ofMinutes(15)
        when {
            l.status != "confirmed" -> fail(409, "This class can't be joined (it is ${l.status})", "NOT_JOINABLE")
            // As the app reads it: a 409 whose message says when it opens, with the time as opensAt.
            s.now().isBefore(opens) -> fail(409, "The classroom opens 10 minutes before the class", "NOT_OPEN", "opensAt" to opens)
            s.now().isAfter(closes) -> fail(409, "This class has ended", "ENDED")
        }
        if (me.id == l.teacherId) l.teacherJoined = true
        val student = s.students.find { it.id == l.studentId }
        val info = obj("id" to l.id, "subject" to l.subject, "startTime" to l.start, "endTime" to l.end,
            "teacherName" to s.account(l.teacherId)?.name.orEmpty(), "studentName" to student?.let { "${it.first} ${it.last}" }.orEmpty())
        obj("url" to link("room/class-${l.id}"), "token" to UUID.randomUUID().toString(), "room" to "class-${l.id}",
            "role" to me.role, "displayName" to me.name, "class" to info, "closesAt" to closes)
    }

    get("api/search/teachers", open = true) {
        val q = query("search")?.lowercase().orEmpty()
        val limit = query("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val hits = s.accounts.filter { a ->
            a.teacher != null && (a.name.lowercase().contains(q) || a.teacher!!.subjects.any { it.lowercase().contains(q) })
        }
        obj("teachers" to hits.take(limit).map(s::teacherSummaryJson))
    }
    get("api/search/teachers/{id}", open = true) { s.teacherProfileJson(s.teacherAccount(id())) }
    get("api/search/teachers/{id}/availability", open = true) {
        val t = s.teacherAccount(id())
        val day = date(query("date")) ?: fail(400, "date must look like 2025-01-31")
        val viewer = query("tz")?.let { zoneOrNull(it) ?: fail(400, "Unknown time zone") } ?: t.zone
        val slots = s.slots(t, day, viewer)
        obj("date" to day, "timezone" to t.timezone, "viewerTimezone" to viewer.id, "durationMinutes" to LESSON_MINUTES,
            "windows" to s.windows(t.teacher!!).filter { it.weekday == day.dayOfWeek.value % 7 }.map(s::windowJson),
            "slots" to slots, "availableSlots" to slots)
    }

    get("api/teachers/profile") {
        val t = teacher()
        obj("lesson_price" to t.price, "bio" to t.bio, "currency" to t.currency, "timezone" to me.timezone)
    }
    get("api/teachers/availability") { teacher(); s.availabilityJson(me) }
    put("api/teachers/availability") {
        val t = teacher()
        val list = body["windows"] as? JsonArray ?: fail(400, "windows is required")
        val windows = list.map { el ->
            val o = el as? JsonObject ?: fail(400, "Each window must be an object")
            val day = (o["weekday"] as? JsonPrimitive)?.intOrNull?.takeIf { it in 0..6 }
                ?: fail(400, "weekday must be 0 (Sunday) to 6 (Saturday)")
            val (from, to) = listOf("start", "end").map { k ->
                (o[k] as? JsonPrimitive)?.contentOrNull?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
                    ?: fail(400, "Window times must look like 09:00")
            }
            if (!to.isAfter(from)) fail(400, "Each window must end after it starts")
            Window(day, from, to)
        }
        str("timezone")?.let { me.timezone = zoneOrNull(it)?.id ?: fail(400, "Unknown time zone") }
        t.windows = windows.ifEmpty { null } // saving no windows goes back to the default schedule
        s.availabilityJson(me)
    }
    post("api/teachers/time-off") {
        val t = teacher()
        val from = time("Start", "startsAt", "starts_at")
        val to = time("End", "endsAt", "ends_at")
        if (!to.isAfter(from)) fail(400, "Time off must end after it starts")
        val booked = s.lessons.count { it.teacherId == me.id && it.status in ACTIVE && it.start.isBefore(to) && from.isBefore(it.end) }
        if (booked > 0) fail(409, "You have $booked booked ${if (booked == 1) "class" else "classes"} in that time.", "CLASSES_BOOKED")
        val o = TimeOff(s.newId(), from, to, str("reason"))
        t.timeOff += o
        status = 201
        s.timeOffJson(o)
    }
    delete("api/teachers/time-off/{id}") {
        if (!teacher().timeOff.removeIf { it.id == id() }) fail(404, "Time off not found")
        obj("ok" to true)
    }
    get("api/teachers/wallet") {
        val t = teacher()
        val mine = s.lessons.filter { it.teacherId == me.id }
        val done = mine.filter { it.status == "completed" }
        val earnings = done.sortedByDescending { it.start }.map { l ->
            obj("id" to l.id, "class_id" to l.id, "currency" to l.currency, "gross_amount" to l.price,
                "commission_amount" to l.price - s.net(l), "net_amount" to s.net(l), "status" to if (l.paid) "available" else "pending",
                "subject" to l.subject, "start_time" to l.start,
                "student_name" to s.students.find { it.id == l.studentId }?.let { "${it.first} ${it.last}" })
        }
        val held = mine.filter { it.status == "confirmed" && it.paid }.sumOf(s::net)
        val available = done.filter { it.paid }.sumOf(s::net)
        val hasBank = t.payout != null
        obj("currency" to t.currency,
            "totals" to obj("held" to held, "available" to available, "in_payout" to 0.0, "paid_out" to 0.0),
            "other_currencies" to emptyList<Any>(), "earnings" to earnings, "payouts" to emptyList<Any>(),
            "payout_method" to (if (hasBank) "bank" else null), "has_bank_details" to hasBank)
    }
    get("api/teachers/payout-details") {
        val d = teacher().payout.orEmpty()
        obj("bankCountry" to d["bank_country"], "bankName" to d["bank_name"], "accountHolder" to d["account_holder"],
            "accountNumberMasked" to d["account_number"]?.let { "••••" + it.takeLast(4) }, "branchCode" to d["branch_code"],
            "accountType" to d["account_type"], "swift" to d["swift"], "stripeConnected" to false, "stripePayoutsEnabled" to false)
    }
    put("api/teachers/payout-details") {
        val t = teacher()
        val number = need("Account number", "account_number", "accountNumber").filter(Char::isLetterOrDigit)
        if (number.length < 6) fail(400, "Enter a valid account number")
        t.payout = mapOf("bank_country" to need("Bank country", "bank_country", "bankCountry"),
            "bank_name" to need("Bank name", "bank_name", "bankName"),
            "account_holder" to need("Account holder", "account_holder", "accountHolder"), "account_number" to number,
            "branch_code" to str("branch_code", "branchCode"), "account_type" to str("account_type", "accountType"), "swift" to str("swift"))
        obj("message" to "Payout details saved")
    }
}
