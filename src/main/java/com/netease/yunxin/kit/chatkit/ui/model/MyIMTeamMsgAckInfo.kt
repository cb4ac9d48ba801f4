/*
 * Extends the SDK's team read-receipt info so read and unread members can also carry full UserInfo
 * profiles; each constructor passes its arguments unchanged to the matching base constructor.
 */
package com.netease.yunxin.kit.chatkit.ui.model

import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

class MyIMTeamMsgAckInfo : TeamMsgAckInfo {

    /**
     * Null until a caller assigns it; no constructor here sets either profile list.
     */
    var ackUserInfoList: List<UserInfo>? = null
    var unAckUserInfoList: List<UserInfo>? = null

    constructor(
        teamId: String,
        msgId: String,
        ackCount: Int,
        unAckCount: Int
    ) : super(teamId, msgId, ackCount, unAckCount)

    constructor(
        teamId: String,
        msgId: String,
        ackCount: Int,
        unAckCount: Int,
        newReaderAccount: String
    ) : super(teamId, msgId, ackCount, unAckCount, newReaderAccount)

    constructor(
        teamId: String,
        msgId: String,
        ackAccountList: MutableList<String>,
        unAccountList: MutableList<String>
    ) : super(
        teamId,
        msgId,
        ackAccountList,
        unAccountList
    )


}
