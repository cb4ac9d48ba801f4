/*
 * Connects the chat UI's ChatMessageListener calls to an HTTP backend through RetrofitClient and
 * Api.mRequest, to a local message store through DBUtils, and to shared session state held in
 * AppCache. On the send path, sendMessage builds a form map for a cached group and uploads
 * according to the message type. Video and audio are first converted with FFmpeg, and observer or
 * subscriber objects report the results. On the history path, queryMessage clears the sending list
 * and the session's unread count, then requests the next page. Several listener methods are empty
 * or only log.
 */
package com.nortanix.xindongfawu.network

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MemberPushOption
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.search.model.NIMIndexRecord
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.chatkit.model.IMMessageRecord
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.chatkit.ui.ChatMessageListener
import com.netease.yunxin.kit.chatkit.ui.common.ChatCallback
import com.netease.yunxin.kit.chatkit.ui.model.MyIMTeamMsgAckInfo
import com.netease.yunxin.kit.chatkit.ui.model.MyMsgIndexRecord
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.base.model.TeamImpl
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.db.DBUtils
import com.nortanix.xindongfawu.model.MessageImpl
import com.nortanix.xindongfawu.network.download.DownloadManage
import com.nortanix.xindongfawu.network.upload.UploadFileObject
import com.nortanix.xindongfawu.utils.FileObject
import com.nortanix.xindongfawu.utils.NotificationObject
import io.microshow.rxffmpeg.RxFFmpegInvoke
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Date

/**
 * Singleton listener, so every chat screen shares one instance and reads and writes the same
 * AppCache state.
 */
object ChatUtils : ChatMessageListener {


    private const val TAG = "ChatUtils"

    /**
     * Remains null until initNotify is called with a Context.
     */
    var notify: NotificationObject? = null
    fun initNotify(context: Context) {
        notify = NotificationObject(context)
    }

    /**
     * The direction and page size are ignored; paging comes from the cached history state that
     * queryMessage reads.
     */
    override fun getHistoryMessage(
        anchor: IMMessage,
        direction: QueryDirectionEnum,
        messagePageSize: Int,
        fetchCallback: FetchCallback<List<IMMessageInfo>>
    ) {
        Log.e(TAG, "getHistoryMessagev")
        queryMessage(anchor, fetchCallback)
    }

    override fun revokeMessage(
        messageInfo: IMMessageInfo,
        fetchCallback: FetchCallback<Void>
    ) {
        // The message uuid (or "" if null) is passed as both arguments, and RevokeMessageObserver
        // receives the original messageInfo to report back through fetchCallback.
        RetrofitClient.execute(
            Api.mRequest.talkRevoke(
                messageInfo.message.uuid ?: "",
                messageInfo.message.uuid ?: ""
            ),
            RevokeMessageObserver(fetchCallback, messageInfo)
        )

        Log.e("MessageData", "MessageData")
    }


    override fun downloadAttachment(
        message: IMMessage,
        silent: Boolean,
        callback: FetchCallback<String>?
    ) {
        // With no attachment it returns at once and never invokes the callback, unlike the
        // empty-URL case below.
        if (message.attachment == null) return
        // The first matching attachment type supplies the URL, and a null URL becomes "". Any
        // other attachment type also gives "", so it reaches onFailed(0).
        val url = when {
            message.attachment is FileAttachment -> {
                (message.attachment as FileAttachment).url ?: ""
            }
            message.attachment is VideoAttachment -> {
                (message.attachment as VideoAttachment).url ?: ""
            }
            message.attachment is ImageAttachment -> {
                (message.attachment as ImageAttachment).url ?: ""
            }
            else -> ""
        }
        if (TextUtils.isEmpty(url)) {
            callback?.onFailed(0)
            return
        }
        // The local target path is derived from the URL itself, and DownloadAttachmentCallback
        // forwards the outcome and the silent flag to the caller's callback.
        DownloadManage().downloadFile(url, FileObject.getUrlToPath(url), DownloadAttachmentCallback(callback, silent))
    }

    override fun fetchUserInfo(account: String?, fetchCallback: FetchCallback<UserInfo>) {
        // The signed-in account is answered straight from AppCache.userInfo. Any other account,
        // including null (looked up as ""), gets a UserInfo built from the cached record's
        // skillsId, skillsId_dictText and avatar.
        if (account == AppCache.userId)
            fetchCallback.onSuccess(AppCache.userInfo)
        else {
            AppCache.getUserInfo(account ?: "").apply {
                fetchCallback.onSuccess(
                    UserInfo(
                        this.skillsId,
                        this.skillsId_dictText,
                        this.avatar
                    )
                )
            }
        }
    }

    /**
     * Listener entry point without a quote; replyMessage uses the overload below to pass the
     * replied message's uuid.
     */
    override fun sendMessage(
        message: IMMessage,
        resend: Boolean,
        extra: Any?,
        isask: Boolean
    ) {
        sendMessage(message, resend, extra, null, isask)
    }

    fun sendMessage(
        message: IMMessage,
        resend: Boolean,
        extra: Any?,
        quoteId: String?,
        isask: Boolean
    ) {
        // Wrapping happens before the sending list is touched, so every observer below reports on
        // this same IMMessageInfo.
        val imMessageInfo = IMMessageInfo(message)

        // The message is recorded as sending before any type check, and queryMessage clears this
        // list on each history load.
        AppCache.sendingIMMessage = message
        AppCache.sendingList.add(message)

        imMessageInfo.fromUser = AppCache.userInfo

        val group = AppCache.getGroupById(message.getSessionId())
        var warnUsers = ""

        // warnUsers stays "" unless force push is set. An empty or null list gives "0", and a list
        // such as ["a", "b"] is joined to "a,b".
        if (extra is MemberPushOption && extra.isForcePush) {
            val forcePushList = extra.forcePushList
            if (forcePushList == null || forcePushList.size == 0) {
                warnUsers = "0"
            } else {
                for (item in forcePushList) {
                    if (TextUtils.isEmpty(warnUsers)) {
                        warnUsers += item
                    } else {
                        warnUsers += "," + item
                    }
                }
            }
        }


        group?.also {
            // Each id is sent under both camelCase and snake_case keys. Group chats use talk type
            // "2", the same value queryMessage sends for history.
            val userMap = hashMapOf(
                "receiverId" to (it.id ?: ""),
                "receiver_id" to (it.id ?: ""),
                "customerId" to (it.id ?: ""),
                "customer_id" to (it.id ?: ""),
                "talkType" to "2",
                "recordId" to message.uuid,
                "talk_type" to "2",
                "skillId" to (it.skillsId ?: ""),
                "userId" to (AppCache.userId),
                "sendName" to (AppCache.userName),
                "userAvatar" to (AppCache.userAvatar),
                "calltype" to "1",
                "channel" to "0",
                "warnUsers" to warnUsers
            )
            if (quoteId != null) {
                userMap["quoteId"] = quoteId
            }
            //是否需要已读确认。1=需要
            if (isask) {
                userMap["isAck"] = "1"
            } else {
                userMap["isAck"] = "0"
            }
            // Dispatch is by msgType; types other than text, image, video, file and audio fall
            // through without a request.
            if (message.msgType == MsgTypeEnum.text) {
                userMap["content"] = message.content ?: ""

                RetrofitClient.execute(
                    Api.mRequest.talkText(userMap), TextSendObserver(imMessageInfo)
                )
            } else if (message.msgType == MsgTypeEnum.image) {
                val attachment = message.attachment as ImageAttachment
                val file: File = File(attachment.path)

                // The form field is "image", and the upload name is the current millisecond time
                // prefixed to the file name, e.g. 12345 and photo.jpg give 12345photo.jpg.
                val body =
                    MultipartBody.Part.createFormData(
                        "image",
                        Date().time.toString() + file.name,
                        file.asRequestBody("image/*".toMediaType())
                    )

                RetrofitClient.execute(
                    Api.mRequest.talkImage(userMap, body),
                    ImageSendObserver(
                        imMessageInfo
                    )
                )
            } else if (message.msgType == MsgTypeEnum.video) {
                // Status is set to sending and posted before the FFmpeg run, so the UI reflects
                // the send during remuxing as well as the upload.
                imMessageInfo.message.status = MsgStatusEnum.sending
                EventBus.getDefault().post(MsgStatusEvent(imMessageInfo))
                val attachment = message.attachment as VideoAttachment
                val file: File = File(attachment.path)
                // The name's extension becomes "new.mp4", e.g. /a/clip.mp4 and /a/clip.mov both
                // give /a/clipnew.mp4, so the target is never the source.
                val targetPath = File(file.parentFile, file.nameWithoutExtension + "new.mp4").absolutePath

                // The arguments are passed one by one, so paths with spaces stay whole. -y
                // overwrites the target of an earlier send, -c copy remuxes without re-encoding,
                // and faststart moves the moov index to the front of the file.
                RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(arrayOf("ffmpeg", "-y", "-i", file.absolutePath, "-c", "copy", "-f", "mp4", "-movflags", "faststart", targetPath))
                    .subscribe(
                        VideoSendSubscriber(
                            targetPath,
                            attachment,
                            1024 * 1024 * 10L,
                            userMap,
                            imMessageInfo
                        )
                    )


            } else if (message.msgType == MsgTypeEnum.file) {
                val attachment = message.attachment as FileAttachment
                val file: File = File(attachment.path)
                // 1024 * 1024 * 200 = 209,715,200 bytes. Larger files are marked fail, leave the
                // sending list, and the event lets the UI show it.
                if (file.length() > 1024 * 1024 * 200) {
                    RxToast.showToast("上传文件不能大于200M")
                    AppCache.sendingList.remove(message)
                    imMessageInfo.message.status = MsgStatusEnum.fail
                    EventBus.getDefault().post(MsgStatusEvent(imMessageInfo))
                    return
                }
                // Files under 10,485,760 bytes go up in one multipart request. Files from that
                // size up to the 200 MiB limit go through UploadFileObject, with
                // FileUploadListener completing the send.
                if (file.length() < 1024 * 1024 * 10) {
                    imMessageInfo.message.status = MsgStatusEnum.sending
                    EventBus.getDefault().post(MsgStatusEvent(imMessageInfo))
                    // The multipart field is "file", and the original file name is kept unchanged
                    // here, unlike the timestamped image name.
                    val body =
                        MultipartBody.Part.createFormData(
                            "file",
                            file.name,
                            file.asRequestBody("file/*".toMediaType())
                        )

                    RetrofitClient.execute(
                        Api.mRequest.talkFile(userMap, body),
                        FileSendObserver(
                            imMessageInfo
                        )
                    )
                } else {
                    imMessageInfo.message.status = MsgStatusEnum.sending
                    EventBus.getDefault().post(MsgStatusEvent(imMessageInfo))

                    UploadFileObject(attachment.path, FileUploadListener(userMap, imMessageInfo)).checkFile()
                }
            } else if (message.msgType == MsgTypeEnum.audio) {
                val attachment = message.attachment as AudioAttachment
                // The attachment's duration is in milliseconds; it is sent in seconds, which
                // MessageImpl scales back by 1000.
                userMap["duration"] = (attachment.duration / 1000).toString()
                val file: File = File(attachment.path)

                // Every ".aac" in the path becomes ".mp3", e.g. /a/v.aac gives /a/v.mp3.
                val targetPath = file.absolutePath.replace(".aac", ".mp3")
                RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(arrayOf("ffmpeg", "-y", "-i", file.absolutePath, "-acodec", "libmp3lame", targetPath))
                    .subscribe(
                        AudioSendSubscriber(
                            targetPath,
                            userMap, imMessageInfo, attachment
                        )
                    )
            }
        }
    }


    /**
     * The time, page size and direction are ignored; it shares queryMessage with
     * getHistoryMessage.
     */
    override fun fetchHistoryMessage(
        anchor: IMMessage,
        time: Long,
        messagePageSize: Int,
        queryOld: QueryDirectionEnum,
        fetchCallback: FetchCallback<List<IMMessageInfo>>
    ) {
        Log.e(TAG, "fetchHistoryMessage")
        queryMessage(anchor, fetchCallback)
    }

    private fun queryMessage(
        anchor: IMMessage,
        fetchCallback: FetchCallback<List<IMMessageInfo>>
    ) {

        // Each history load drops the record of in-flight sends, so later results are reported
        // only through the observers that already hold their messages.
        AppCache.sendingList.clear()

        // Unread clearing is fire-and-forget and runs before the history request; it is skipped
        // when no user id is cached.
        if (!TextUtils.isEmpty(AppCache.userId))
            RetrofitClient.execute(
                Api.mRequest.unreadClear(anchor.sessionId ?: "", AppCache.userId),
                UnreadClearObserver()
            )

        // Only cached groups are queried; a session absent from groupList receives an empty list
        // below.
        val group = AppCache.groupList.filter { it.id == anchor.sessionId }
        if (!group.isEmpty()) {
            val queryGroupBean = group[0]

            // The next page follows the last cached response, e.g. current = 3 requests page 4,
            // and no cached entry starts at page 1.
            var page = 1
            var history = AppCache.responseHistoryMap[queryGroupBean.id]
            history?.let {
                page = it.current + 1
            }

            // The group id fills both id parameters, with talk type "2" and the group's skillsId.
            // TalkHistoryObserver receives the group so it can convert the page for fetchCallback.
            RetrofitClient.execute(
                Api.mRequest.talkHistory(
                    queryGroupBean.id ?: "",
                    queryGroupBean.id ?: "",
                    "2",
                    queryGroupBean.skillsId ?: "",
                    page
                ), TalkHistoryObserver(fetchCallback, queryGroupBean)
            )
        } else
            fetchCallback.onSuccess(arrayListOf())
    }

    override fun queryRoamMsgTimestamps(
        mSessionId: String,
        mSessionType: SessionTypeEnum,
        callback: FetchCallback<Long>
    ) {
        Log.e(TAG, "queryRoamMsgTimestamps")
        // No roaming timestamps are stored, so the current time is returned.
        callback.onSuccess(Date().time)
    }

    override fun replyMessage(
        message: IMMessage,
        replyMsg: IMMessage,
        resend: Boolean,
        extra: Any?,
        isask: Boolean
    ) {
        // The replied message's uuid becomes the quoteId form field of the new send.
        sendMessage(message, resend, extra, replyMsg.uuid, isask)
    }

    override fun getFriendInfo(account: String?): FriendInfo {
        // A null or empty account yields FriendInfo("", "", ""); otherwise the cached record's ext
        // is passed as the third value instead of the avatar.
        return if (!TextUtils.isEmpty(account) && account != null) {
            val userInfo = AppCache.getUserInfo(account)
            FriendInfo(
                userInfo.skillsId,
                userInfo.skillsId_dictText,
                userInfo.ext
            )
        } else FriendInfo("", "", "")
    }

    /**
     * Empty on purpose for this backend: no current-session tracking is kept, so both calls do
     * nothing.
     */
    override fun setChattingAccount(mSessionId: String, mSessionType: SessionTypeEnum) {
    }

    override fun clearChattingAccount() {
    }

    /**
     * Same mapping as fetchUserInfo, but returned synchronously and without the own-account
     * shortcut.
     */
    override fun getUserInfo(account: String): UserInfo {
        val userInfo = AppCache.getUserInfo(account)
        return UserInfo(
            userInfo.skillsId,
            userInfo.skillsId_dictText,
            userInfo.avatar
        )
    }

    override fun getUserInfo(): UserInfo {
        return AppCache.userInfo
    }

    override fun deleteMessage(messageInfo: IMMessageInfo) {

    }

    override fun getTeamMember(tid: String, account: String): TeamMember? {
        return null
    }

    override fun addMessagePin(
        message: IMMessage,
        ext: String,
        chatCallback: ChatCallback<Long>
    ) {
    }

    override fun getUserName(message: IMMessageInfo): String {
        // Only MessageImpl messages with a non-empty fromNick give a name; every other case
        // returns "".
        if (message.message is MessageImpl && !TextUtils.isEmpty(message.message.fromNick)) {
            return message.message.fromNick
        }
        return ""
    }

    override fun queryTeam(tid: String?): Team? {
        // The first cached group with this id is wrapped in TeamImpl, and null means no cached
        // group matched.
        val group = AppCache.groupList.filter { it.id == tid }
        if (!group.isEmpty()) {
            return TeamImpl(group[0])
        }
        return null
    }

    fun queryGroupDetail(
        anchor: IMMessage,
        fetchCallback: FetchCallback<List<IMMessageInfo>>
    ) {

    }

    /**
     * The three queries below share the ydGroupQueryDetail request and differ only in observer. An
     * unknown group or a null id leaves fetchCallback uncalled.
     */
    override fun queryIsDisturb(groupId: String, fetchCallback: FetchCallback<Int>) {
        AppCache.getGroupById(groupId)?.let {
            it.id?.let { id ->
                RetrofitClient.execute(
                    Api.mRequest.ydGroupQueryDetail(id, AppCache.userId),
                    DisturbObserver(fetchCallback)
                )
            }
        }
    }

    override fun queryTeamUnread(groupId: String, fetchCallback: FetchCallback<Int>) {
        AppCache.getGroupById(groupId)?.let {
            it.id?.let { id ->
                RetrofitClient.execute(
                    Api.mRequest.ydGroupQueryDetail(id, AppCache.userId),
                    TeamUnreadObserver(groupId, fetchCallback)
                )
            }
        }
    }

    override fun queryTeamUnreadList(groupId: String, fetchCallback: FetchCallback<List<Any>>) {
        AppCache.getGroupById(groupId)?.let {
            it.id?.let { id ->
                RetrofitClient.execute(
                    Api.mRequest.ydGroupQueryDetail(id, AppCache.userId),
                    TeamUnreadListObserver(id, fetchCallback)
                )
            }
        }
    }

    override fun queryMessageListByUuid(
        uuidList: List<String>,
        fetchCallback: FetchCallback<List<IMMessageInfo>>
    ) {
        val list = arrayListOf<IMMessageInfo>()
        // Stored rows are matched by uuid, and each row becomes a MessageImpl through
        // getTalkHistoryBean. The sender is AppCache.userInfo for our own rows and is otherwise
        // built from the row's id, name and avatar.
        DBUtils.getChatList(uuidList).forEach {
            MessageImpl(DBUtils.getTalkHistoryBean(it)).apply {
                val iMMessageInfo = IMMessageInfo(this)
                iMMessageInfo.fromUser = if (it.userId == AppCache.userId) {
                    AppCache.userInfo
                } else
                    UserInfo(
                        it.userId ?: "", it.sendName ?: "", it.userAvatar
                    )
                list.add(iMMessageInfo)
            }
        }
        fetchCallback.onSuccess(list)
    }

    override fun getHistoryMessageAll(sessionId: String): MutableList<IMMessageInfo> {
        val list = mutableListOf<IMMessageInfo>()
        // A null store or null result gives an empty list instead of an error.
        DBUtils.getRoom()?.getFileListByIdAll(sessionId)?.forEach {
            MessageImpl(DBUtils.getTalkHistoryBean(it)).apply {
                list.add(IMMessageInfo(this).apply {
                    fromUser = if (it.userId == AppCache.userId) {
                        AppCache.userInfo
                    } else
                        UserInfo(
                            it.userId ?: "", it.sendName ?: "", it.userAvatar
                        )
                })
            }
        }
        // Sorting uses HistoryMessageAllComparator and is skipped for zero or one element.
        if (list.size > 1)
            list.sortWith(HistoryMessageAllComparator())
        return list
    }

    override fun removeMessagePin(message: IMMessage, chatCallback: ChatCallback<Long>) {

    }

    override fun markP2PMessageaACKRead(mSessionId: String, message: IMMessage?) {
        // Own messages and messages whose uuid AppCache already marks as acked are skipped.
        // AckReadObserver receives the message for recording the result.
        if (AppCache.userId != message?.fromAccount && !AppCache.getACKRead(message!!.uuid)) {
            RetrofitClient.execute(
                Api.mRequest.readAck(
                    AppCache.userId,
                    mSessionId, message.uuid
                ), AckReadObserver(
                    message
                )
            )
        }
    }

    override fun markP2PMessageRead(mSessionId: String, message: IMMessage?) {
        Log.e(TAG, "markP2PMessageRead")
        // Uses the same unread-clear request as queryMessage, keyed by the session id and the
        // cached user id.
        if (!TextUtils.isEmpty(AppCache.userId)){
            RetrofitClient.execute(
                Api.mRequest.unreadClear(mSessionId, AppCache.userId),
                MarkP2PReadObserver()
            )
        }
            
    }

    override fun refreshTeamMessageReceipt(messages: List<IMMessage>) {
        Log.e(TAG, "refreshTeamMessageReceipt")
    }

    override fun updateRoamMsgTimestamps(newTag: IMMessage) {
        Log.e(TAG, "updateRoamMsgTimestamps")
    }

    override fun markTeamMessageRead(message: IMMessage) {
        Log.e(TAG, "markTeamMessageRead")
        if (!TextUtils.isEmpty(AppCache.userId))
            // Team read marking clears the whole session's unread count rather than the single
            // message's.
            RetrofitClient.execute(
                Api.mRequest.unreadClear(message.sessionId, AppCache.userId),
                TeamReadObserver()
            )
    }

    override fun fetchTeamMessageReceiptDetail(
        message: IMMessage,
        chatCallback: ChatCallback<MyIMTeamMsgAckInfo>
    ) {
        // Receipts are fetched by message uuid, and TeamReceiptObserver turns the response into a
        // MyIMTeamMsgAckInfo for chatCallback.
        RetrofitClient.execute(
            Api.mRequest.getTalkRecordsAcksByRecordId(message.uuid),
            TeamReceiptObserver(message, chatCallback)
        )
    }

    override fun fetchTeamInfo(teamId: String, fetchCallback: FetchCallback<Team>) {
        Log.e(TAG, "fetchTeamInfo")
    }

    override fun queryTeamMemberList(
        teamId: String,
        fetchCallback: FetchCallback<List<UserInfoWithTeam>>,
        fetchTeamMemberCountCallback: FetchCallback<Int>
    ) {
        Log.e(TAG, "queryTeamMemberList")
        // Both the member-list and member-count callbacks go to one observer with the group, and
        // nothing is called back for an unknown group or a null id.
        val group = AppCache.getGroupById(teamId)
        if (group != null) {
            group.id?.let {
                RetrofitClient.execute(
                    Api.mRequest.ydGroupQueryDetail(it, AppCache.userId),
                    QueryTeamMemberObserver(fetchTeamMemberCountCallback, fetchCallback, group)
                )
            }
        }
    }

    override fun searchMessage(
        keyword: String,
        type: SessionTypeEnum,
        sessionId: String,
        fetchCallback: FetchCallback<List<IMMessageRecord>>
    ) {
        val list = mutableListOf<IMMessageRecord>()
        // Stored rows matching the keyword in this session are turned into MessageImpl objects.
        // The message@ label lets the inner NIMIndexRecord block copy uuid, time and content from
        // the message rather than from the record.
        DBUtils.getChatListByKeys(keyword, sessionId)?.forEach {
            MessageImpl(DBUtils.getTalkHistoryBean(it)).apply message@{
                val userInfo = if (it.userId == AppCache.userId) {
                    AppCache.userInfo
                } else
                    UserInfo(
                        it.userId ?: "", it.sendName ?: "", it.userAvatar
                    )
                // The outer this here is the MessageImpl, so each search record carries the index
                // entry, the keyword and the full message, with fromUser set afterwards.
                list.add(IMMessageRecord(MyMsgIndexRecord(NIMIndexRecord().apply {
                    id = this@message.uuid
                    time = this@message.time
                    content = this@message.content
                }, keyword, this)).apply {
                    this.fromUser = userInfo
                })
            }
        }
        fetchCallback.onSuccess(list)
    }

}
