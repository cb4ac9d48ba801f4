/*
 * Uploads one file to the server in chunks, one request per chunk, sending each chunk only after
 * the previous one succeeded. checkFile asks the server for an upload id and chunk size, while
 * startLocalFile uses the file's MD5 and fixed 2 MiB chunks instead. Both then call cutfile, which
 * splits the file and starts uploadFile at chunk 0. The shared fields upload_id, split_size, count
 * and list must be set before uploadFile runs. Progress, completion and failure reach
 * OnUpLoadListener.
 */
package com.nortanix.xindongfawu.network.upload

import android.widget.Toast

import com.tamsiree.rxkit.RxFileTool
import com.nortanix.base.AppObject
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.bean.MultipartInitiateBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient

import java.io.File
import java.util.ArrayList
import java.util.Date

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFileObject(
    val path: String,
    val onUpLoadListener: OnUpLoadListener

) {
    /**
     * Sends the file name, its size in bytes and the user id; a null reply leaves upload_id empty
     * and split_size 0 before the file is cut.
     */
    fun checkFile() {
        val file = File(path)
        RetrofitClient.execute(Api.mRequest.multipartInitiate(hashMapOf<String, String>().apply {
            put("file_name", file.name)
            put("file_size", file.length().toString())
            put("userid", AppCache.userId)
        }), object : BaseObserver<MultipartInitiateBean>(){
            override fun onSuccess(t: MultipartInitiateBean?) {
                upload_id = t?.upload_id?:""
                split_size = t?.split_size?:0
                cutfile()
            }

            override fun onFail(e: Throwable) {
                super.onFail(e)
                Toast.makeText(AppObject.app,e.message,Toast.LENGTH_SHORT).show()
                onUpLoadListener.onUploadFailed(e.message)
            }
        })
    }

    /**
     * Set from getSplitFile's return value; it is sent as split_num and bounds the chain in
     * uploadFile.
     */
    var count = 0//分片段总数
    var split_size: Long = 0

    var upload_id = ""

    var fileCutUtils: FileCutUtils = FileCutUtils()

    var list: List<File> = ArrayList()

    fun startLocalFile() {
        upload_id = MD5Util.getFileMD5(path)
        // 2097152 bytes is 2 × 1024 × 1024, that is 2 MiB per chunk.
        split_size = 2097152
        cutfile()
    }

    fun cutfile() {
        try {
            RxFileTool.isFile(path)
            count = fileCutUtils.getSplitFile(
                File(path),
                split_size
            )
            list = fileCutUtils.littlefilelist
            // Starts the chain at chunk 0. An empty list throws here, and the catch below reports
            // it to the listener.
            uploadFile(0)
        } catch (e: Exception) {
            e.printStackTrace()
            onUpLoadListener.onUploadFailed(e.message)
        }
    }

    /**
     * The form file name joins the current millis, the chunk index and the chunk name, so with
     * 1000 ms and chunk 3 of "a.bin" it is "10003a.bin".
     */
    fun uploadFile(fileNum: Int) {
        val file: File = list[fileNum]
        RetrofitClient.execute(Api.mRequest.talkMultipart(hashMapOf<String, String>().apply {
            put("upload_id", upload_id)
            put("split_index", fileNum.toString())
            put("split_num", count.toString())
            put("userid", AppCache.userId)
        }, MultipartBody.Part.createFormData("file",Date().time.toString() + fileNum + file.name,file.asRequestBody("*/*".toMediaType()))),object :BaseObserver<Any>(){
            override fun onSuccess(t: Any?) {
                // Example with count 4: chunks 0, 1 and 2 report onUpload(1,4), (2,4) and (3,4)
                // and then send the next chunk, while chunk 3 calls onComplete; (4,4) is never
                // reported.
                if (fileNum < count - 1) {
                    //进度
                    onUpLoadListener.onUpload(
                        fileNum + 1,
                        count
                    )
                    uploadFile(fileNum + 1)
                } else {
                    onUpLoadListener.onComplete(upload_id)
                    // The chunk files are removed only after the last chunk has been accepted.
                    fileCutUtils.deleteLittlelist()
                }
            }

            // A failure stops the chain, deletes the chunk files and tells the listener.
            override fun onFail(e: Throwable) {
                super.onFail(e)
                Toast.makeText(AppObject.app,e.message,Toast.LENGTH_SHORT).show()
                fileCutUtils.deleteLittlelist()
                onUpLoadListener.onUploadFailed(e.message)
            }
        })
    }


    /**
     * onUpload receives the number of chunks sent and the total, and onComplete receives the
     * upload_id that was used.
     */
    interface OnUpLoadListener {
        fun onUpload(currentnum: Int, allnum: Int)

        fun onComplete(id: String)

        fun onUploadFailed(errormessage: String?)

        fun start()
    }
}
