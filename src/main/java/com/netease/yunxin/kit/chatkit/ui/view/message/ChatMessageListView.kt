/*
 * Keeps the rows as a list of ChatMessageBean identified by message uuid. prepend, upsert, remove
 * and update each change that list and then send the matching fine-grained adapter notification; a
 * caller that edits messages directly must notify the adapter itself. Every row shares one
 * skeleton built in code: header, quote line, content frame and footer. The view type only decides
 * which binding is inflated into the content frame. A reply's quote is resolved from the list
 * first, then from a cache filled asynchronously through ChatMessageRepo.listener; filling the
 * cache does not redraw the row, so the quote appears on the row's next bind.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.chatkit.ui.ChatMessageRepo
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageFileViewHolderBinding
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageOrderViewHolderBinding
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageTextViewHolderBinding
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageThumbnailViewHolderBinding
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.model.OrderAttachment
import com.netease.yunxin.kit.chatkit.ui.page.ack.VideoAckBinding
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.base.FileSize
import com.nortanix.xindongfawu.utils.FileObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The message list of a chat, oldest at the top. Each row is the sender and time, the quoted
 * message of a reply, the content (text, file or voice, order card, image or video preview) and a
 * status line (sending, failed, read count). Taps are handed to the page through the on*
 * callbacks; scrolling to the top asks for older messages through onLoadOlder.
 */
class ChatMessageListView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Positions here are adapter positions, so the order must match what the adapter was last
     * notified of.
     */
    val messages = mutableListOf<ChatMessageBean>()
    var onMessageClick: ((ChatMessageBean) -> Unit)? = null
    var onMessageLongClick: ((ChatMessageBean) -> Unit)? = null
    /** Tap on the status line: a failed message to resend, or a read count to open. */
    var onStatusClick: ((ChatMessageBean) -> Unit)? = null
    var onLoadOlder: (() -> Unit)? = null
    /** Row drawn with a marked background, e.g. the message a search result opened. */
    var highlightUuid: String? = null

    // Brief text of quoted messages not in the list, by uuid ("" when the store has none).
    private val quotes = HashMap<String, String>()
    /**
     * Shows month, day, hour and minute with no year; it is used only on the main thread during
     * binds.
     */
    private val timeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = MessageAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires when scrolling settles with the list unable to move further up. It fires
                // again on every such settle, and nothing here tracks whether a load is under way.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1)) {
                    onLoadOlder?.invoke()
                }
            }
        })
    }

    /**
     * Linear scan that returns -1 when no row matches. prepend calls it once per incoming message,
     * so adding k messages to n rows costs about k·n comparisons.
     */
    fun indexOf(uuid: String?): Int = messages.indexOfFirst { it.messageData.message.uuid == uuid }

    /** Puts older messages (oldest first) above the list, skipping ones already shown. */
    fun prepend(list: List<IMMessageInfo>): Int {
        // Returns how many rows were added. If 20 are given and 5 are already shown, 15 go in at
        // positions 0 to 14; if all are shown, the result is 0 and nothing moves.
        val fresh = list.filter { indexOf(it.message.uuid) < 0 }.map { ChatMessageBean(it) }
        messages.addAll(0, fresh)
        adapter?.notifyItemRangeInserted(0, fresh.size)
        return fresh.size
    }

    /** Replaces the row of the same uuid, or adds the message at the bottom; true when added. */
    fun upsert(info: IMMessageInfo): Boolean {
        val index = indexOf(info.message.uuid)
        if (index >= 0) {
            // Keeps the existing bean and swaps only its data, so per-row state held on the bean,
            // such as revoked or readCount, survives the update.
            messages[index].messageData = info
            adapter?.notifyItemChanged(index)
            return false
        }
        messages.add(ChatMessageBean(info))
        adapter?.notifyItemInserted(messages.size - 1)
        return true
    }

    fun remove(uuid: String) {
        val index = indexOf(uuid)
        if (index >= 0) {
            messages.removeAt(index)
            adapter?.notifyItemRemoved(index)
        }
    }

    /** Changes the row of uuid through block and redraws it. */
    fun update(uuid: String?, block: (ChatMessageBean) -> Unit = {}) {
        val index = indexOf(uuid)
        if (index >= 0) {
            // The block runs before the redraw. The default empty block just redraws, for example
            // after highlightUuid changes.
            block(messages[index])
            adapter?.notifyItemChanged(index)
        }
    }

    fun scrollToEnd() {
        // Jumps without animation; an empty list is left alone.
        if (messages.isNotEmpty()) scrollToPosition(messages.size - 1)
    }

    /**
     * Also true when the list is empty or shorter than the screen.
     */
    fun isAtEnd(): Boolean = !canScrollVertically(1)

    /**
     * Truncates: 12 at a density of 2.0 gives 24 px, and 5 at 1.5 gives 7.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private fun nameOf(info: IMMessageInfo): String {
        val name = info.fromUser?.name
        // Uses the sender's own name when non-empty, else the listener's name, else "".
        return if (!TextUtils.isEmpty(name)) name!! else ChatMessageRepo.listener.getUserName(info) ?: ""
    }

    /** "name：brief" of the message a reply quotes, or null when it is not a reply. */
    private fun quoteOf(message: IMMessage): String? {
        val id = message.threadOption?.replyMsgIdClient
        // No thread option or an empty reply id means the message is not a reply.
        if (TextUtils.isEmpty(id)) return null
        val index = indexOf(id)
        // A quoted message still in the list is rebuilt on every bind, so its quote follows later
        // changes to that row.
        if (index >= 0) {
            val info = messages[index].messageData
            return nameOf(info) + "：" + brief(info.message)
        }
        // The empty entry is stored before querying, so each uuid is queried at most once. A
        // failed or empty result leaves "", and that quote stays hidden for the life of this view.
        if (!quotes.containsKey(id)) {
            quotes[id!!] = ""
            ChatMessageRepo.listener.queryMessageListByUuid(listOf(id), object : FetchCallback<List<IMMessageInfo>> {
                override fun onSuccess(param: List<IMMessageInfo>?) {
                    // Only the cache is filled; no row is notified, so the quote shows on the next
                    // rebind of the replying row.
                    param?.firstOrNull()?.let { quotes[id] = nameOf(it) + "：" + brief(it.message) }
                }

                override fun onFailed(code: Int) {}

                override fun onException(exception: Throwable?) {}
            })
        }
        // An empty entry (pending or not found) becomes null, which hides the quote line.
        return quotes[id]?.takeIf { it.isNotEmpty() }
    }

    /**
     * Holds the shared skeleton plus the content binding for one view type; a holder is only
     * rebound with rows of that same type.
     */
    private class Holder(
        val root: LinearLayout,
        val header: TextView,
        val quote: TextView,
        val content: FrameLayout,
        val footer: TextView,
        val body: ViewBinding
    ) : ViewHolder(root) {
        // The text layout's own bubble, taken away while the row shows a revoke.
        val textBackground = (body as? ChatMessageTextViewHolderBinding)?.messageText?.background
    }

    private inner class MessageAdapter : Adapter<Holder>() {

        override fun getItemCount() = messages.size

        override fun getItemViewType(position: Int): Int {
            val bean = messages[position]
            val message = bean.messageData.message
            // Revoked and deleted rows always use the text layout so the notice can be drawn,
            // whatever the message kind. An appCustom message without an OrderAttachment falls
            // back to text as well.
            if (bean.revoked || message.isDeleted) return TYPE_TEXT
            return when (message.msgType) {
                MsgTypeEnum.image, MsgTypeEnum.video -> TYPE_THUMB
                MsgTypeEnum.file, MsgTypeEnum.audio -> TYPE_FILE
                MsgTypeEnum.appCustom -> if (message.attachment is OrderAttachment) TYPE_ORDER else TYPE_TEXT
                else -> TYPE_TEXT
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val ctx = parent.context
            val inflater = LayoutInflater.from(ctx)
            val root = LinearLayout(ctx)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            root.setPadding(dp(12), dp(6), dp(12), dp(6))
            val header = TextView(ctx).apply {
                textSize = 12f
                setTextColor(Color.GRAY)
            }
            val quote = TextView(ctx).apply {
                textSize = 12f
                setTextColor(Color.DKGRAY)
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            val content = FrameLayout(ctx)
            val footer = TextView(ctx).apply { textSize = 11f }
            root.addView(header)
            root.addView(quote)
            root.addView(content, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            root.addView(footer)
            // The binding goes into the content frame, which wraps its content so the bubble sizes
            // to it.
            val body: ViewBinding = when (viewType) {
                TYPE_FILE -> ChatMessageFileViewHolderBinding.inflate(inflater, content, true)
                TYPE_ORDER -> ChatMessageOrderViewHolderBinding.inflate(inflater, content, true)
                TYPE_THUMB -> ChatMessageThumbnailViewHolderBinding.inflate(inflater, content, true)
                else -> ChatMessageTextViewHolderBinding.inflate(inflater, content, true)
            }
            return Holder(root, header, quote, content, footer, body)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = messages[position]
            val info = bean.messageData
            val message = info.message
            val own = message.direct == MsgDirectionEnum.Out
            val revoked = bean.revoked || message.isDeleted

            // Own messages line up at the end (right in left-to-right layouts), others at the
            // start.
            holder.root.gravity = if (own) Gravity.END else Gravity.START
            // The time, quote and status line up with the bubble.
            listOf(holder.header, holder.quote, holder.footer).forEach { it.gravity = holder.root.gravity }
            holder.root.setBackgroundColor(
                if (message.uuid == highlightUuid) Color.parseColor("#33FFC107") else Color.TRANSPARENT)
            val time = timeFormat.format(Date(message.time))
            // Own rows show only the time; others prefix the sender's name.
            holder.header.text = if (own) time else nameOf(info) + "  " + time

            // Revoked rows skip quoteOf entirely, so they trigger no query.
            val quote = if (revoked) null else quoteOf(message)
            holder.quote.visibility = if (quote == null) View.GONE else View.VISIBLE
            holder.quote.text = if (quote == null) "" else "回复 $quote"

            // File and order cards get a bubble here; the text layout brings its own.
            val card = holder.body is ChatMessageFileViewHolderBinding || holder.body is ChatMessageOrderViewHolderBinding
            // Only card types get a bubble. Text and thumbnail holders never become cards, so they
            // carry no stale card background.
            if (card) {
                val bubble = GradientDrawable()
                bubble.cornerRadius = dp(8).toFloat()
                bubble.setColor(if (own) Color.parseColor("#D5E6FF") else Color.WHITE)
                holder.content.background = bubble
                holder.content.setPadding(dp(8), dp(8), dp(8), dp(8))
            }

            when (val body = holder.body) {
                is ChatMessageTextViewHolderBinding -> {
                    body.messageText.text = when {
                        // Own revokes name the viewer; others name the sender.
                        revoked -> (if (own) "你" else nameOf(info)) + "撤回了一条消息"
                        else -> message.content ?: ""
                    }
                    body.messageText.setTextColor(if (revoked) Color.GRAY else Color.BLACK)
                    // The original bubble is restored because a holder that showed a revoke may
                    // next bind a normal message.
                    body.messageText.background = if (revoked) null else holder.textBackground
                }
                is ChatMessageFileViewHolderBinding -> {
                    val attachment = message.attachment as? FileAttachment
                    // AudioAttachment is checked first because it is itself a FileAttachment. Its
                    // duration is in milliseconds, so 4500 shows 4 seconds.
                    if (attachment is AudioAttachment) {
                        body.icon.setImageResource(android.R.drawable.ic_lock_silent_mode_off)
                        body.name.text = "语音 ${attachment.duration / 1000}″"
                        body.size.text = ""
                    } else {
                        // When displayName is null, the name comes from the url through
                        // FileObject, and that name also picks the icon.
                        val name = attachment?.displayName ?: FileObject.getFileNameAll(attachment?.url ?: "")
                        body.icon.setImageResource(FileObject.getFileType(name))
                        body.name.text = name
                        // A missing attachment shows a size of 0.
                        body.size.text = FileSize.showSize((attachment?.size ?: 0L).toDouble())
                    }
                }
                is ChatMessageOrderViewHolderBinding -> {
                    // The hard cast holds because TYPE_ORDER is chosen only when the attachment is
                    // an OrderAttachment, and revoked rows never reach this layout.
                    val order = message.attachment as OrderAttachment
                    body.icon.setImageResource(android.R.drawable.ic_menu_agenda)
                    body.name.text = order.linkTitle ?: ""
                    body.status.text = order.linkSummary ?: ""
                }
                is ChatMessageThumbnailViewHolderBinding -> bindThumbnail(body, message)
            }

            // The first match wins. A failed own message shows the retry text even if it needs an
            // ack. An own ack message shows readCount when set, else the server's team ack count.
            val status = when {
                revoked -> ""
                own && message.status == MsgStatusEnum.sending -> "发送中…"
                own && message.status == MsgStatusEnum.fail -> "发送失败，点击重发"
                own && message.needMsgAck() -> "${bean.readCount ?: message.teamMsgAckCount}人已读"
                message.needMsgAck() -> "回执消息"
                else -> ""
            }
            holder.footer.text = status
            // An empty status hides the footer, so rows without status take no extra height.
            holder.footer.visibility = if (status.isEmpty()) View.GONE else View.VISIBLE
            // Red only for an own failed send; every other status uses the blue tone.
            holder.footer.setTextColor(
                if (own && message.status == MsgStatusEnum.fail) Color.RED else Color.parseColor("#4C75FA"))

            // Listeners are set again on every bind so they capture this row's bean, not one from
            // a previous use of the holder.
            holder.content.setOnClickListener { onMessageClick?.invoke(bean) }
            holder.content.setOnLongClickListener {
                onMessageLongClick?.invoke(bean)
                // Returning true consumes the long press, so no click follows it.
                true
            }
            holder.footer.setOnClickListener { onStatusClick?.invoke(bean) }
        }

        private fun bindThumbnail(body: ChatMessageThumbnailViewHolderBinding, message: IMMessage) {
            if (message.msgType == MsgTypeEnum.video) {
                // Video previews are handed entirely to VideoAckBinding; the fixed image size
                // below is not applied to them.
                VideoAckBinding(body, context, message)
                return
            }
            val attachment = message.attachment as? FileAttachment
            val params = body.root.layoutParams
            // Images show as a 120 dp square, with the duration label hidden because images have
            // none.
            params.width = dp(120)
            params.height = dp(120)
            body.root.layoutParams = params
            body.duration.visibility = View.GONE
            // A local file is preferred over the url; see localPathOrUrl.
            Glide.with(body.thumbnail.context).load(localPathOrUrl(attachment)).centerCrop().into(body.thumbnail)
        }
    }

    companion object {
        /**
         * View types, one per content binding.
         */
        private const val TYPE_TEXT = 0
        private const val TYPE_FILE = 1
        private const val TYPE_ORDER = 2
        private const val TYPE_THUMB = 3

        /** The attachment's file when it is on this device (an own message being sent), else its url. */
        fun localPathOrUrl(attachment: FileAttachment?): String? {
            val path = attachment?.path
            // The path counts only when it names an existing regular file; otherwise the url is
            // used, which may be null.
            return if (path != null && File(path).isFile) path else attachment?.url
        }

        /** A one-line summary of a message, as a reply or a quote shows it. */
        fun brief(message: IMMessage): String = when (message.msgType) {
            MsgTypeEnum.image -> "[图片]"
            MsgTypeEnum.video -> "[视频]"
            MsgTypeEnum.audio -> "[语音]"
            MsgTypeEnum.file -> "[文件]" + ((message.attachment as? FileAttachment)?.displayName ?: "")
            MsgTypeEnum.appCustom -> "[工单]" + ((message.attachment as? OrderAttachment)?.linkTitle ?: "")
            else -> message.content ?: ""
        }
    }
}
