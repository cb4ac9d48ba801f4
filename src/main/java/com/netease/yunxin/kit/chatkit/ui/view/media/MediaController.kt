/*
 * Implements IMediaController so the player drives it. setMediaPlayer hands over the control that
 * the view reads and commands, and setAnchorView moves the view into the player's container. show
 * and hide toggle visibility and start or stop a one-second refresh loop. refreshProgress is the
 * one place where duration, position and playing state reach the views; the loop, the speed tap
 * and show all end there. The seek bar counts whole seconds, so a drag seeks to second boundaries.
 */
package com.netease.yunxin.kit.chatkit.ui.view.media

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatVideoControlBinding
import com.pili.pldroid.player.IMediaController
import java.util.Locale

/**
 * Playback controls shown over a PLVideoView (chat_video_control): play/pause, a seek bar in
 * seconds and the current and total time. With speedAdjust, tapping the total time steps the speed
 * normal -> faster -> slower -> normal through OnClickSpeedAdjustListener. With disableProgress
 * the seek bar only shows the position and cannot be dragged.
 */
class MediaController(
    context: Context,
    private val speedAdjust: Boolean,
    private val disableProgress: Boolean
) : FrameLayout(context), IMediaController {

    /**
     * The controller only reports the chosen step and changes no speed itself. refreshProgress
     * labels faster as 2.0x and slower as 0.5x.
     */
    interface OnClickSpeedAdjustListener {
        fun onClickNormal()
        fun onClickFaster()
        fun onClickSlower()
    }

    private val binding = ChatVideoControlBinding.inflate(LayoutInflater.from(context), this, true)
    private var player: IMediaController.MediaPlayerControl? = null
    private var speedListener: OnClickSpeedAdjustListener? = null
    // 0 normal, 1 faster, 2 slower
    private var speedStep = 0

    // Refreshes once a second while the controls are shown and the video plays.
    private val ticker = object : Runnable {
        override fun run() {
            refreshProgress()
            // The loop stops itself once hidden or paused. After the pause button, show posts one
            // refresh that draws the play icon, and the loop then ends because nothing plays.
            if (isShowing() && player?.isPlaying == true) {
                postDelayed(this, 1000)
            }
        }
    }

    init {
        visibility = View.GONE
        binding.pause.setOnClickListener {
            // Without a player the button does nothing.
            val p = player ?: return@setOnClickListener
            if (p.isPlaying) p.pause() else p.start()
            show()
        }
        binding.mediacontrollerProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is in seconds and seekTo takes milliseconds: a drag to 75 seeks to
                    // 75000 and shows 01:15. Changes set by refreshProgress have fromUser false
                    // and do not seek.
                    player?.seekTo(progress * 1000L)
                    binding.timeCurrent.text = format(progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.time.setOnClickListener {
            if (speedAdjust) {
                // The step cycles 0, 1, 2, 0, so a tap at slower returns to normal.
                speedStep = (speedStep + 1) % 3
                when (speedStep) {
                    0 -> speedListener?.onClickNormal()
                    1 -> speedListener?.onClickFaster()
                    else -> speedListener?.onClickSlower()
                }
                // Redraws at once, so the speed suffix changes without waiting for the loop.
                refreshProgress()
            }
        }
    }

    fun setOnClickSpeedAdjustListener(listener: OnClickSpeedAdjustListener?) {
        speedListener = listener
    }

    /** Reads position and duration from the player into the bar, the labels and the button. */
    fun refreshProgress() {
        val p = player ?: return
        val duration = p.duration
        val position = p.currentPosition
        // Both values are truncated to seconds: a duration of 95500 gives max 95, and a position
        // of 30999 gives 30.
        binding.mediacontrollerProgress.max = (duration / 1000).toInt()
        binding.mediacontrollerProgress.progress = (position / 1000).toInt()
        binding.timeCurrent.text = format(position)
        binding.time.text = if (speedAdjust && speedStep != 0) {
            format(duration) + if (speedStep == 1) " 2.0x" else " 0.5x"
        } else format(duration)
        binding.pause.setImageResource(
            if (p.isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
    }

    override fun setMediaPlayer(player: IMediaController.MediaPlayerControl?) {
        this.player = player
    }

    /** Lays the controls along the bottom of the anchor. */
    override fun setAnchorView(view: View?) {
        (parent as? ViewGroup)?.removeView(this)
        (view as? ViewGroup)?.addView(
            this,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.pause.isEnabled = enabled
        // With disableProgress the bar stays disabled even when the controller is enabled.
        binding.mediacontrollerProgress.isEnabled = enabled && !disableProgress
    }

    override fun show() {
        visibility = View.VISIBLE
        // Removing first keeps a single loop running, however often show is called.
        removeCallbacks(ticker)
        post(ticker)
    }

    override fun hide() {
        visibility = View.GONE
        removeCallbacks(ticker)
    }

    override fun isShowing(): Boolean = visibility == View.VISIBLE

    private fun format(millis: Long): String {
        // Negative input shows 00:00. Minutes are not capped at 60, so 125000 gives 02:05 and
        // 3725000 gives 62:05.
        val seconds = (if (millis < 0) 0 else millis) / 1000
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
