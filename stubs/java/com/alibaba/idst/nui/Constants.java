// Stand-in for Alibaba NUI (not served): the event and log-level constants the app uses.
package com.alibaba.idst.nui;

public class Constants {
  public enum NuiEvent {
    EVENT_FILE_TRANS_UPLOADED,
    EVENT_FILE_TRANS_RESULT,
    EVENT_ASR_ERROR
  }

  public enum LogLevel {
    LOG_LEVEL_DEBUG,
    LOG_LEVEL_ERROR
  }
}
