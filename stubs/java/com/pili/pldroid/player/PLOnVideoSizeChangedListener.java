// Stand-in for PLDroidPlayer (not served): video size callback of PLVideoView.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
  void onVideoSizeChanged(int width, int height);
}
