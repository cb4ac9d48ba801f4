/*
 * Wraps fetched UserInfo; the secondary constructor also sets a message and resend flag, matching
 * GetP2pUserInfoEvent's fields.
 */
package com.netease.yunxin.kit.chatkit.ui.event

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.corekit.im.model.UserInfo

class GetP2pUserInfoResult(var param: UserInfo) {

    var message : IMMessage? = null
    var resend = false
    constructor(param: UserInfo,resend: Boolean,message : IMMessage) : this(param){
        this.message = message
        this.resend = resend
    }
}
