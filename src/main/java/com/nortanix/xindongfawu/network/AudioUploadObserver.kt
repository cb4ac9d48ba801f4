/*
 * Handles the result of an audio message upload by changing the message's status in place and
 * posting EventBus events, so that listeners can refresh the message they show.
 */
package com.nortanix.xindongfawu.network

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.nortanix.base.event.MsgDeleteEvent
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.xindongfawu.db.DBUtils
import org.greenrobot.eventbus.EventBus

class AudioUploadObserver(
    private val msgInfo: IMMessageInfo,
    private val audioAttachment: AudioAttachment,
    private val out: String
) : BaseObserver<Any?>() {

    override fun onSuccess(t: Any?) {
        msgInfo.message.status = MsgStatusEnum.success
        // The attachment path is set only on success. On failure it keeps whatever path it already
        // had.
        audioAttachment.path = out
        DBUtils.deleteById(msgInfo.message.uuid)
        EventBus.getDefault().post(MsgDeleteEvent(msgInfo.message.uuid))
        EventBus.getDefault().post(MsgStatusEvent(msgInfo))
    }

    override fun onFail(e: Throwable) {
        super.onFail(e)
        msgInfo.message.status = MsgStatusEnum.fail
        EventBus.getDefault().post(MsgStatusEvent(msgInfo))
    }
}
