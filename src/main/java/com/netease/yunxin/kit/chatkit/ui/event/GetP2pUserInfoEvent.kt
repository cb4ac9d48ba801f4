/*
 * Asks for an account's user info; the secondary constructor adds a message and resend flag,
 * otherwise null and false.
 */
package com.netease.yunxin.kit.chatkit.ui.event

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 消息模块对外方法
 * 加载用户信息
 */

class GetP2pUserInfoEvent(var accId: String) {
    var message : IMMessage? = null
    var resend = false
    constructor(accId: String ,resend: Boolean, message : IMMessage) : this(accId){
        this.message = message
        this.resend = resend
    }
}
