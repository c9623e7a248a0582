// Stand-in for the app's backend, which can't be had here: a small in-memory HTTP API server on
// okhttp's MockWebServer. This file holds the public surface, the routing and the JSON helpers;
// the records live in StubState.kt and the endpoints in the *Routes.kt files.
package za.co.bribeza.stub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.time.Duration
import java.time.Instant
import java.time.LocalDate

/**
 * The app's HTTP API, served from memory with real rules (accounts, tokens, bookings against the
 * teachers' weekly hours, payments through a billing stand-in that stays unpaid unless
 * [paymentsSucceed] is set).
 *
 * Seed data (every password is `password123`; times are relative to when the stub is created):
 * - parent `parent@example.com` (Aisha Patel, Africa/Johannesburg): onboarding completed, one
 *   child (Yusuf Patel), a saved Visa card ending 4242, one upcoming class tomorrow 10:00
 *   ("confirmed", paid after class by card) and one past class 7 days ago ("completed", paid),
 *   both with the teacher below; two notifications (one unread).
 * - teacher `teacher@example.com` (Fatima Hassan, Africa/Johannesburg, online, 250 ZAR per
 *   60-minute lesson): available every day 08:00-20:00; teaches those two classes.
 * - teacher `teacher2@example.com` (Omar Said, Europe/London, online, 20 GBP): Mon-Fri 16:00-20:00.
 * - teacher `teacher3@example.com` (Zainab Moosa, Africa/Johannesburg, in person, 300 ZAR): no
 *   hours set, so the default schedule applies (Mon-Fri 09:00-17:00).
 * Seeded accounts have confirmed emails; new ones start unconfirmed (see [confirmEmail]).
 */
class BackendStub {
    private val state = StubState()
    private val server = MockWebServer()
    private val routes = Routes().apply { accountRoutes(state); lessonRoutes(state); paymentRoutes(state) }.all
    private var started = false

    /** Base URL with a trailing slash; starts the server if needed. */
    val url: String get() = "http://127.0.0.1:${start().server.port}/"

    /** Billing stand-in: card charges, card set-ups and checkouts succeed only while this is true. */
    var paymentsSucceed: Boolean
        get() = synchronized(state) { state.paymentsSucceed }
        set(value) = synchronized(state) { state.paymentsSucceed = value }

    fun start(): BackendStub = apply {
        synchronized(this) {
            if (!started) {
                server.dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest) = synchronized(state) { serve(request) }
                }
                server.start(InetAddress.getByName("127.0.0.1"), 0)
                started = true
            }
        }
    }

    fun shutdown() = server.shutdown()

    /** Marks an email address as confirmed, as following the emailed link would. */
    fun confirmEmail(email: String) {
        synchronized(state) { (state.byEmail(email) ?: error("No account for $email")).emailVerified = true }
    }

    /**
     * Runs the after-class card charge of the parent's first class paid by card, as the teacher's
     * completing it would: declined (an outstanding payment) unless [paymentsSucceed].
     */
    fun chargeAfterClass(parentEmail: String) {
        synchronized(state) {
            val p = state.byEmail(parentEmail) ?: error("No account for $parentEmail")
            state.chargeAfterClass(state.lessons.first { it.parentId == p.id && it.billing == "pay_after" && !it.paid })
        }
    }

    /**
     * Moves the user's next confirmed class (one under way counts) to have started 5 minutes ago
     * (same length), as if its time had come, so its classroom is open and it can be completed;
     * [attended] says whether the teacher has been in its classroom. Returns the class id.
     */
    fun startClassNow(email: String, attended: Boolean = true): Int = synchronized(state) {
        val a = state.byEmail(email) ?: error("No account for $email")
        val l = state.lessons.filter { (it.parentId == a.id || it.teacherId == a.id) && it.status == "confirmed" && it.end.isAfter(state.now()) }.minBy { it.start }
        val length = Duration.between(l.start, l.end)
        l.start = state.now().minusSeconds(300)
        l.end = l.start + length
        l.teacherJoined = attended
        l.id
    }

    /** Forgets every token of the user, so their next call answers 401. */
    fun revokeTokens(email: String) {
        synchronized(state) { state.byEmail(email)?.let { a -> state.tokens.values.removeAll { it == a.id } } }
    }

    private fun serve(request: RecordedRequest): MockResponse = try {
        val path = request.requestUrl!!.encodedPath.trim('/').split('/')
        val matches = routes.mapNotNull { r -> r.match(path)?.let { r to it } }
        if (matches.isEmpty()) fail(404, "Not found")
        val (route, params) = matches.firstOrNull { it.first.method == request.method } ?: fail(405, "Method not allowed")
        val me = state.userFor(request.getHeader("Authorization"))
        if (!route.open && me == null) fail(401, "Please sign in again")
        val call = Call(request, params, readBody(request), me)
        val result = route.handle(call)
        if (result is Html) MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(result.text)
        else respond(call.status, json(result))
    } catch (e: ApiError) {
        respond(e.status, obj("error" to e.message, "code" to e.code, *e.extra.toList().toTypedArray()))
    } catch (e: RuntimeException) { // a bug in the stand-in: answer like a failing server instead of dropping the connection
        respond(500, obj("error" to "Stub error: $e"))
    }

    private fun readBody(request: RecordedRequest): JsonObject {
        val text = request.body.readUtf8()
        if (text.isBlank()) return JsonObject(emptyMap())
        return runCatching { Json.parseToJsonElement(text) }.getOrNull() as? JsonObject
            ?: fail(400, "The request body must be a JSON object")
    }

    private fun respond(status: Int, body: JsonElement) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())
}

/** A web page answer (the billing stand-in's pages) instead of JSON. */
internal class Html(val text: String)

/** An error answer: HTTP status plus the `{"error", "code"}` body the app reads. */
internal class ApiError(val status: Int, override val message: String, val code: String? = null, val extra: Map<String, Any?> = emptyMap()) :
    RuntimeException(message)

internal fun fail(status: Int, message: String, code: String? = null, vararg extra: Pair<String, Any?>): Nothing =
    throw ApiError(status, message, code, extra.toMap())

/** One request as a handler sees it: path parameters, the JSON body and the signed-in user. */
internal class Call(val request: RecordedRequest, val params: List<String>, val body: JsonObject, private val user: Account?) {
    var status = 200
    val me: Account get() = user ?: fail(401, "Please sign in again")

    fun id(i: Int = 0): Int = params[i].toIntOrNull() ?: fail(404, "Not found")
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)?.trim()?.takeIf { it.isNotEmpty() }

    /** First present string among [keys] (the app's keys plus their other spelling). */
    fun str(vararg keys: String): String? =
        keys.firstNotNullOfOrNull { (body[it] as? JsonPrimitive)?.contentOrNull?.trim() }
    /** The password as sent: its spaces count, as they do on a real server. */
    fun password(): String? = (body["password"] as? JsonPrimitive)?.contentOrNull
    fun int(vararg keys: String): Int? = keys.firstNotNullOfOrNull { (body[it] as? JsonPrimitive)?.intOrNull }
    fun need(label: String, vararg keys: String): String =
        str(*keys)?.takeIf { it.isNotEmpty() } ?: fail(400, "$label is required")
    fun needInt(label: String, vararg keys: String): Int = int(*keys) ?: fail(400, "$label is required")
    fun time(label: String, vararg keys: String): Instant =
        parseInstant(need(label, *keys), me.zone) ?: fail(400, "$label must be an ISO date-time")
    fun date(text: String?): LocalDate? = text?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

    fun parent(): Account = me.also { if (it.role != "parent") fail(403, "Only parents can do that") }
    fun teacher(): TeacherInfo = me.teacher ?: fail(403, "Only teachers can do that")
    /** An absolute link on this server, e.g. for checkout pages and class rooms. */
    fun link(path: String): String = "http://${request.getHeader("Host") ?: "127.0.0.1:${request.requestUrl!!.port}"}/$path"
}

internal class Route(val method: String, private val pattern: List<String>, val open: Boolean, val handle: Call.() -> Any?) {
    /** The `{param}` values when [path] fits this route, else null. */
    fun match(path: List<String>): List<String>? {
        if (path.size != pattern.size) return null
        val params = mutableListOf<String>()
        for ((p, s) in pattern.zip(path)) if (p.startsWith("{")) params += s else if (p != s) return null
        return params
    }
}

/** Route table; earlier routes win when two patterns fit the same path. */
internal class Routes {
    val all = mutableListOf<Route>()
    private fun add(m: String, p: String, open: Boolean, h: Call.() -> Any?) { all += Route(m, p.split('/'), open, h) }
    fun get(p: String, open: Boolean = false, h: Call.() -> Any?) = add("GET", p, open, h)
    fun post(p: String, open: Boolean = false, h: Call.() -> Any?) = add("POST", p, open, h)
    fun put(p: String, open: Boolean = false, h: Call.() -> Any?) = add("PUT", p, open, h)
    fun delete(p: String, open: Boolean = false, h: Call.() -> Any?) = add("DELETE", p, open, h)
}

/** Kotlin values to JSON: maps become objects with null entries left out (as the app's Json does). */
internal fun json(v: Any?): JsonElement = when (v) {
    null, Unit -> obj("ok" to true)
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> buildJsonObject { v.forEach { (k, x) -> if (x != null) put(k.toString(), json(x)) } }
    is Iterable<*> -> JsonArray(v.map { if (it == null) JsonNull else json(it) })
    else -> JsonPrimitive(v.toString()) // Instant, LocalDate, ... in ISO form
}

internal fun obj(vararg kv: Pair<String, Any?>): JsonObject = json(mapOf(*kv)) as JsonObject
