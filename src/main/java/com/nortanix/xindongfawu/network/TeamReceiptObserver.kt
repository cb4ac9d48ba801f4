/*
 * Builds the read receipt of a team message from the server's ack rows and passes it to
 * chatCallback.
 */
package com.nortanix.xindongfawu.network

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.ui.common.ChatCallback
import com.netease.yunxin.kit.chatkit.ui.model.MyIMTeamMsgAckInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.nortanix.xindongfawu.bean.TalkRecordsAcks

//消息已读回执的回调
class TeamReceiptObserver(
    private val message: IMMessage,
    private val chatCallback: ChatCallback<MyIMTeamMsgAckInfo>
) : BaseObserver<List<TalkRecordsAcks>>() {

    /**
     * A null list counts as empty, so the callback is always called.
     */
    override fun onSuccess(t: List<TalkRecordsAcks>?) {
        (t ?: emptyList()).let {
            val ackList: MutableList<String> = ArrayList()
            val ackUserList: MutableList<UserInfo> = ArrayList()
            val unAckList: MutableList<String> = ArrayList()
            val unAckUserList: MutableList<UserInfo> = ArrayList()
            for (item in it) {
                // Rows whose receiver equals the sender are skipped, so the sender never counts as
                // a reader or non-reader of their own message.
                if (item.receiverId.equals(item.senderId)){
                    continue
                }
                // Only isAck equal to 1 counts as read; any other value, such as 0 or 2, goes into
                // the unread lists.
                if (item.isAck == 1) {
                    ackList.add(item.receiverId)
                    ackUserList.add(UserInfo(item.receiverId,item.nikename?:"",item.avatar))
                } else {
                    unAckList.add(item.receiverId)
                    unAckUserList.add(UserInfo(item.receiverId,item.nikename?:"",item.avatar))
                }
            }
            // The id lists and user lists are filled together, so the same index names the same
            // receiver in both.
            val ackInfo = MyIMTeamMsgAckInfo(
                message.sessionId,
                message.uuid,
                ackList,
                unAckList
            )
            ackInfo.ackUserInfoList = ackUserList
            ackInfo.unAckUserInfoList = unAckUserList
            // The session id and uuid come from the message given at construction, not from the
            // rows.
            chatCallback.onSuccess(ackInfo)
        }
    }
}
