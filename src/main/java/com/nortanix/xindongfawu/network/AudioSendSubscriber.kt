/*
 * Runs when FFmpeg has finished converting an audio message to the file at out, and sends that
 * file as the multipart field file together with params through talkFile. AudioUploadObserver then
 * handles the server reply, and it gets the message, its attachment and the output path.
 */
package com.nortanix.xindongfawu.network

import android.util.Log
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.xindongfawu.network.Api.mRequest
import com.nortanix.xindongfawu.network.RetrofitClient.execute
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Date

class AudioSendSubscriber(
    private val out:String,
    private val params: HashMap<String, String>,
    private val msgInfo: IMMessageInfo,
    private val audioAttachment:AudioAttachment
) : RxFFmpegSubscriber() {
    override fun onFinish() {
        val file = File(out)
        Log.e("zrb", "转换成功"+out)
        // The upload name is the current time in milliseconds followed by the file name, so
        // voice.mp3 converted at time 123 goes up as 123voice.mp3.
        val part = MultipartBody.Part.createFormData(
            "file",
            Date().time.toString() + file.name,
            file.asRequestBody("audio/mp3".toMediaType())
        )
        // The request runs on the io scheduler and the observer is called on the main thread, as
        // RetrofitClient.execute sets up.
        execute(
            mRequest.talkFile(params, part),
            AudioUploadObserver(msgInfo, audioAttachment, out)
        )

    }

    override fun onProgress(progress: Int, progressTime: Long) {
        Log.e("zrb", "1")
    }

    override fun onCancel() {
        Log.e("zrb", "1")
    }

    /**
     * Cancel only logs; an error marks the message failed.
     */
    override fun onError(message: String?) {
        Log.e("zrb", "1")
        // The status changes before the event is posted, so listeners read fail from the message
        // they receive.
        msgInfo.message.status = MsgStatusEnum.fail
        EventBus.getDefault().post(MsgStatusEvent(msgInfo))
    }
}
