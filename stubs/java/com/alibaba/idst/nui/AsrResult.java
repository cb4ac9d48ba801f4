// Stand-in for Alibaba NUI (not served): the result JSON handed to the file-transcription callback.
package com.alibaba.idst.nui;

public class AsrResult {
  public String asrResult;

  public AsrResult(String asrResult) {
    this.asrResult = asrResult;
  }
}
