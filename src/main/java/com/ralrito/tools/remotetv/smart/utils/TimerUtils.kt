/*
 * Formats a timestamp as month/day/year with 12-hour time in the device's default zone, and
 * accepts either seconds or milliseconds.
 */
package com.ralrito.tools.remotetv.smart.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object TimerUtils {
    fun convertTimeMilliToString(timeMillis: Long): String {
        val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm")
        dateFormat.timeZone = TimeZone.getDefault()
        val date = Date()
        // A 10-digit value is taken as seconds, anything else as milliseconds
        if (timeMillis.toString().length == 10) {
            // For example, 1700000000 has ten digits, so it becomes 1700000000000 ms; a 13-digit
            // millisecond value passes through unchanged.
            date.time = timeMillis * 1000
        } else {
            date.time = timeMillis
        }
        return dateFormat.format(date)
    }
}
