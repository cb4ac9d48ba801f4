package com.netease.yunxin.kit.chatkit.ui.view.input

import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import java.io.File

/**
 * Records a voice message with MediaRecorder into an .aac file (AAC in ADTS, which the send path
 * converts to mp3) and shows the elapsed seconds while it records.
 */
class RecordView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startedAt = 0L

    private val ticker = object : Runnable {
        override fun run() {
            if (recorder != null) {
                text = "正在录音 ${(SystemClock.elapsedRealtime() - startedAt) / 1000}″  松开发送，上滑取消"
                postDelayed(this, 1000)
            }
        }
    }

    init {
        gravity = Gravity.CENTER
    }

    val isRecording: Boolean
        get() = recorder != null

    /** Starts recording into dir; false when the recorder could not start. */
    fun start(dir: File): Boolean {
        if (recorder != null) return true
        val out = File(dir, "voice_${System.currentTimeMillis()}.aac")
        val r = MediaRecorder()
        return try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(out.absolutePath)
            r.prepare()
            r.start()
            recorder = r
            file = out
            startedAt = SystemClock.elapsedRealtime()
            visibility = View.VISIBLE
            post(ticker)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            r.release()
            false
        }
    }

    /**
     * Stops and returns the file with its duration in milliseconds. A cancelled recording, or one
     * shorter than a second, is deleted and gives null.
     */
    fun stop(cancel: Boolean): Pair<File, Long>? {
        val r = recorder ?: return null
        recorder = null
        removeCallbacks(ticker)
        visibility = View.GONE
        val duration = SystemClock.elapsedRealtime() - startedAt
        try {
            r.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        r.release()
        val out = file ?: return null
        if (cancel || duration < 1000) {
            out.delete()
            return null
        }
        return Pair(out, duration)
    }
}
