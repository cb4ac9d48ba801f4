// Stand-in for PLDroidPlayer (not served): info callback of PLVideoView; what 3 means the first frame is shown.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
  void onInfo(int what, int extra, Object obj);
}
