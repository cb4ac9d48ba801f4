// Stand-in for PLDroidPlayer (not served): end-of-media callback of PLVideoView.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
  void onCompletion();
}
