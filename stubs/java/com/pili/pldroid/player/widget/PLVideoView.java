// Stand-in for PLDroidPlayer (not served): the video renderer is not rebuilt. This view draws
// nothing; it keeps the path and the playback state, advances the position with the clock while
// playing, and fires the listeners as a player would (size and first-frame info on the first
// start, completion at the end, errors for a missing or unreadable file). Duration and size come
// from MediaMetadataRetriever, else from Debian's ffprobe.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
  private static final int INFO_RENDERING_START = 3;
  private static final int ERROR_IO = -3;
  private static final int ERROR_OPEN = -1;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable completion = this::onReachedEnd;

  private AVOptions options = new AVOptions();
  private IMediaController mediaController;
  private PLOnInfoListener onInfoListener;
  private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
  private PLOnBufferingUpdateListener onBufferingUpdateListener;
  private PLOnCompletionListener onCompletionListener;
  private PLOnErrorListener onErrorListener;
  private PLOnSeekCompleteListener onSeekCompleteListener;

  private String path;
  private boolean prepared;
  private boolean playing;
  private boolean looping;
  private float speed = 1f;
  private long duration;
  private int videoWidth;
  private int videoHeight;
  /** Position at startedAt while playing, the held position otherwise. */
  private long position;
  private long startedAt;

  public PLVideoView(Context context) {
    super(context);
  }

  public PLVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAVOptions(AVOptions options) {
    this.options = options;
  }

  public void setLooping(boolean looping) {
    this.looping = looping;
  }

  /** Speed as numerator in the high 16 bits over denominator in the low 16 bits. */
  public void setPlaySpeed(int speed) {
    int num = speed >>> 16;
    int den = speed & 0xFFFF;
    if (num == 0 || den == 0) {
      return;
    }
    position = getCurrentPosition();
    startedAt = SystemClock.uptimeMillis();
    this.speed = (float) num / den;
    scheduleCompletion();
  }

  public void setMediaController(IMediaController controller) {
    if (mediaController != null) {
      mediaController.hide();
    }
    mediaController = controller;
    if (controller != null) {
      controller.setMediaPlayer(this);
      controller.setAnchorView(this);
      controller.setEnabled(prepared);
    }
  }

  public void setVideoPath(String path) {
    stopPlayback();
    this.path = path;
  }

  public void setOnInfoListener(PLOnInfoListener listener) {
    onInfoListener = listener;
  }

  public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    onVideoSizeChangedListener = listener;
  }

  public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
    onBufferingUpdateListener = listener;
  }

  public void setOnCompletionListener(PLOnCompletionListener listener) {
    onCompletionListener = listener;
  }

  public void setOnErrorListener(PLOnErrorListener listener) {
    onErrorListener = listener;
  }

  public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
    onSeekCompleteListener = listener;
  }

  @Override
  public void start() {
    if (path == null || playing) {
      return;
    }
    boolean firstFrame = !prepared;
    if (!prepared && !prepare()) {
      return;
    }
    if (duration > 0 && position >= duration) {
      position = 0;
    }
    playing = true;
    startedAt = SystemClock.uptimeMillis();
    scheduleCompletion();
    if (firstFrame) {
      if (onBufferingUpdateListener != null) {
        // Buffering is reported only once, as complete, on the first start; PLDroidPlayer's view
        // instead reports the buffered percentage as the stream loads.
        onBufferingUpdateListener.onBufferingUpdate(100);
      }
      if (videoWidth > 0 && onVideoSizeChangedListener != null) {
        onVideoSizeChangedListener.onVideoSizeChanged(videoWidth, videoHeight);
      }
      if (onInfoListener != null) {
        onInfoListener.onInfo(INFO_RENDERING_START, 0, null);
      }
    }
  }

  @Override
  public void pause() {
    if (playing) {
      position = getCurrentPosition();
      playing = false;
      handler.removeCallbacks(completion);
    }
  }

  /** Stops and rewinds; the next start() opens the same path again. */
  public void stop() {
    playing = false;
    prepared = false;
    position = 0;
    handler.removeCallbacks(completion);
    if (mediaController != null) {
      mediaController.setEnabled(false);
    }
  }

  /** Stops and forgets the path. */
  public void stopPlayback() {
    stop();
    path = null;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  @Override
  public long getCurrentPosition() {
    if (!playing) {
      return position;
    }
    long now = position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
    return duration > 0 ? Math.min(now, duration) : now;
  }

  @Override
  public void seekTo(long to) {
    if (!prepared) {
      return;
    }
    position = Math.max(0, duration > 0 ? Math.min(to, duration) : to);
    startedAt = SystemClock.uptimeMillis();
    scheduleCompletion();
    if (onSeekCompleteListener != null) {
      onSeekCompleteListener.onSeekComplete();
    }
  }

  @Override
  public boolean isPlaying() {
    return playing;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && prepared && mediaController != null) {
      if (mediaController.isShowing()) {
        mediaController.hide();
      } else {
        mediaController.show();
      }
      return true;
    }
    return super.onTouchEvent(event) || (prepared && mediaController != null);
  }

  private boolean prepare() {
    boolean remote = path.contains("://") && !path.startsWith("file://");
    String local = path.startsWith("file://") ? path.substring("file://".length()) : path;
    if (!remote && !new File(local).isFile()) {
      fireError(ERROR_IO);
      return false;
    }
    duration = 0;
    videoWidth = 0;
    videoHeight = 0;
    boolean known = !remote && readMetadata(local);
    if (!known && !probe(remote ? path : local)) {
      fireError(ERROR_OPEN);
      return false;
    }
    prepared = true;
    position = Math.max(0, options.getInteger("start-position", 0));
    if (mediaController != null) {
      mediaController.setEnabled(true);
    }
    return true;
  }

  private boolean readMetadata(String file) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(file);
      String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      if (d == null) {
        return false;
      }
      duration = Long.parseLong(d);
      String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
      if (w != null && h != null) {
        videoWidth = Integer.parseInt(w);
        videoHeight = Integer.parseInt(h);
      }
      return true;
    } catch (RuntimeException e) {
      return false;
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
        // nothing held
      }
    }
  }

  private boolean probe(String source) {
    try {
      Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
          "format=duration:stream=width,height", "-of", "default=noprint_wrappers=1", source)
          .redirectErrorStream(true).start();
      process.getOutputStream().close();
      boolean found = false;
      try (BufferedReader reader =
          new BufferedReader(new InputStreamReader(process.getInputStream()))) {
        String line;
        while ((line = reader.readLine()) != null) {
          String[] kv = line.split("=", 2);
          if (kv.length < 2 || kv[1].equals("N/A")) {
            continue;
          }
          if (kv[0].equals("duration")) {
            duration = (long) (Double.parseDouble(kv[1]) * 1000);
            found = true;
          } else if (kv[0].equals("width") && videoWidth == 0) {
            videoWidth = Integer.parseInt(kv[1]);
          } else if (kv[0].equals("height") && videoHeight == 0) {
            videoHeight = Integer.parseInt(kv[1]);
          }
        }
      }
      return process.waitFor(10, TimeUnit.SECONDS) && process.exitValue() == 0 && found;
    } catch (Exception e) {
      return false;
    }
  }

  private void scheduleCompletion() {
    handler.removeCallbacks(completion);
    if (playing && duration > 0) {
      long left = (long) ((duration - getCurrentPosition()) / speed);
      handler.postDelayed(completion, Math.max(0, left));
    }
  }

  private void onReachedEnd() {
    if (looping) {
      position = 0;
      startedAt = SystemClock.uptimeMillis();
      scheduleCompletion();
      return;
    }
    position = duration;
    playing = false;
    if (onCompletionListener != null) {
      onCompletionListener.onCompletion();
    }
  }

  private void fireError(int code) {
    playing = false;
    if (onErrorListener != null) {
      onErrorListener.onError(code, null);
    }
  }
}
