// Stand-in for Alibaba NUI (not served): file-transcription events.
package com.alibaba.idst.nui;

public interface INativeFileTransCallback {
  void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int taskId,
      AsrResult result, String sessionId);
}
