/*
 * Completes a text message send. Success marks the message sent, posts its status, deletes its
 * stored row by uuid and posts a delete event. Failure runs the base handling, then marks the
 * message failed and posts the status.
 */
package com.nortanix.xindongfawu.network

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.nortanix.base.event.MsgDeleteEvent
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.xindongfawu.db.DBUtils

import org.greenrobot.eventbus.EventBus

class TextSendObserver(
    private val info:IMMessageInfo
): BaseObserver<Any>() {

    override fun onSuccess(data: Any?) {
        info.message.status = MsgStatusEnum.success
        EventBus.getDefault().post(MsgStatusEvent(info))
        DBUtils.deleteById(info.message.uuid)
        EventBus.getDefault().post(MsgDeleteEvent(info.message.uuid))
    }

    override fun onFail(e: Throwable) {
        super.onFail(e)
        info.message.status = MsgStatusEnum.fail
        EventBus.getDefault().post(MsgStatusEvent(info))
    }

}
