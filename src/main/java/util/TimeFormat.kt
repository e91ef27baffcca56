package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats [time] (a [Date], or epoch milliseconds as any [Number]) with [pattern] in the default
 * locale and time zone; a null or unsupported value gives "".
 */
fun formatTime(pattern: String, time: Any?): String = when (time) {
    is Date -> SimpleDateFormat(pattern, Locale.getDefault()).format(time)
    is Number -> SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time.toLong()))
    else -> ""
}
