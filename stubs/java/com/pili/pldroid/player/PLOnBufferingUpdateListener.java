// Stand-in for PLDroidPlayer (not served): buffering callback of PLVideoView.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
  void onBufferingUpdate(int percent);
}
