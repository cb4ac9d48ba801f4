/*
 * Finishes sending a message whose file upload is complete. On success it marks the message sent,
 * posts its status, deletes its local database record and posts a delete event. On failure it
 * marks the message failed and posts only a status event.
 */
package com.nortanix.xindongfawu.network

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.nortanix.base.event.MsgDeleteEvent
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.xindongfawu.db.DBUtils
import org.greenrobot.eventbus.EventBus

/**
 * 完成文件上传消息发送时的观察者
 */
class CompleteStatusObserver(private val msgInfo: IMMessageInfo) :
    BaseObserver<Any?>() {

    override fun onSuccess(t: Any?) {
        msgInfo.message.status = MsgStatusEnum.success
        EventBus.getDefault().post(MsgStatusEvent(msgInfo))
        DBUtils.deleteById(msgInfo.message.uuid)
        EventBus.getDefault().post(MsgDeleteEvent(msgInfo.message.uuid))
    }

    override fun onFail(e: Throwable) {
        super.onFail(e)
        msgInfo.message.status = MsgStatusEnum.fail
        EventBus.getDefault().post(MsgStatusEvent(msgInfo))
    }
}
