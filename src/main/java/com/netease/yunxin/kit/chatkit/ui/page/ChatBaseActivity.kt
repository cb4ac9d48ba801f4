/*
 * Connects the input bar, the message list view and the back-end listener for one session.
 * Outgoing messages pass through send: it stamps the sender, stores a local copy, shows the row
 * and hands the message to the listener. Pages of history arrive through loadOlder and onHistory,
 * which are guarded by the loadingOlder, historyLoaded and noMore flags. The inner EventReceiver
 * applies later changes by uuid through the list's upsert, update and remove. initView must run
 * before initData, because binding is set there and loadOlder reads the list.
 */
package com.netease.yunxin.kit.chatkit.ui.page

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MemberPushOption
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.chatkit.ui.ChatMessageRepo
import com.netease.yunxin.kit.chatkit.ui.R
import com.netease.yunxin.kit.chatkit.ui.common.ChatCallback
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageLayoutBinding
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatViewLayoutBinding
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.model.MyIMTeamMsgAckInfo
import com.netease.yunxin.kit.chatkit.ui.model.OrderAttachment
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.base.event.MediaDurationEvent
import com.nortanix.base.event.MsgAgentInTalk
import com.nortanix.base.event.MsgDeleteEvent
import com.nortanix.base.event.MsgReadCountEvent
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.base.event.ReceiveMessageEvent
import com.nortanix.base.event.RevokeFilterEvent
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.activity.FileDisplayActivity
import com.nortanix.xindongfawu.activity.FileDisplayPreActivity
import com.nortanix.xindongfawu.activity.OrderDetailActivity
import com.nortanix.xindongfawu.activity.WatchImageActivity
import com.nortanix.xindongfawu.adapter.ChatImageAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.TalkHistoryBean
import com.nortanix.xindongfawu.db.DBUtils
import com.nortanix.xindongfawu.model.MessageImpl
import com.nortanix.xindongfawu.utils.FileObject
import com.tamsiree.rxkit.view.RxToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The chat page of one group (chat_view_layout): history paged upwards through the installed
 * ChatMessageListener, sending text, image, video, file and voice, replies, revoking own messages,
 * read receipts, and opening or saving attachments. It follows the back end's EventBus events for
 * the whole life of the page, so messages sent or received while another screen is on top still
 * land in the list. Subclasses set sessionId (and targetUuid) before calling super.initView().
 */
abstract class ChatBaseActivity : ActivityBase() {

    /**
     * Set in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatViewLayoutBinding
    /** Id of the group whose chat this is. */
    var sessionId = ""
    /** Message to scroll to once it is loaded. */
    protected var targetUuid: String? = null

    /**
     * The message the next send answers. It is cleared after every send and when the reply bar is
     * closed.
     */
    private var replyTo: IMMessageInfo? = null
    /** Whether the next message asks its readers for a read receipt. */
    private var needAck = false
    /**
     * Becomes true after the first history answer, whether it succeeded or failed. Until then the
     * list's load-older callback does nothing, so the first page comes only from initData.
     */
    private var historyLoaded = false
    /**
     * True while a history request is out, so scrolling cannot start a second request from the
     * same anchor.
     */
    private var loadingOlder = false
    /**
     * Set once a page comes back empty. After that, neither loadOlder nor showTarget asks for
     * more.
     */
    private var noMore = false
    private var player: MediaPlayer? = null
    /**
     * Uuid of the voice message being played, so that a second tap on it stops playback instead of
     * restarting it.
     */
    private var playingUuid: String? = null
    /**
     * A single receiver for the page's whole life, so the instance registered in initView is the
     * same one unregistered in onDestroy.
     */
    private val events = EventReceiver()

    override fun layoutID(): Int = R.layout.chat_view_layout

    override fun initView() {
        // Binds to the first child of the window's content frame instead of inflating new views,
        // so the binding wraps views already in the window.
        binding = ChatViewLayoutBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.title.setLeftOnClickListener { finish() }
        binding.tvNotification.visibility = View.GONE
        binding.tvNotification.setOnClickListener { it.visibility = View.GONE }
        binding.llUnreadNum.visibility = View.GONE
        initList()
        initInput()
        // Registered only after binding is set, because every handler reads binding.
        EventBus.getDefault().register(events)
    }

    override fun initData() {
        // Every message built on this page, and the blank history anchor, uses SessionTypeEnum.P2P
        // with the group id as session id, matching this call.
        ChatMessageRepo.listener.setChattingAccount(sessionId, SessionTypeEnum.P2P)
        // History pages are counted per group in AppCache; start again from the newest page.
        AppCache.responseHistoryMap.remove(sessionId)
        // Runs while historyLoaded is still false, so onHistory treats this answer as the newest
        // page.
        loadOlder()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(events)
        // Releasing here stops a voice message that is still playing when the page closes.
        player?.release()
        player = null
        ChatMessageRepo.listener.clearChattingAccount()
        super.onDestroy()
    }

    private fun initList() {
        val list = binding.messageView
        // Ignored until the first page has answered, so an early scroll cannot race the request
        // from initData.
        list.onLoadOlder = { if (historyLoaded) loadOlder() }
        list.onMessageClick = { open(it.messageData.message) }
        list.onMessageLongClick = { showActions(it) }
        list.onStatusClick = { bean ->
            val message = bean.messageData.message
            if (message.status == MsgStatusEnum.fail) {
                // The message is marked sending and redrawn before the resend. Its status is then
                // no longer fail, so a second tap cannot send it twice.
                message.status = MsgStatusEnum.sending
                list.update(message.uuid)
                // The resend keeps the message's own receipt flag rather than the current state of
                // the receipt toggle.
                ChatMessageRepo.listener.sendMessage(message, true, null, message.needMsgAck())
            } else if (message.direct == MsgDirectionEnum.Out && message.needMsgAck()) {
                // A tap on the status of an outgoing message that asks for receipts opens its read
                // detail.
                showReadDetail(bean)
            }
        }
    }

    private fun initInput() {
        val input = binding.inputView
        input.onSendText = { text ->
            send(MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, text))
        }
        input.onSendAudio = { file, duration ->
            send(MessageBuilder.createAudioMessage(sessionId, SessionTypeEnum.P2P, file, duration))
        }
        // Returns whether recording may start. When the permission is missing, it asks for it and
        // returns false, so the user must press again after granting it.
        input.onRecordStart = {
            val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
            if (!granted) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_AUDIO)
            }
            granted
        }
        input.onAction = { onInputAction(it) }
        input.onReplyClosed = { replyTo = null }
        // 回执消息: the next messages ask for read receipts while this is on.
        val receipt = input.binding.tvHzxx
        receipt.text = "回执消息"
        receipt.setOnClickListener {
            // The toggle stays as set until pressed again; sending does not reset it.
            needAck = !needAck
            receipt.isSelected = needAck
            receipt.text = if (needAck) "回执消息(开)" else "回执消息"
        }
    }

    /** An entry of the "+" panel. */
    protected open fun onInputAction(action: Int) {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
        when (action) {
            MessageBottomLayout.ACTION_MEDIA -> {
                intent.type = "*/*"
                // The broad type together with EXTRA_MIME_TYPES lets the picker offer both images
                // and videos, and nothing else.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                startActivityForResult(intent, REQUEST_MEDIA)
            }
            MessageBottomLayout.ACTION_FILE -> {
                intent.type = "*/*"
                startActivityForResult(intent, REQUEST_FILE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or one without a uri, sends nothing. So does a uri that FileObject
        // cannot turn into a path.
        if (resultCode != RESULT_OK || uri == null) return
        if (requestCode != REQUEST_MEDIA && requestCode != REQUEST_FILE) return
        val path = FileObject.getFileFromUri(this, uri) ?: return
        val file = File(path)
        val mime = contentResolver.getType(uri) ?: ""
        // A file pick always becomes a file message, even for a video. A media pick is a video if
        // the resolver's type starts with "video" or its lowercased extension is in
        // VIDEO_EXTENSIONS: "clip.MOV" gives "mov" and is sent as a video. Anything else is sent
        // as an image.
        when {
            requestCode == REQUEST_FILE ->
                send(MessageBuilder.createFileMessage(sessionId, SessionTypeEnum.P2P, file, file.name))
            mime.startsWith("video") || file.extension.lowercase(Locale.ROOT) in VIDEO_EXTENSIONS -> sendVideo(file)
            else -> send(MessageBuilder.createImageMessage(sessionId, SessionTypeEnum.P2P, file, file.name))
        }
    }

    private fun sendVideo(file: File) {
        // These zeros remain when the file cannot be read or a key is absent, and the video is
        // still sent with them.
        var duration = 0L
        var width = 0
        var height = 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.path)
            // The duration is read as milliseconds in text form; text that cannot be parsed gives
            // 0.
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // In finally, so the retriever is released whether or not reading failed.
            retriever.release()
        }
        send(MessageBuilder.createVideoMessage(sessionId, SessionTypeEnum.P2P, file, duration, width, height, file.name))
    }

    /**
     * Shows the message at once (sending), keeps a local copy in the store until the back end
     * confirms it, and sends it, as a reply when one is chosen. "@所有人" in a text force-pushes it
     * to every member.
     */
    protected fun send(message: IMMessage) {
        val listener = ChatMessageRepo.listener
        val me = listener.getUserInfo()
        // The sender is set before the local copy is stored, so both the stored copy and the shown
        // row carry the own account.
        message.setFromAccount(me.account)
        // The toggle is read at send time, so switching receipts on affects only messages sent
        // after that.
        if (needAck) message.setMsgAck()
        // A force-push option is built only for text containing that marker. Every other message
        // is sent with null.
        val push = if (message.msgType == MsgTypeEnum.text && (message.content ?: "").contains("@所有人")) {
            MemberPushOption().apply { isForcePush = true }
        } else null
        val reply = replyTo
        if (reply != null) message.setThreadOption(reply.message)
        val info = IMMessageInfo(message)
        info.fromUser = me
        // The copy is written before sending. A message that never reaches the back end can then
        // be found again when a later first page is loaded (see onHistory).
        DBUtils.insertChat(mutableListOf(TalkHistoryBean.getBean(message)))
        // The row appears before the send call answers. onStatus later upserts the same uuid with
        // its new status.
        binding.messageView.upsert(info)
        binding.messageView.scrollToEnd()
        if (reply != null) {
            listener.replyMessage(message, reply.message, false, push, needAck)
        } else {
            listener.sendMessage(message, false, push, needAck)
        }
        // The reply target is used for one message only; the next message is a plain one.
        replyTo = null
        binding.inputView.showReply(null)
    }

    /** Loads the next older page; the first call loads the newest one. */
    private fun loadOlder() {
        // Only one request is out at a time, and none is made after an empty page.
        if (loadingOlder || noMore) return
        loadingOlder = true
        // Captured here and carried into the callback, because onHistory sets historyLoaded before
        // reading it.
        val firstPage = !historyLoaded
        // The back end reads only the session id from the anchor.
        val anchor = binding.messageView.messages.firstOrNull()?.messageData?.message
            ?: MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "")
        ChatMessageRepo.listener.getHistoryMessage(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE,
            object : FetchCallback<List<IMMessageInfo>> {
                override fun onSuccess(param: List<IMMessageInfo>?) {
                    // Each callback moves to the UI thread before touching the list. A null
                    // success becomes an empty page, which ends paging.
                    runOnUiThread { onHistory(param ?: emptyList(), firstPage) }
                }

                override fun onFailed(code: Int) {
                    // A failure passes null: onHistory resets the flags so a later scroll can
                    // retry, but it does not set noMore.
                    runOnUiThread { onHistory(null, firstPage) }
                }

                override fun onException(exception: Throwable?) {
                    runOnUiThread { onHistory(null, firstPage) }
                }
            })
    }

    private fun onHistory(page: List<IMMessageInfo>?, firstPage: Boolean) {
        // Cleared first, so even a failed answer lets the page ask again.
        loadingOlder = false
        historyLoaded = true
        if (page == null) return
        if (page.isEmpty()) noMore = true
        val list = binding.messageView
        // The page comes newest first; messages of the same second keep their order.
        val older = page.asReversed().sortedBy { it.message.time }
        // prepend returns how many rows were added. Scrolling to that position brings the row that
        // was on top back to the top, so the list does not jump.
        val added = list.prepend(older)
        // Receipts are sent for loaded history as well as for live messages.
        older.forEach { ackIfNeeded(it.message) }
        if (firstPage) {
            // Messages that never reached the back end stay in the store; show them last, as
            // failed, so that a tap sends them again.
            DBUtils.getErrorChatList(sessionId).forEach {
                val info = IMMessageInfo(MessageImpl(DBUtils.getTalkHistoryBean(it)))
                info.fromUser = ChatMessageRepo.listener.getUserInfo()
                // The status is forced to fail whatever was stored, so a tap takes the retry
                // branch in onStatusClick.
                info.message.status = MsgStatusEnum.fail
                list.upsert(info)
            }
            // Only the first page jumps to the end; older pages keep the position instead.
            list.scrollToEnd()
        } else if (added > 0) {
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(added, 0)
        }
        // Runs after every page. A target older than the loaded pages pulls in one more page per
        // answer until it is found or noMore is set.
        showTarget()
    }

    /** Scrolls to targetUuid once loaded, paging further back until it is found. */
    private fun showTarget() {
        val uuid = targetUuid ?: return
        val list = binding.messageView
        val index = list.indexOf(uuid)
        if (index >= 0) {
            // Cleared before scrolling, so later pages do not scroll to it again.
            targetUuid = null
            list.highlightUuid = uuid
            // Setting highlightUuid and then updating the row redraws it as highlighted.
            list.update(uuid)
            list.scrollToPosition(index)
        } else if (!noMore) {
            // If history ends without the uuid, paging stops and targetUuid stays set.
            loadOlder()
        }
    }

    /** Sends the read receipt of another member's message that asks for one. */
    private fun ackIfNeeded(message: IMMessage) {
        // Only incoming messages that ask for a receipt and have none sent yet. The hasSendAck
        // check keeps a message seen both in history and in an event from being acknowledged
        // twice.
        if (message.direct == MsgDirectionEnum.In && message.needMsgAck() && !message.hasSendAck()) {
            ChatMessageRepo.listener.markP2PMessageaACKRead(sessionId, message)
        }
    }

    private fun open(message: IMMessage) {
        val attachment = message.attachment
        when {
            message.msgType == MsgTypeEnum.image || message.msgType == MsgTypeEnum.video -> {
                val intent = Intent(this, WatchImageActivity::class.java)
                // The viewer gets 1 for a video and 0 for an image.
                intent.putExtra("type", if (message.msgType == MsgTypeEnum.video) 1 else 0)
                val file = attachment as? FileAttachment
                val shown = ChatMessageListView.localPathOrUrl(file)
                intent.putExtra("url", shown)
                // The viewer saves the picture of its file list: a list of this one picture.
                if (message.msgType == MsgTypeEnum.image) intent.putExtra("FileLists",
                    arrayListOf(ChatImageAdapter.FileBean(102, url = file?.url ?: shown ?: "")))
                startActivity(intent)
            }
            message.msgType == MsgTypeEnum.audio -> play(message)
            message.msgType == MsgTypeEnum.file && attachment is FileAttachment -> {
                val local = attachment.path
                val url = attachment.url
                val name = attachment.displayName
                // A remote url wins over the local path. The overload that takes a name is used
                // only when displayName is set.
                if (!url.isNullOrEmpty()) {
                    if (name.isNullOrEmpty()) FileDisplayPreActivity.openFile(url, this)
                    else FileDisplayPreActivity.openFile(url, name, this)
                } else if (local != null && File(local).isFile) {
                    startActivity(Intent(this, FileDisplayActivity::class.java).putExtra("path", local))
                }
            }
            // An order message opens its detail only when businessId is non-empty.
            attachment is OrderAttachment && !attachment.businessId.isNullOrEmpty() ->
                startActivity(Intent(this, OrderDetailActivity::class.java).putExtra("id", attachment.businessId))
        }
    }

    /** Plays a voice message; tapping the one playing stops it. */
    private fun play(message: IMMessage) {
        // Compared before the release below clears playingUuid.
        val same = playingUuid == message.uuid
        player?.release()
        player = null
        playingUuid = null
        // A tap on the message already playing only stops it.
        if (same) return
        val source = ChatMessageListView.localPathOrUrl(message.attachment as? FileAttachment) ?: return
        val mp = MediaPlayer()
        try {
            mp.setDataSource(source)
            // Preparation runs asynchronously and playback starts once it is prepared, so the UI
            // thread does not wait.
            mp.setOnPreparedListener { it.start() }
            mp.setOnCompletionListener {
                it.release()
                // The identity check keeps a finished player from clearing the state of a newer
                // one.
                if (player === it) {
                    player = null
                    playingUuid = null
                }
            }
            mp.prepareAsync()
            player = mp
            playingUuid = message.uuid
        } catch (e: Exception) {
            mp.release()
            RxToast.showToast("无法播放")
        }
    }

    private fun showActions(bean: ChatMessageBean) {
        val info = bean.messageData
        val message = info.message
        // Revoked or deleted rows get no menu.
        if (bean.revoked || message.isDeleted) return
        val own = message.direct == MsgDirectionEnum.Out
        // Labels and actions are kept in pairs, so the index the dialog reports picks the matching
        // action.
        val actions = mutableListOf<Pair<String, () -> Unit>>()
        actions.add("回复" to { reply(info) })
        if (message.attachment is FileAttachment) actions.add("保存" to { save(message) })
        // Revoke is offered only for own messages that were sent successfully. Read detail is
        // offered only for own messages that ask for receipts.
        if (own && message.status == MsgStatusEnum.success) actions.add("撤回" to { revoke(info) })
        if (own && message.needMsgAck()) actions.add("已读详情" to { showReadDetail(bean) })
        AlertDialog.Builder(this)
            .setItems(actions.map { it.first }.toTypedArray()) { _, which -> actions[which].second() }
            .show()
    }

    private fun reply(info: IMMessageInfo) {
        replyTo = info
        // The name comes from the attached user, then from the listener, and falls back to an
        // empty string.
        val name = info.fromUser?.name ?: ChatMessageRepo.listener.getUserName(info) ?: ""
        binding.inputView.showReply("回复 $name：" + ChatMessageListView.brief(info.message))
    }

    private fun save(message: IMMessage) {
        ChatMessageRepo.listener.downloadAttachment(message, false, object : FetchCallback<String> {
            override fun onSuccess(param: String?) {}

            override fun onFailed(code: Int) {}

            override fun onException(exception: Throwable?) {}
        })
    }

    private fun revoke(info: IMMessageInfo) {
        ChatMessageRepo.listener.revokeMessage(info, object : FetchCallback<Void> {
            override fun onSuccess(param: Void?) {}

            override fun onFailed(code: Int) {
                runOnUiThread { RxToast.showToast("撤回失败") }
            }

            override fun onException(exception: Throwable?) {
                runOnUiThread { RxToast.showToast("撤回失败") }
            }
        })
    }

    /** Who has and who has not read an own message, on a page of its own (chat_message_layout). */
    private fun showReadDetail(bean: ChatMessageBean) {
        val message = bean.messageData.message
        ChatMessageRepo.listener.fetchTeamMessageReceiptDetail(message, object : ChatCallback<MyIMTeamMsgAckInfo> {
            override fun onSuccess(param: MyIMTeamMsgAckInfo) {
                runOnUiThread {
                    val read = param.ackUserInfoList ?: emptyList()
                    val unread = param.unAckUserInfoList ?: emptyList()
                    // The fetched count is written into the row. It then overrides the message's
                    // own count (see ChatMessageBean).
                    binding.messageView.update(message.uuid) { it.readCount = read.size }
                    val detail = ChatMessageLayoutBinding.inflate(layoutInflater)
                    // A full-screen, title-less dialog in the light theme holds the detail page.
                    val dialog = Dialog(this@ChatBaseActivity, android.R.style.Theme_Light_NoTitleBar)
                    detail.title.setTitle("已读详情")
                    detail.title.setLeftOnClickListener { dialog.dismiss() }
                    detail.tvName.text = bean.messageData.fromUser?.name ?: ""
                    // Time to the minute, in the device's time zone.
                    detail.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(message.time))
                    detail.tvContent.text = ChatMessageListView.brief(message) +
                            "\n\n已读（${read.size}）：" + read.joinToString("、") { it.name ?: it.account ?: "" } +
                            "\n\n未读（${unread.size}）：" + unread.joinToString("、") { it.name ?: it.account ?: "" }
                    dialog.setContentView(detail.root)
                    dialog.show()
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a hint is shown. Recording does not start until the user presses again.
        if (requestCode == REQUEST_AUDIO && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            RxToast.showToast("请按住说话")
        }
    }

    /** The back end's events for this group; registered from creation to destruction of the page. */
    inner class EventReceiver {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onReceive(event: ReceiveMessageEvent) {
            // Events for other sessions are ignored.
            if (event.id != sessionId) return
            val list = binding.messageView
            // Read before inserting, since new rows move the end of the list.
            val atEnd = list.isAtEnd()
            // Items that are not IMMessageInfo are skipped.
            event.list.filterIsInstance<IMMessageInfo>().forEach {
                list.upsert(it)
                ackIfNeeded(it.message)
            }
            // Scrolls when the user was already at the end, or when any new message is outgoing.
            if (atEnd || event.list.any { (it as? IMMessageInfo)?.message?.direct == MsgDirectionEnum.Out }) {
                list.scrollToEnd()
            }
        }

        /** Status of a message being sent; one this page has not shown yet is added. */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onStatus(event: MsgStatusEvent) {
            val info = event.info as? IMMessageInfo ?: return
            if (info.message.sessionId != sessionId) return
            // Scrolls only when upsert returns true.
            if (binding.messageView.upsert(info)) binding.messageView.scrollToEnd()
        }

        /** A local copy replaced by the one the back end stored. */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onDelete(event: MsgDeleteEvent) {
            binding.messageView.remove(event.uuid)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onRevoke(event: RevokeFilterEvent) {
            if (event.id != sessionId) return
            // Uses the revoked message's uuid when present, else record_id.
            binding.messageView.update(event.message?.uuid ?: event.record_id) { it.revoked = true }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onReadCount(event: MsgReadCountEvent) {
            if (event.receiver_id != sessionId) return
            // The pushed count is kept on the row, over the message's own count.
            binding.messageView.update(event.record_id) { it.readCount = event.readCount }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAgent(event: MsgAgentInTalk) {
            binding.tvNotification.text = "客服已进入会话"
            binding.tvNotification.visibility = View.VISIBLE
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onDuration(event: MediaDurationEvent) {
            // Only redraws the row; the duration itself is not read here.
            binding.messageView.update(event.uuid)
        }
    }

    companion object {
        /**
         * Number of messages asked for in each history request.
         */
        private const val PAGE_SIZE = 100
        /**
         * The request codes are distinct, so onActivityResult and onRequestPermissionsResult can
         * tell the answers apart.
         */
        private const val REQUEST_MEDIA = 201
        private const val REQUEST_FILE = 202
        private const val REQUEST_AUDIO = 203
        /**
         * Compared against a lowercased extension, so entries must be lowercase.
         */
        private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mov", "mkv", "avi")
    }
}
