// Stand-in for PLDroidPlayer (not served): what PLVideoView calls on the playback controls that are
// given to it with setMediaController, and the player those controls drive.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
  void setMediaPlayer(MediaPlayerControl player);

  void setAnchorView(View view);

  void setEnabled(boolean enabled);

  void show();

  void hide();

  boolean isShowing();

  interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long position);

    boolean isPlaying();
  }
}
