/*
 * Transcribes an audio file to text with the NativeNui file-transcription engine and hands the
 * joined sentence texts to a FetchCallback. doInit must run once before startTranscriber: it
 * starts the worker thread, copies the engine's model assets, makes a debug directory, and
 * initializes the engine with a configuration that carries a token from getAliYunTicket.
 * startTranscriber posts work to that thread, which starts a task and stores the callback in
 * fetchCallbacks under the returned task id. The engine's event callback looks that id up, parses
 * the JSON result with Gson, and reports success or failure. Both sides lock on task_list.
 */
package com.nortanix.base.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeFileTransCallback;
import com.alibaba.idst.nui.NativeNui;
import com.google.gson.Gson;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.nortanix.base.AppObject;
import com.nortanix.base.model.FileRranscriberBean;
import com.nortanix.base.utils.token.AccessToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FileTranscriber {


    String app_key = "YOUR_APP_KEY";
    String accessKeyId = "YOUR_ACCESS_KEY_ID";
    String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    //语音识别
    Handler mHandler;

        /**
         * Holds the task ids started by the latest startTranscriber run; its monitor also guards
         * fetchCallbacks between the worker thread and the engine callback.
         */
        ArrayList<String> task_list = new ArrayList<String>();
    /**
     * Number of tasks each startTranscriber call starts; every task gets its own id but all of
     * them share one callback.
     */
    int MAX_TASKS = 1;
    NativeNui nui_instance = new NativeNui();
    HandlerThread mHanderThread = new HandlerThread("process_thread");


    /**
     * Maps task id to callback. An entry stays through the upload event and is removed by the
     * first other event, so later events for that task find nothing.
     */
    HashMap<String, FetchCallback<String>> fetchCallbacks = new HashMap<>();

    public void doInit() {


        // A thread must be started before getLooper returns a usable looper, and a Thread cannot
        // be started twice, so doInit runs only once per instance.
        mHanderThread.start();
        mHandler = new Handler(mHanderThread.getLooper());

        CommonUtils.copyAssetsData(AppObject.INSTANCE.getApp());
        String assets_path = CommonUtils.getModelPath(AppObject.INSTANCE.getApp());

        // The current millis make each init's directory unique, for example "debug_123456" under
        // the external cache.
        String debug_path = AppObject.INSTANCE.getApp().getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();

        Utils.createDir(debug_path);
        nui_instance.initialize(new INativeFileTransCallback() {
            @Override
            public void onFileTransEventCallback(Constants.NuiEvent event, int resultCode,
                                                 int taskId, AsrResult result, String sessionId) {
                // Each task's events (the last argument is its task id) go to the callback of the
                // startTranscriber call that started it; events of an unknown task are dropped.
                FetchCallback<String> fetchCallback;
                synchronized (task_list) {
                    // The upload event uses get rather than remove, so the entry is still there
                    // when the final result arrives.
                    fetchCallback = event == Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED ? fetchCallbacks.get(sessionId) : fetchCallbacks.remove(sessionId);
                }
                if (fetchCallback != null) {
                    if (event == Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED) {

                    } else if (event == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
                        String asr_result = result.asrResult;
                        try {
                            Gson gson = new Gson();
                            FileRranscriberBean fileRranscriberBean = gson.fromJson(asr_result, FileRranscriberBean.class);
                            String content = "";
                            // Sentence texts are joined with no separator, so "Hello" and "world."
                            // give "Helloworld.". An empty list yields "" as a success, and a null
                            // result or sentence list throws into the catch below.
                            for (FileRranscriberBean.FlashResult.Sentence sentence : fileRranscriberBean.getFlash_result().getSentences()) {
                                content += sentence.getText();
                            }

                            fetchCallback.onSuccess(content);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure is reported as onFailed with code 0.
                            fetchCallback.onFailed(0);
                        }
                    } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {

                        // Error events lose the engine's resultCode; every failure reaches the
                        // caller as 0.
                        fetchCallback.onFailed(0);
                    }
                }
            }
        }, genInitParams(assets_path, debug_path), Constants.LogLevel.LOG_LEVEL_DEBUG);
        nui_instance.setParams(genParams());
    }

    /**
     * Returns at once and does the work on the worker thread; mHandler is set only by doInit, so
     * doInit must already have run.
     */
    public void startTranscriber(String audioPath, FetchCallback<String> fetchCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (task_list) {
                    // Clearing drops only the ids of earlier runs. Their callbacks stay in
                    // fetchCallbacks, so results from those runs are still delivered.
                    task_list.clear();
                    //创建任务
                    for (int i = 0; i < MAX_TASKS; ++i) {
                        byte[] taskIdArray = new byte[32];
                        nui_instance.startFileTranscriber(genDialogParams(audioPath), taskIdArray);
                        // The id is built from all 32 bytes of the buffer the engine filled. It
                        // must equal the id the engine later passes to the callback, or the lookup
                        // finds nothing.
                        String taskId = new String(taskIdArray);
                        task_list.add(taskId);
                        fetchCallbacks.put(taskId, fetchCallback);
                    }
                }
            }
        });
    }

    /**
     * For "/sdcard/a.mp3" this yields an object with file_path "/sdcard/a.mp3" and nls_config
     * {"format":"mp3"}; it returns "" if JSON building fails.
     */
    private String genDialogParams(String audioPath) {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();

            JSONObject dialog_param = new JSONObject();
            dialog_param.put("file_path", audioPath);

            nls_config.put("format", "mp3");
            dialog_param.put("nls_config", nls_config);
            params = dialog_param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Yields {"nls_config":{}}, which is applied after initialize.
     */
    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();

            JSONObject parameters = new JSONObject();
            parameters.put("nls_config", nls_config);
            params = parameters.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Starts from the ticket object (app_key, token, device_id) and adds the url, workspace and
     * debug_path; device_id is written again from the same call.
     */
    private String genInitParams(String asset, String debugPath) {
        String str = "";
        try {
            JSONObject object = getAliYunTicket();
            object.put("url", com.nortanix.xindongfawu.network.ApiKt.server("https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer"));
            object.put("device_id", Utils.getDeviceId());
            object.put("workspace", asset);
            object.put("debug_path", debugPath);
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Blocks the calling thread for up to 5 seconds. The token is then read whether or not the
     * request finished or failed.
     */
    public static JSONObject getAliYunTicket() {
        JSONObject object = new JSONObject();
        AccessToken at = new AccessToken("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    at.apply();
                } catch (IOException e) {
                    e.printStackTrace();

                }

            }
        };
        t.start();
        // wait at most 5 seconds for the token request
        try {
            t.join(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String key = at.getToken();
        at.getExpireTime();
        try {
            object.put("app_key", "YOUR_APP_KEY");
            object.put("token", key);
            object.put("device_id", Utils.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
