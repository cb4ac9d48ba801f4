// Stand-in for Alibaba NUI (not served): speech recognition is not rebuilt. initialize succeeds;
// startFileTranscriber returns at once and answers through the callback from a thread of its own,
// as the engine does: EVENT_ASR_ERROR when the file is missing, else EVENT_FILE_TRANS_RESULT whose
// JSON says recognition is not available here and carries no sentences.
package com.alibaba.idst.nui;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeNui {
  private static final int SUCCESS = 0;
  private static final int ERROR_NOT_INITIALIZED = 240001;
  private static final int ERROR_BAD_PARAMS = 240002;
  private static final int ERROR_FILE_NOT_FOUND = 240003;

  private INativeFileTransCallback callback;
  private int taskCount;

  public int initialize(INativeFileTransCallback callback, String params, Constants.LogLevel level) {
    this.callback = callback;
    return SUCCESS;
  }

  public int setParams(String params) {
    return SUCCESS;
  }

  /** Writes a new task id into taskId (up to its length) and reports the task's outcome. */
  public int startFileTranscriber(String params, byte[] taskId) {
    if (callback == null) {
      return ERROR_NOT_INITIALIZED;
    }
    String path;
    try {
      path = new JSONObject(params).optString("file_path", "");
    } catch (JSONException e) {
      return ERROR_BAD_PARAMS;
    }
    String id = UUID.randomUUID().toString().replace("-", "");
    byte[] idBytes = id.getBytes(StandardCharsets.US_ASCII);
    System.arraycopy(idBytes, 0, taskId, 0, Math.min(idBytes.length, taskId.length));
    int task = ++taskCount;
    INativeFileTransCallback callback = this.callback;
    if (path.isEmpty() || !new File(path).isFile()) {
      new Thread(() -> callback.onFileTransEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR,
          ERROR_FILE_NOT_FOUND, task, null, id)).start();
      return SUCCESS;
    }
    String json;
    try {
      json = new JSONObject()
          .put("task_id", id)
          .put("status", 0)
          .put("result", "")
          .put("message", "speech recognition is not available here")
          .put("flash_result", new JSONObject()
              .put("completed", true)
              .put("duration", 0)
              .put("latency", 0)
              .put("sentences", new JSONArray()))
          .toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    new Thread(() -> callback.onFileTransEventCallback(Constants.NuiEvent.EVENT_FILE_TRANS_RESULT,
        SUCCESS, task, new AsrResult(json), id)).start();
    return SUCCESS;
  }

  public int release() {
    callback = null;
    return SUCCESS;
  }
}
