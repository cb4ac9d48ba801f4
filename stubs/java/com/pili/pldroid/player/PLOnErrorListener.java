// Stand-in for PLDroidPlayer (not served): error callback of PLVideoView; codes: -3 the file cannot be read,
// -1 the media cannot be opened.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
  boolean onError(int errorCode, Object extra);
}
