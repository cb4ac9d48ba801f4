package com.nortanix.base

/**
 * Parses the backend's "yyyy-MM-dd HH:mm:ss" times for the base models.
 */
object DateFormatUtils {
    fun getTime(time: String?): Long = com.nortanix.xindongfawu.utils.DateFormatUtils.getTime(time)
}
