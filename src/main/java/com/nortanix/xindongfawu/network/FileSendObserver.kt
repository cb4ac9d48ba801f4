/*
 * Finishes a file message send. On success it marks the message sent, posts its status, deletes
 * its stored row by uuid and posts a delete event. On failure it marks the message failed and
 * posts the status.
 */
package com.nortanix.xindongfawu.network

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.nortanix.base.event.MsgDeleteEvent
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.xindongfawu.db.DBUtils
import org.greenrobot.eventbus.EventBus

/**
 * 消息发送结果观察者
 */
class FileSendObserver(private val msgInfo: IMMessageInfo) :
    BaseObserver<Any?>() {

    override fun onSuccess(t: Any?) {
        msgInfo.message.status = MsgStatusEnum.success
        EventBus.getDefault().post(MsgStatusEvent(msgInfo))
        // The stored row is removed only on success, so a failed message keeps its row.
        DBUtils.deleteById(msgInfo.message.uuid)
        EventBus.getDefault().post(MsgDeleteEvent(msgInfo.message.uuid))
    }

    override fun onFail(e: Throwable) {
        // The base failure handling runs before the message is marked failed.
        super.onFail(e)
        msgInfo.message.status = MsgStatusEnum.fail
        EventBus.getDefault().post(MsgStatusEvent(msgInfo))
    }
}
