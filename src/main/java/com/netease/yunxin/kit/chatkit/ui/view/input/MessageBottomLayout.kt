/*
 * Builds the chat input bar and keeps its modes exclusive: typing, hold-to-talk voice, the emoji
 * grid and the attachment panel. setVoiceMode and showPanel call each other in one direction only.
 * Opening a panel leaves voice mode, and entering voice mode closes any panel. Neither call
 * recurses, because setVoiceMode(false) never calls showPanel and showPanel(null) never calls
 * setVoiceMode. updateSendButton derives from voiceMode and the field's text whether send or "+"
 * shows. Results leave only through the nullable callbacks, which the page sets after
 * construction; an unset callback turns its action into a no-op, except onRecordStart, whose
 * absence lets recording start.
 */
package com.netease.yunxin.kit.chatkit.ui.view.input

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageBottomLayoutBinding
import java.io.File

/**
 * The chat input bar (chat_message_bottom_layout): text with emoji, hold-to-talk voice, the "+"
 * panel of attachments and the reply bar. What the user asks for goes to the page through the
 * on* callbacks; the page wires the shortcut rows of binding itself.
 */
class MessageBottomLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views are children of this FrameLayout
     * from construction on.
     */
    val binding = ChatMessageBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var onSendText: ((String) -> Unit)? = null
    /**
     * Receives the file and its duration in milliseconds as RecordView.stop returns them; it is
     * called only for a recording that was neither cancelled nor shorter than a second.
     */
    var onSendAudio: ((File, Long) -> Unit)? = null
    /** One of ACTION_MEDIA, ACTION_FILE, ACTION_GROUP_FILE. */
    var onAction: ((Int) -> Unit)? = null
    /** Asked before recording starts; false (e.g. no microphone permission) keeps it from starting. */
    var onRecordStart: (() -> Boolean)? = null
    var onReplyClosed: (() -> Unit)? = null

    /**
     * True while the hold-to-talk button replaces the text field; updateSendButton reads it so
     * that send stays hidden in voice mode even when the field still holds text.
     */
    private var voiceMode = false

    /**
     * The emoji grid is attached before any tap can reach it. setVoiceMode(false) runs
     * updateSendButton, so the send and "+" state is right for the empty field before the watcher
     * exists.
     */
    init {
        binding.chatMessageEmojiView.attachEditText(binding.chatMessageInputEt)
        binding.chatMessageActionsPanel.adapter = ActionsAdapter()
        binding.chatMessageRecordView.visibility = View.GONE
        binding.llyReply.visibility = View.GONE
        // The release branch of the touch listener restores this same label after every press.
        binding.chatMessageVoiceInTip.text = "按住 说话"
        showPanel(null)
        setVoiceMode(false)

        binding.chatMessageInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit re-evaluates send against "+", including emoji inserts, grid deletes and
            // the clear after a send.
            override fun afterTextChanged(s: Editable?) = updateSendButton()
        })
        binding.btnSendTv.setOnClickListener {
            val text = binding.chatMessageInputEt.text.toString()
            // Whitespace-only text neither sends nor clears the field; other text is sent as
            // typed, untrimmed.
            if (text.isNotBlank()) {
                onSendText?.invoke(text)
                // Clearing fires afterTextChanged, which swaps send back to "+".
                binding.chatMessageInputEt.setText("")
            }
        }
        binding.btnVoice.setOnClickListener { setVoiceMode(!voiceMode) }
        // Tapping the button of the open panel closes it; tapping the other button switches
        // panels, because showPanel shows at most one.
        binding.btnEmoji.setOnClickListener { togglePanel(binding.chatMessageEmojiView) }
        binding.btnAdd.setOnClickListener { togglePanel(binding.chatMessageActionsPanel) }
        // Closes any open panel. Voice mode needs no change here, since the field is visible only
        // outside it.
        binding.chatMessageInputEt.setOnClickListener { showPanel(null) }
        binding.ivReplyClose.setOnClickListener {
            // The bar is hidden before the page is told, so the page sees it already closed.
            showReply(null)
            onReplyClosed?.invoke()
        }
        initVoiceTouch()
    }

    /** Shows the reply bar with text, or hides it for null. */
    fun showReply(text: String?) {
        binding.llyReply.visibility = if (text == null) View.GONE else View.VISIBLE
        binding.tvReplyContent.text = text ?: ""
        // Leaving voice mode makes the field visible again, so it can take focus; calling this in
        // voice mode switches back to typing.
        if (text != null) {
            setVoiceMode(false)
            binding.chatMessageInputEt.requestFocus()
        }
    }

    // Voice mode swaps the text field for the hold-to-talk button.
    private fun setVoiceMode(on: Boolean) {
        voiceMode = on
        binding.chatMessageInputEt.visibility = if (on) View.GONE else View.VISIBLE
        binding.chatMessageVoiceInTip.visibility = if (on) View.VISIBLE else View.GONE
        updateSendButton()
        if (on) showPanel(null)
    }

    // The send button replaces "+" while there is text to send.
    private fun updateSendButton() {
        // For example, voice mode with "hi" in the field gives false, so "+" shows.
        val canSend = !voiceMode && !binding.chatMessageInputEt.text.isNullOrBlank()
        binding.btnSendTv.visibility = if (canSend) View.VISIBLE else View.GONE
        binding.btnAdd.visibility = if (canSend) View.GONE else View.VISIBLE
    }

    private fun togglePanel(panel: View) {
        // A visible panel maps to null, which closes both panels.
        showPanel(if (panel.visibility == View.VISIBLE) null else panel)
    }

    /**
     * Compares by identity, so any view other than the two panels, or null, hides both. Opening a
     * panel also hides the soft keyboard so the two don't share the screen.
     */
    private fun showPanel(panel: View?) {
        binding.chatMessageEmojiView.visibility =
            if (panel === binding.chatMessageEmojiView) View.VISIBLE else View.GONE
        binding.chatMessageActionsPanel.visibility =
            if (panel === binding.chatMessageActionsPanel) View.VISIBLE else View.GONE
        // Only a non-null panel leaves voice mode; closing panels keeps the current mode.
        if (panel != null) {
            setVoiceMode(false)
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    // Hold to record, release to send, slide up above the button to cancel.
    @SuppressLint("ClickableViewAccessibility")
    private fun initVoiceTouch() {
        binding.chatMessageVoiceInTip.setOnTouchListener { v, event ->
            val record = binding.chatMessageRecordView
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A null callback compares as not false and so allows the start. When the
                    // callback returns false, the && short-circuits and record.start is not
                    // called, and the label stays unchanged on failure.
                    if (onRecordStart?.invoke() != false && record.start(context.cacheDir)) {
                        binding.chatMessageVoiceInTip.text = "松开 发送"
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.chatMessageVoiceInTip.text = "按住 说话"
                    // event.y is relative to the button, so a release more than one button height
                    // above its top cancels. With a height of 120 px, y = -150 cancels and y = -80
                    // sends.
                    val cancel = event.action == MotionEvent.ACTION_CANCEL || event.y < -v.height
                    // stop gives null when nothing was recording (start denied or failed), when
                    // cancelled, or when under a second, so onSendAudio only gets a kept file.
                    record.stop(cancel)?.let { onSendAudio?.invoke(it.first, it.second) }
                }
            }
            // Consuming ACTION_DOWN is what makes the later UP and CANCEL events arrive here.
            true
        }
    }

    /** The "+" panel: one page with the attachment kinds. */
    private inner class ActionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Pairs each label with the code passed to onAction.
         */
        private val actions = listOf("图片/视频" to ACTION_MEDIA, "文件" to ACTION_FILE, "群文件" to ACTION_GROUP_FILE)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The single page is built in code: a horizontal row of equal-weight cells, one per
            // action.
            val page = LinearLayout(parent.context)
            page.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            page.gravity = Gravity.CENTER_VERTICAL
            actions.forEach { (label, action) ->
                page.addView(TextView(parent.context).apply {
                    text = label
                    gravity = Gravity.CENTER
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        // The panel closes before the page hears the action.
                        showPanel(null)
                        onAction?.invoke(action)
                    }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        /**
         * Exactly one page, so onBindViewHolder has nothing to bind.
         */
        override fun getItemCount() = 1
    }

    companion object {
        /**
         * The values onAction receives.
         */
        const val ACTION_MEDIA = 1
        const val ACTION_FILE = 2
        const val ACTION_GROUP_FILE = 3
    }
}
