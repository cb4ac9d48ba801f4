// Stand-in for PLDroidPlayer (not served): seek callback of PLVideoView.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
  void onSeekComplete();
}
