/*
 * Holds one chat-history record as a serializable data class and turns it into a one-line preview.
 * getMsgContent puts the sender name before the text or, when the text is empty, uses a label
 * chosen by the attached file's type. getBean builds a record from an IMMessage. Fields the
 * message lacks get fixed defaults, and the session id fills several fields at once.
 */
package com.nortanix.xindongfawu.bean

import android.text.TextUtils
import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.utils.DateFormatUtils
import java.io.Serializable

/**
 * Every field is nullable, so readers must null-check. content, customerId and userId are var, so
 * they can be changed after the record is built.
 */
data class TalkHistoryBean(
    val agentServiceId: String?,
    val calltype: Int?,
    val channel: Int?,
    val codeBlock: String?,
    var content: String?,
    val createTime: String?,
    var customerId: String?,
    val file: FileBean?,
    val forward: String?,
    val groupAvatar: String?,
    val groupName: String?,
    val id: String?,
    val invite: String?,
    val isAgentMes: Int?,
    val isMark: Int?,
    val isRead: Int?,
    val isRevoke: Int?,
    val isTransfer: String?,
    val linkImage: String?,
    val linkSummary: String?,
    val linkTitle: String?,
    val linkUrl: String?,
    val login: String?,
    val msgType: Int?,
    val quoteId: String?,
    val receiverId: String?,
    val recordId: String?,
    val sendName: String?,
    val skillId: String?,
    val talkType: Int?,
    val updateTime: String?,
    val uploadId: String?,
    val userAvatar: String?,
    var userId: String?,
    val vote: String?,
    val warnUsers: String?,
    val businessId: String?,
    val isAck: Int? = 0,
    val readCount: Int?,
    val quoteRecords: TalkHistoryBean? = null
) : Serializable {
    fun getMsgContent(): String? {
        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(sendName)) {
                // This keeps the name from being added twice. With sendName "Ann", content "hi"
                // becomes "Ann:hi", while "Ann:hi" already contains "Ann" and comes back
                // unchanged.
                if (content!!.contains(sendName!!)) {
                    return content
                } else {
                    return "$sendName:$content"
                }
            } else {
                return content
            }
        } else {
            // Only msgType 2 with file.type 1 to 4 gets a label. Every other case with empty
            // content falls through to the empty string.
            if (msgType != null && msgType == 2) {
                if (file != null && file.type == 1) {
                    return "$sendName:[图片消息]"
                } else if (file != null && file.type == 2) {
                    return "$sendName:[视频消息]"
                } else if (file != null && file.type == 3) {
                    return "$sendName:[语音消息]"
                } else if (file != null && file.type == 4) {
                    return "$sendName:[文件消息]"
                }
            }
        }
        return ""
    }

    companion object {
        /**
         * The attachment is copied into FileBean by turning it into Gson JSON and reading that
         * back, so only fields whose names match carry over. The session id fills agentServiceId,
         * customerId, receiverId and skillId. The uuid becomes id, the status name goes into
         * isTransfer, and userId comes from AppCache.
         */
        fun getBean(message: IMMessage): TalkHistoryBean {
            return TalkHistoryBean(
                message.sessionId,
                1,
                1,
                "",
                message.content,
                DateFormatUtils.long2Str(message.time, "yyyy-MM-dd HH:mm:ss"),
                message.sessionId,
                Gson().fromJson(Gson().toJson(message.attachment), FileBean::class.java),
                "",
                "",
                "",
                message.uuid,
                "",
                0,
                0,
                0,
                0,
                message.status.name,
                "",
                "",
                "",
                "",
                "",
                1,
                "",
                message.sessionId,
                "",
                "",
                message.sessionId,
                1,
                "",
                "",
                "",
                AppCache.userId,
                "",
                "",
                "",
                0,
                0,
                null
            )
        }
    }
}
