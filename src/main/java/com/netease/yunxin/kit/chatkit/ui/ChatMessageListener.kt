/*
 * Declares the chat operations the UI hands off to a host implementation, which is registered
 * through ChatMessageRepo.initSDK. These cover session setup and release, sending and replying,
 * history loading, read marks and receipts, user and team lookups, revoking, pins, search and
 * roaming timestamps. Asynchronous results come back through FetchCallback or ChatCallback.
 * Lookups such as getUserInfo, queryTeam and getTeamMember return their value directly instead.
 * setChattingAccount takes a session id and type, but many later calls still receive the session
 * id as an explicit argument.
 */
package com.netease.yunxin.kit.chatkit.ui

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.chatkit.model.IMMessageRecord
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.chatkit.ui.common.ChatCallback
import com.netease.yunxin.kit.chatkit.ui.model.MyIMTeamMsgAckInfo
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

interface ChatMessageListener {

    // 初始化会话
    fun setChattingAccount(mSessionId: String, mSessionType: SessionTypeEnum)

    // 释放会话资源
    fun clearChattingAccount()

    // 发送消息
    fun sendMessage(message: IMMessage, resend: Boolean, extra: Any?, isOnlineSync :Boolean)

    // 回复消息
    fun replyMessage(message: IMMessage, replyMsg: IMMessage, resend: Boolean, extra: Any?,isOnlineSync:Boolean)

    // 加载历史消息
    fun fetchHistoryMessage(
        anchor: IMMessage,
        time: Long,
        pageCount: Int,
        type: QueryDirectionEnum,
        callback: FetchCallback<List<IMMessageInfo>>
    )

    // 自定义方式加载历史消息
    fun getHistoryMessage(
        anchor: IMMessage,
        type: QueryDirectionEnum,
        pageCount: Int,
        callback: FetchCallback<List<IMMessageInfo>>
    )

    /**
     * Returns the whole list directly for the given session id, unlike the callback-based loaders
     * above.
     */
    fun getHistoryMessageAll(
        mSessionId: String
    ): List<IMMessageInfo>

    // 删除消息
    fun deleteMessage(info: IMMessageInfo)

    // 下载附件
    fun downloadAttachment(message: IMMessage, thumb: Boolean, callback: FetchCallback<String>?)

    // 标记已读
    fun markTeamMessageRead(message: IMMessage)

    // 标记已读
    fun markP2PMessageRead(mSessionId: String, message: IMMessage?)

    /**
     * Takes the same session id and nullable message as markP2PMessageRead.
     */
    fun markP2PMessageaACKRead(mSessionId: String, message: IMMessage?)

    // 拉取用户信息
    fun fetchUserInfo(mSessionId: String?, callback: FetchCallback<UserInfo>)

    // 获取用户信息
    fun getUserInfo(account: String): UserInfo

    // 获取自己的coreInfo
    fun getUserInfo(): UserInfo

    // 获取好友信息
    fun getFriendInfo(account: String?): FriendInfo?

    // 拉取群组信息
    fun fetchTeamInfo(tid: String, callback: FetchCallback<Team>)

    // 获取群组信息
    fun queryTeam(tid: String?): Team?

    // 查询群未读数
    fun queryTeamUnread(sessionId: String, callback: FetchCallback<Int>)

    // 查询群未读列表
    fun queryTeamUnreadList(sessionId: String, callback: FetchCallback<List<Any>>)

    // 获取消息发送昵称
    fun getUserName(message: IMMessageInfo): String?

    // 获取群成员信息
    fun getTeamMember(tid: String, account: String): TeamMember?

    // 拉取群成员信息
    fun queryTeamMemberList(
        teamId: String,
        loadSuccess: FetchCallback<List<UserInfoWithTeam>>,
        loadFailed: FetchCallback<Int>
    )

    // 撤回消息
    fun revokeMessage(info: IMMessageInfo, callback: FetchCallback<Void>)

    // 拉取免打扰状态
    fun queryIsDisturb(sessionId: String, callback: FetchCallback<Int>)

    // 查询消息
    fun queryMessageListByUuid(
        uuidList: List<String>,
        callback: FetchCallback<List<IMMessageInfo>>
    )

    /**
     * Pins a message with an extra ext string and reports a Long result through ChatCallback.
     */
    fun addMessagePin(message: IMMessage, ext: String, callback: ChatCallback<Long>)

    /**
     * Reports a Long through ChatCallback, like addMessagePin, but takes no ext string.
     */
    fun removeMessagePin(message: IMMessage, callback: ChatCallback<Long>)

    /**
     * Takes a batch of messages and has neither a callback nor a return value.
     */
    fun refreshTeamMessageReceipt(messages: List<IMMessage>)

    /**
     * Delivers the receipt detail for one message as MyIMTeamMsgAckInfo through ChatCallback.
     */
    fun fetchTeamMessageReceiptDetail(
        imMessage: IMMessage,
        callback: ChatCallback<MyIMTeamMsgAckInfo>
    )

    /**
     * Searches by keyword within one session, identified by both type and id, and returns
     * IMMessageRecord results.
     */
    fun searchMessage(
        keyword: String,
        type: SessionTypeEnum,
        sessionId: String,
        callback: FetchCallback<List<IMMessageRecord>>
    )

    /**
     * Delivers a single Long for the session through FetchCallback.
     */
    fun queryRoamMsgTimestamps(mSessionId: String, mSessionType: SessionTypeEnum, callback: FetchCallback<Long>)
    /**
     * Takes a message rather than a raw timestamp value.
     */
    fun updateRoamMsgTimestamps(newTag: IMMessage)
}
