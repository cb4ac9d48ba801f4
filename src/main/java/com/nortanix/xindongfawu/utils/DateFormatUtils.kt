package com.nortanix.xindongfawu.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Converts the backend's date strings to epoch millis and back.
 */
object DateFormatUtils {
    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * Parses time with pattern; null or unparseable text gives 0.
     */
    @JvmStatic
    fun getTime(pattern: String, time: String?): Long {
        if (time.isNullOrEmpty()) return 0L
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(time)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" time.
     */
    @JvmStatic
    fun getTime(time: String?): Long = getTime(DEFAULT_PATTERN, time)

    @JvmStatic
    fun long2Str(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
