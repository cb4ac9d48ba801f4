/*
 * Listens to the chunked upload of a message file. When the upload returns its id, it calls
 * talkFile with params to register the file, and CompleteStatusObserver handles the reply. A
 * failed upload marks the message failed and posts its status.
 */
package com.nortanix.xindongfawu.network

import android.util.Log
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.xindongfawu.network.Api.mRequest
import com.nortanix.xindongfawu.network.RetrofitClient.execute
import com.nortanix.xindongfawu.network.upload.UploadFileObject
import org.greenrobot.eventbus.EventBus

class FileUploadListener(
    private val params: HashMap<String, String>,
    private val msgInfo: IMMessageInfo
) : UploadFileObject.OnUpLoadListener {
    override fun start() {
        Log.e("zrb", "开始下载")
    }

    override fun onUpload(currentnum: Int, allnum: Int) {
        Log.e("zrb", "onUpload")
    }

    override fun onComplete(id: String) {
        Log.e("zrb", "onComplete")
        // The id goes under both upload_id and uploadId. This changes the caller's own map, so a
        // later send with the same map still carries this id.
        params["upload_id"] = id
        params["uploadId"] = id
        execute(
            mRequest.talkFile(params),
            CompleteStatusObserver(msgInfo)
        )

    }

    override fun onUploadFailed(errormessage: String?) {
        Log.e("zrb", "onUploadFailed")
        msgInfo.message.status = MsgStatusEnum.fail
        EventBus.getDefault().post(MsgStatusEvent(msgInfo))
    }
}
