/*
 * Formats durations and dates for display: two duration formatters that differ only in input unit,
 * milliseconds or seconds; today's date from the device calendar; and a short date with English
 * month names.
 */
package common

/** A game time in milliseconds as m:ss, or h:mm:ss from an hour on. */
fun millisToTimeString(time: Int): String {
    // Integer division drops the leftover milliseconds. Example: 3725999 ms is 3725 s, which gives
    // h 1, m 2, s 5 and prints 1:02:05.
    val seconds = time / 1000
    val h = seconds / 3600
    val m = seconds / 60 % 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/** Today's date (month 1..12). */
fun today(): com.dranolio.feature.domain.model.utils.MyDate {
    val now = java.util.Calendar.getInstance()
    // Calendar.MONTH counts from 0, hence the + 1.
    return com.dranolio.feature.domain.model.utils.MyDate(now.get(java.util.Calendar.DAY_OF_MONTH), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.YEAR))
}

/** A date as shown on the Goal screen, e.g. "5 Mar 2025". */
fun formatDate(date: com.dranolio.feature.domain.model.utils.MyDate): String =
    "%d %s %d".format(date.day, java.text.DateFormatSymbols(java.util.Locale.ENGLISH).shortMonths[(date.month - 1).coerceIn(0, 11)], date.year)

/** A duration in seconds (the board's game time, as the stats rows store it) as m:ss, or h:mm:ss from an hour on. */
fun secondsToTimeString(time: Int): String {
    // Example: 125 gives h 0, m 2, s 5 and prints 2:05; 3600 prints 1:00:00.
    val h = time / 3600
    val m = time / 60 % 60
    val s = time % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
