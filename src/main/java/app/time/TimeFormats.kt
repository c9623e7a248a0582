package app.time

import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

object TimeFormats {
    /**
     * Locale.getDefault() is read once when the object initialises, so a later locale change does
     * not reach these formatters.
     */
    val dateTimeFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.getDefault())
    val dateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.getDefault())

    fun formatDateTime(iso: String?): String =
        parseInstant(iso)?.atZone(ZoneId.systemDefault())?.format(dateTimeFormat) ?: "—"

    /**
     * Localises an amount to the device locale using [currencyCode] for the currency.
     * A missing amount returns "—". A missing code, or one that is not three letters
     * long, gives a plain two-decimal figure; a code the platform cannot format gives
     * that figure prefixed by the code.
     */
    fun formatCurrency(amount: Double?, currencyCode: String?): String {
        if (amount == null) return "—"
        // The code is trimmed and uppercased before the length check, so " usd" becomes "USD".
        val code = currencyCode?.trim()?.uppercase()?.takeIf { it.length == 3 }
            ?: return "%.2f".format(Locale.getDefault(), amount)
        // Currency.getInstance throws for an unknown code, which falls through to the code, a
        // space and the two-decimal figure.
        return runCatching {
            // The currency follows the given code; the locale still drives the numeric separators.
            val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
            format.currency = java.util.Currency.getInstance(code)
            format.format(amount)
        }.getOrElse { "$code ${"%.2f".format(Locale.getDefault(), amount)}" }
    }

    val shortDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault())
    val timeFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    fun formatShortDate(date: LocalDate): String = date.format(shortDateFormat)

    // English weekday names, Sunday first.
    val dayNames: List<String> = listOf(
        "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday",
    )

    /** Localised weekday + time of an ISO-8601 instant, or null if unparseable. */
    fun formatDayAndTime(iso: String?): String? = parseInstant(iso)?.let { instant ->
        val zoned = instant.atZone(ZoneId.systemDefault())
        "${zoned.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())}s at " +
            zoned.format(timeFormat)
    }

    /** Whether the instant [startIso] has been reached; false if it cannot be parsed. */
    fun hasStarted(startIso: String): Boolean {
        val now = Instant.now()
        val start = parseInstant(startIso)
        // The exact start instant already counts as started.
        return start != null && now >= start
    }

    /** True from 15 minutes before [startIso] until 30 minutes after [endIso]. */
    fun isInProgress(startIso: String, endIso: String): Boolean {
        // A single reading of now means both bounds are compared against the same instant.
        val now = Instant.now()
        val start = parseInstant(startIso) ?: return false
        val end = parseInstant(endIso) ?: return false
        // 900 s is 15 minutes and 1800 s is 30 minutes; both ends are inclusive.
        return now >= start.minusSeconds(900L) && now <= end.plusSeconds(1800L)
    }

    /** Parses an ISO-8601 instant, or null if absent or unparseable. */
    fun parseInstant(iso: String?): Instant? =
        iso?.let { runCatching { Instant.parse(it) }.getOrNull() }

    /** City part of a zone id with its short zone name, e.g. "New York (ET)"; the input as-is if not a zone. */
    fun formatZone(zoneId: String?): String {
        val zone = zoneId?.let { runCatching { ZoneId.of(it) }.getOrNull() }
        if (zone != null) {
            // "America/New_York" gives "New York"; an id with no slash, such as "UTC", is kept
            // whole.
            return zone.id.substringAfterLast('/').replace('_', ' ') + " (" + zoneAbbreviation(zone) + ")"
        }
        // An unparseable id comes back unchanged; null becomes an empty string.
        return zoneId ?: ""
    }

    fun zoneAbbreviation(zone: ZoneId): String =
        zone.getDisplayName(TextStyle.SHORT, Locale.getDefault())

    fun deviceZoneAbbreviation(): String = zoneAbbreviation(ZoneId.systemDefault())
}
