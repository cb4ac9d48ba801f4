/*
 * Downloads a URL into a local file in the background with OkHttp and reports each stage to a
 * FetchCallback as a DownloadEntity. The path overload creates the file and opens a stream on it,
 * then hands off to the stream overload, which enqueues the request and streams the body in
 * 2048-byte chunks. Progress updates (status 1) arrive on OkHttp's callback thread. The finished
 * update (status 2) is posted to the current activity's UI thread. Failures (status 0) delete the
 * partial file and also arrive through onSuccess. The helpers cut a URL down to its last segment
 * or extension, or map it to a path under the app's files directory.
 */
package com.nortanix.xindongfawu.network.download

import android.os.Looper
import android.util.Log

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxFileTool
import com.nortanix.base.AppObject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadManage {
    /**
     * 下载工具类
     */
    fun downloadFile(
        url: String,
        filePath: String,
        fetchCallback: FetchCallback<DownloadEntity>
    ) {
        val file = File(filePath)
        RxFileTool.createOrExistsFile(file)
        // FileOutputStream truncates any existing file at filePath before the download starts.
        downloadFile(url, fos = FileOutputStream(file), filePath,fetchCallback)
    }


    fun getFileNameAll (url: String) : String {
        val fileNameList = url.split(File.separator)
        return if (fileNameList.size > 1) {
            fileNameList[fileNameList.size -1]
        } else url
    }

    fun getUrlToPath (url: String) : String {
        val fileName = getFileNameAll(url)
        return AppObject.app?.filesDir?.absolutePath + File.separator + fileName
    }

    /**
     * Returns the text after the last dot, so "dir/a.tar.gz" gives "gz"; text with no dot comes
     * back unchanged.
     */
    fun getFileEnd (url: String) : String {
        val fileNameList = url.split(".")
        return if (fileNameList.size > 1) {
            fileNameList[fileNameList.size -1]
        } else url
    }

    /**
     * The stream is owned from here on: each path through the callbacks closes it, so a caller
     * must not reuse it; a null stream fails at once with onFailed(0) and no request is made.
     */
    fun downloadFile(
        url: String, fos: FileOutputStream?,
        filePath: String?,
        fetchCallback: FetchCallback<DownloadEntity>
    ) {
        if (fos == null) {
            fetchCallback.onFailed(0)
            return
        }

        val startTime = System.currentTimeMillis()

        // A new client is built for each download, and the Connection: close header asks the
        // server not to keep the connection open afterwards.
        val client = OkHttpClient
            .Builder()
            .build()
        //定义请求信息
        val request: Request = Request.Builder()
            .url(url)
            .addHeader("Connection", "close")
            .build()
        //定义callback
        val call = client.newCall(request)
        // Enqueue returns at once, so the result reaches the caller only through fetchCallback, on
        // OkHttp's worker thread.
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val buf = ByteArray(2048)
                var `is`: InputStream? = null
                var len = 0
                try {
                    // An error status or a missing body throws here, and the catch below reports it
                    // as status 0.
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    `is` = response.body!!.byteStream()
                    val total =
                        response.body!!
                            .contentLength() //文件总大小，这里的单位是B,字节

                    //当前下载大小
                    var sum: Long = 0
                    // Read returns -1 at the end of the body, which ends the loop; len holds the
                    // count from each read.
                    while (`is`.read(buf).also { len = it } != -1) {
                        // 将读取的内容写入本地文件
                        fos.write(buf, 0, len)
                        // 每次读取内容，对sum进行累加
                        sum += len
                        //计算进度
                        val progress = if (total > 0) (sum*1.0f / total) * 100 else 0f
                        // Progress example: with a total of 10000 bytes and sum 2048,
                        // 2048/10000*100 gives 20.48, sent as 20; an unknown length (contentLength
                        // -1) keeps progress at 0 for the whole download.
                        fetchCallback.onSuccess(
                            DownloadEntity(
                                filePath ?: "",
                                1,
                                progress.toInt()
                            )
                        )
                    }
                    // 保存文件到本地
                    fos.flush()
                    Log.e("zrb", "download success")
                    // 线程池中的线程会被复用，已有Looper时不能再次prepare
                    if (Looper.myLooper() == null) Looper.prepare();
                // The status-2 update is sent only when currentActivity returns an activity;
                // otherwise no completion update is delivered.
                RxActivityTool.currentActivity()?.runOnUiThread {
                    fetchCallback.onSuccess(
                        DownloadEntity(
                            filePath ?: "",
                            2,
                            0
                        )
                    )
                }
                } catch (e: Exception) {
                    // The IOException thrown for a non-success HTTP code lands here too, so it
                    // takes the same cleanup path.
                    e.printStackTrace()
                    Log.e("zrb", "download failed : " + e.message)
                    // The partial file is dropped, so it is not taken for a finished download.
                    filePath?.let { File(it).delete() }
                    // Read or write errors come through onSuccess with status 0. The path is built
                    // from the URL, not filePath.
                    fetchCallback.onSuccess(
                        DownloadEntity(
                            getUrlToPath(url),
                            0,
                            0,
                            e.message ?: ""
                        )
                    )
                } finally {
                    // Close errors are swallowed so that the output stream is still closed after
                    // an input close fails.
                    try {
                        `is`?.close()
                    } catch (ignored: IOException) {
                    }
                    try {
                        fos.close()
                    } catch (ignored: IOException) {
                    }
                }
            }

            // A connection failure closes and drops the file and is reported with status 0, as read
            // errors are.
            override fun onFailure(call: Call, e: IOException) {
                //下载失败
                e.printStackTrace()
                Log.e("zrb", "download failed")
                try {
                    fos.close()
                } catch (ignored: IOException) {
                }
                filePath?.let { File(it).delete() }
                fetchCallback.onSuccess(DownloadEntity(getUrlToPath(url), 0, 0, e.message ?: ""))
            }
        })
    }
}
