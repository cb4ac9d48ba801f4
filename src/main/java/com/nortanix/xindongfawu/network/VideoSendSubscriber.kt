/*
 * Sends a video message once FFmpeg has converted it to outPath. The attachment is first pointed
 * at the converted file. A file smaller than minSize bytes goes up directly as a multipart part of
 * talkFile. A larger file is first pushed through UploadFileObject, and then talkFile is called
 * with the returned upload id. On both paths, success marks the message sent, posts its status,
 * deletes its stored row and posts a delete event, while any failure marks the message failed and
 * posts the status.
 */
package com.nortanix.xindongfawu.network

import android.util.Log
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.nortanix.base.event.MsgDeleteEvent
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.xindongfawu.db.DBUtils
import com.nortanix.xindongfawu.network.upload.UploadFileObject

import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.util.Date
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.EventBus

class VideoSendSubscriber(
    private val outPath: String,
    private val videoAttachment: VideoAttachment,
    private val minSize: Long,
    private val params: HashMap<String, String>,
    private val info:IMMessageInfo
) : RxFFmpegSubscriber() {


    override fun onFinish() {
        Log.e("zrb", "转换成功$outPath")
        // A missing output file has length 0, so it takes the direct branch below.
        val file = File(outPath)
        // keep the original path as url, point the attachment at the converted file
        videoAttachment.url = videoAttachment.path
        videoAttachment.path = outPath

        // small files are sent with the request, larger ones go through UploadFileObject first
        if (file.length() < minSize) {
            // For example, with a minSize of 1000, a 600-byte file is sent here in one request,
            // while a 1500-byte file takes the upload branch.
            RetrofitClient.execute(
                Api.mRequest.talkFile(
                    params,
                    MultipartBody.Part.createFormData(
                        "file",
                        "${Date().time}${file.name}",
                        file.asRequestBody("file/*".toMediaType())
                    )
                ),
                object : BaseObserver<Any>() {
                    // Same ending as TextSendObserver: sent status, then row removal and a delete
                    // event keyed by uuid.
                    override fun onSuccess(data: Any?) {
                        info.message.status = MsgStatusEnum.success
                        EventBus.getDefault().post(MsgStatusEvent(info))
                        DBUtils.deleteById(info.message.uuid)
                        EventBus.getDefault().post(MsgDeleteEvent(info.message.uuid))
                    }

                    override fun onFail(e: Throwable) {
                        // The base failure handling runs before the message is marked failed.
                        super.onFail(e)
                        info.message.status = MsgStatusEnum.fail
                        EventBus.getDefault().post(MsgStatusEvent(info))
                    }
                }
            )
        } else {
            // checkFile is called on the new object right away. The listener below then receives
            // its start, progress, completion and failure callbacks.
            UploadFileObject(
                outPath,
                object : UploadFileObject.OnUpLoadListener {
                    override fun start() {
                        Log.e("zrb", "开始下载")
                    }

                    override fun onUpload(currentnum: Int, allnum: Int) {
                        Log.e("zrb", "onUpload")
                    }

                    override fun onComplete(id: String) {
                        Log.e("zrb", "onComplete")
                        // The id goes under both keys and changes the params map that this
                        // subscriber holds.
                        params["upload_id"] = id
                        params["uploadId"] = id
                        // This request carries only params, with the upload id in place of a file
                        // part.
                        RetrofitClient.execute(
                            Api.mRequest.talkFile(
                                params
                            ),
                            object : BaseObserver<Any>() {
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
                        )
                    }

                    // talkFile is never called on this path; the message is only marked failed.
                    override fun onUploadFailed(errormessage: String?) {
                        info.message.status = MsgStatusEnum.fail
                        EventBus.getDefault().post(MsgStatusEvent(info))
                        Log.e("zrb", "onUploadFailed")
                    }
                }
            ).checkFile()
        }
    }

    /**
     * Progress and cancel only log; an error marks the message failed.
     */
    override fun onProgress(progress: Int, progressTime: Long) {
        Log.e("zrb", "1")
    }

    override fun onCancel() {
        Log.e("zrb", "1")
    }

    /**
     * A conversion error makes no request; the message is marked failed before the event so
     * listeners read the new status.
     */
    override fun onError(message: String?) {
        Log.e("zrb", "1")
        info.message.status = MsgStatusEnum.fail
        EventBus.getDefault().post(MsgStatusEvent(info))
    }
}
