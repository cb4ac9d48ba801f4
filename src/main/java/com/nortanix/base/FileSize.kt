/*
 * Formats sizes as one-decimal KB or MB text, and reads a media source's duration in milliseconds,
 * returning 0 on failure.
 */
package com.nortanix.base

import android.media.MediaPlayer

import java.text.DecimalFormat

object FileSize {
    private val showFloatFormat = DecimalFormat("0.0")
    fun showSize(size: Double): String {
        // For example, 1572864 gives 1.5MB and 512 gives 0.5KB; anything below 1024*1024 is shown
        // in KB.
        return if (size >= (1024 * 1024).toDouble()) {
            showFloatFormat.format(size / (1024 * 1024).toDouble()).toString() + "MB"
        } else {
            showFloatFormat.format(size / 1024).toString() + "KB"
        }
    }

    fun getDuration(url: String): Int {
        val mp = MediaPlayer()
        return try {
            mp.setDataSource(url)
            mp.prepare()
            mp.duration
        } catch (e: Exception) {
            0
        } finally {
            mp.release()
        }
    }
}
