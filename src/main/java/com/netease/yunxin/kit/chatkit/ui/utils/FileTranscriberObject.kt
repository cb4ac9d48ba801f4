/*
 * Runs speech recognition on recorded audio files through the NativeNui SDK in fast file mode.
 * doInit must run first: it starts a worker thread, copies SDK assets, fetches an access token and
 * initializes the shared nui_instance with JSON parameters. startTranscriber then queues jobs on
 * that worker thread and records the task ids the SDK writes back. release frees the native
 * engine.
 */
package com.netease.yunxin.kit.chatkit.ui.utils

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log

import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeFileTransCallback
import com.alibaba.idst.nui.NativeNui
import com.google.gson.Gson
import com.netease.yunxin.kit.common.utils.FileUtils
import com.nortanix.base.AppObject
import com.nortanix.base.utils.Utils
import com.nortanix.base.utils.token.AccessToken

import java.io.IOException

import org.json.JSONObject

/**
 * 录音文件识别：极速模式
 */
object FileTranscriberObject {

    /**
     * Tasks started per startTranscriber call; with 1, each call starts one task for the given
     * file.
     */
    private const val MAX_TASKS = 1
    var nui_instance = NativeNui()
    val app_key = "YOUR_APP_KEY"
    val accessKeyId = "YOUR_ACCESS_KEY_ID"
    val accessKeySecret = "YOUR_ACCESS_KEY_SECRET"

    /**
     * Ids of the tasks from the latest startTranscriber call, guarded by its own monitor.
     */
    private val task_list = ArrayList<String>()
    /**
     * Set by doInit; while null, startTranscriber posts nothing because of the ?. call.
     */
    private var mHandler: Handler? = null
    val mHanderThread = HandlerThread("process_thread")

    fun doInit(context: Context) {
        // A thread can be started only once, so a second doInit call throws
        // IllegalThreadStateException.
        mHanderThread.start()

        mHandler = Handler(mHanderThread.looper)

        CommonUtils.copyAssetsData(context)

        var token = AccessToken(accessKeyId, accessKeySecret)
        // The token is fetched off the calling thread, and doInit waits for it at most 5000 ms; an
        // IOException is only printed, so init continues with whatever token.token holds.
        var getTokenThread = object : Thread() {
            override fun run() {
                try {
                    token.apply()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        getTokenThread.start()
        try {
            getTokenThread.join(5000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        var asset_path = CommonUtils.getModelPath(AppObject.app)
        // Each call gets a new folder from the millisecond clock; if app or its externalCacheDir
        // is null, Kotlin's nullable concatenation yields a path starting with "null/debug_".
        var debug_path = AppObject.app?.externalCacheDir?.absolutePath + "/debug_" + System.currentTimeMillis()
        Utils.createDir(debug_path)
        Utils.createDir(asset_path)

        val initParam = genInitParams(token.token, asset_path, debug_path)
        nui_instance.initialize(INativeFileTransCallback { event, isFinished, ret_code, asr_result, info_msg ->
        }, initParam, Constants.LogLevel.LOG_LEVEL_ERROR)
    }

    fun startTranscriber(path: String) {
        // Jobs run on process_thread, so the caller returns at once and successive calls run in
        // post order.
        mHandler?.post {
            synchronized(task_list) {
                // Clearing first keeps only the ids started by this call.
                task_list.clear()
                for (i in 0 until MAX_TASKS) {
                    // 32-byte buffer the SDK writes the new task id into; it is then decoded as
                    // UTF-8.
                    var task_id = ByteArray(32)
                    // The request names the file path, uses the extension FileUtils returns as the
                    // format and sends an empty nls_config.
                    nui_instance.startFileTranscriber(
                        Gson().toJson(
                            hashMapOf(
                                "file_path" to path,
                                "format" to FileUtils.getFileExtension(path),
                                "nls_config" to hashMapOf<String, Any>()
                            )
                        ),
                        task_id
                    )
                    task_list.add(String(task_id, Charsets.UTF_8))
                }
            }
        }
    }

    /**
     * initialize 接口需要传入Json格式的字符串。
     */
    private fun genInitParams(token: String, workpath: String, debugpath: String): String {
        // Only this object is returned: key, token, device id, model workspace, debug folder and
        // the recognizer url.
        var jsonObject = JSONObject()
        jsonObject.put("app_key", app_key);

        jsonObject.put("token", token);
        jsonObject.put("device_id", Utils.getDeviceId());
        jsonObject.put("workspace", workpath)

        jsonObject.put("debug_path", debugpath)

        jsonObject.put(
            "url",
            com.nortanix.xindongfawu.network.server("https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer")
        )

        val json = Gson().toJson(
            hashMapOf(
                "app_key" to app_key,
                "url" to com.nortanix.xindongfawu.network.server("https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer"),
                "device_id" to Utils.getDeviceId(),
                "workspace" to workpath,
                "debug_path" to debugpath,
            )
        );
        Log.e("gs", json)
        return jsonObject.toString();
    }

    fun release() {
        // Frees the native engine; the worker thread keeps running.
        nui_instance.release()
    }


}
