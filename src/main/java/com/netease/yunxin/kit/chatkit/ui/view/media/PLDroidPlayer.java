/*
 * Wraps a PLDroid video view in a layout that plays a local or remote video, shows elapsed and
 * total time, and drives a progress bar that hides itself. Callers pass a message or path to
 * handlePlay, which sets the source and calls playVideo. The player's info, completion and error
 * listeners then update playState and the on-screen controls. A runnable that reposts itself
 * refreshes the elapsed time once a second while the view reports playing, and a three-second
 * countdown hides the bar. The host forwards onResume, onPause and onDestroy to resume, pause and
 * stop playback.
 */
package com.netease.yunxin.kit.chatkit.ui.view.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatPlDroidPlayerViewBinding;
import com.netease.yunxin.kit.common.utils.TimeUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

public class PLDroidPlayer extends ConstraintLayout {

  private static final String TAG = "SimpleVideoPlayer";
  /**
   * Source handed to setVideoPath; playVideo returns early while it is null, so the play button
   * does nothing before handlePlay runs.
   */
  private String videoFilePath;
  private MediaController mMediaController;
  ChatPlDroidPlayerViewBinding binding;

  /**
   * Kept apart from the view's own playing flag; the hide countdown reads it and hides the bar
   * only in playing or stop, so a paused video keeps its controls.
   */
  public enum PlayState {
    playing,
    stop,
    pause
  }

  private final Runnable timeRunnable =
      new Runnable() {
        @Override
        public void run() {
          // The loop stops rescheduling as soon as the view is not playing, so pause, stop or
          // completion also end it.
          if (binding.videoView2.isPlaying()) {
            int current = (int) binding.videoView2.getCurrentPosition();
            // Negative positions are clamped to zero so the label and bar never show a negative
            // time.
            current = current < 0 ? 0 : current;
            int seconds = (int) TimeUtils.getSecondsByMilliseconds(current);
            binding.videoProgressTime.setText(formatTime(seconds));
            // Progress is written in whole seconds, the same unit updateTime uses for the bar's
            // max.
            binding.videoProgress.setProgress(seconds);
            binding.videoPlay.setVisibility(View.GONE);
            Log.e("timeRunnable", "seconds=" + formatTime(seconds));
            postDelayed(this, 1000);
          }
        }
      };

  private CountDownTimer actionsCountDown;

  /**
   * Starts as stop, so a hide timer that fires before playback begins still hides the bar.
   */
  private PlayState playState = PlayState.stop;

  public PLDroidPlayer(Context context) {
    this(context, null);
  }

  public PLDroidPlayer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PLDroidPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /** 初始化View */
  void init() {
    // Inflates the layout into this view, so every binding field exists before the options and
    // listeners below use them.
    binding = ChatPlDroidPlayerViewBinding.inflate(LayoutInflater.from(getContext()), this);
    // AVOptions对象用于对播放器进行配置
    AVOptions options = new AVOptions();
    // the unit of timeout is ms
    options.setInteger("timeout", 10 * 1000);
    // These are option keys read by the player library; all must be set on the object before
    // setAVOptions below applies it.
    options.setInteger("accurate-seek", 1);
    options.setInteger("mediacodec", 1);
    options.setInteger("live-streaming", 0);
    options.setInteger("log-level", -1);
    options.setInteger("cache-buffer-duration", 100);
    options.setInteger("cache-buffer-duration-speed-adjust", 0);
    options.setString("cache-dir", Config.DEFAULT_CACHE_DIR);
    options.setInteger("cache-filename_encode", 0);
    options.setInteger("video-data-callback", 1);
    options.setInteger("audio-data-callback", 1);
    options.setInteger("start-position", 0);
    binding.videoView2.setAVOptions(options);
    binding.videoPlay.setOnClickListener(
        v -> {
          playVideo();
        });

    // Clicks on the root are only logged and change no state.
    binding
        .getRoot()
        .setOnClickListener(
            view ->
                ALog.d(
                    TAG,
                    "surface click -->> " + playState));
    setMediaPlayerListener();
    binding.videoView2.setLooping(false);
    mMediaController = new MediaController((getContext()), true, false);
    // The controller's speed buttons are routed to the listener below, which sets the speed
    // directly on the view.
    mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
    binding.videoView2.setMediaController(mMediaController);
  }

  /**
   * Listener fields are initialized after super() returns and before the constructor calls init,
   * so they are non-null when init registers them.
   */
  private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener =
      new MediaController.OnClickSpeedAdjustListener() {

        @Override
        public void onClickNormal() {
          // Each button passes a fixed speed value to setPlaySpeed as given.
          binding.videoView2.setPlaySpeed(0X10001);
        }

        @Override
        public void onClickFaster() {
          binding.videoView2.setPlaySpeed(0X20001);
        }

        @Override
        public void onClickSlower() {
          binding.videoView2.setPlaySpeed(0X10002);
        }
      };

  private PLOnSeekCompleteListener mOnSeekFrameListener =
      new PLOnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
          Log.i(
              TAG,
              "onSeekComplete: current time=" + binding.videoView2.getCurrentPosition());
        }
      };

  /** 播放出错 */
  private PLOnErrorListener mOnErrorListener =
      new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode, Object extra) {
          Log.e(TAG, "Error happened, errorCode = " + errorCode);
          // Codes -5, -4 and -2 are swallowed and reported handled; -3 is logged and reported
          // unhandled by returning false; any other code hands the video to an external viewer.
          switch (errorCode) {
            case -5:
            case -4:
            case -2:
              break;
            case -3:
              Log.e(TAG, "IO Error!");
              return false;
            default:
              // 其它错误交给系统播放器打开
              try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(videoFilePath.contains("://") ? videoFilePath : "file://" + videoFilePath), "video/3gp");
                getContext().startActivity(intent);
              } catch (Exception e) {
              }
              break;
          }
          return true;
        }
      };

  /** 视频播放完成，刷新一下显示 */
  private PLOnCompletionListener mOnCompletionListener =
      new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
          Log.i(TAG, "Play Completed !");
          // Returns the view to its start state: play icon shown, bar and elapsed time at zero,
          // controls kept visible with no hide timer, and the tick loop cancelled.
          mMediaController.refreshProgress();
          binding.videoPlay.setVisibility(View.VISIBLE);
          binding.videoProgress.setProgress(0);
          playerProgressAutoHide(false);
          playState = PlayState.stop;
          binding.videoProgressTime.setText(formatTime(0));
          removeCallbacks(timeRunnable);
        }
      };

  private PLOnBufferingUpdateListener mOnBufferingUpdateListener =
      new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
          Log.i(TAG, "onBufferingUpdate: " + percent);
        }
      };

  private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener =
      new PLOnVideoSizeChangedListener() {
        public void onVideoSizeChanged(int width, int height) {
          {
            // Refreshes the total time here as well as on info, so the bar max is set once the
            // duration is known.
            updateTime();
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
          }
        }
      };

  private PLOnInfoListener mOnInfoListener =
      new PLOnInfoListener() {

        @Override
        public void onInfo(int what, int extra, Object obj) {
          Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
          // Only what == 3 is handled: the total time is refreshed, state becomes playing and the
          // tick loop restarts; removing it first keeps a single copy queued.
          switch (what) {
            case 3:
              updateTime();
              playState = PlayState.playing;
              initVideoSize();
              // 起一个计时器,每秒更新一下进度条
              removeCallbacks(timeRunnable);
              postDelayed(timeRunnable, 100);
              break;
          }
        }
      };

  private void initVideoSize() {}

  private void updateTime() {
    // The bar max is the duration in seconds, matching the progress the tick loop writes, so the
    // bar fills at the end of playback.
    long duration = binding.videoView2.getDuration();
    int seconds = (int) TimeUtils.getSecondsByMilliseconds(duration);
    binding.videoProgress.setMax(seconds);
    binding.videoTotalTime.setText(formatTime(seconds));
  }

  /** 外部调用播放地址 */
  public void handlePlay(IMMessage message) {
    // The cast expects a video attachment; a local path is preferred and the remote URL is used
    // when the path is empty.
    VideoAttachment attachment = (VideoAttachment) message.getAttachment();
    videoFilePath =
        TextUtils.isEmpty(attachment.getPath())
            ? attachment.getUrl()
            : attachment.getPath();
    binding.videoProgress.setIndeterminate(false);
    binding.videoView2.setVideoPath(videoFilePath);

    // 开始播放
    playVideo();
  }

  /** 外部调用播放地址 */
  public void handlePlay(String videoFilePath) {
    this.videoFilePath = videoFilePath;
    // Same as the message overload, but the caller supplies the path directly.
    binding.videoProgress.setIndeterminate(false);
    binding.videoView2.setVideoPath(this.videoFilePath);

    // 开始播放
    playVideo();
  }

  /**
   * Serves as a toggle for the play button: a playing video is stopped, otherwise it starts. The
   * tick loop is posted by the info listener, not here.
   */
  private void playVideo() {
    // 没视频文件先返回
    if (videoFilePath == null) {
      ALog.e(TAG, "playVideo -->> videoFilePath is null");
      return;
    }

    ALog.d(
        TAG,
        "playVideo path:" + videoFilePath);

    // 隐藏播放图标
    binding.videoPlay.setVisibility(View.GONE);
    // 开始播放，此时自动隐藏进度条 3 秒
    playerProgressAutoHide(true);
    if (binding.videoView2.isPlaying()) {
      playState = PlayState.stop;
      binding.videoView2.stop();
    } else {
      playState = PlayState.playing;
      // 开始播放
      binding.videoView2.start();
    }
  }

  private void resumeVideo() {
    binding.videoPlay.setVisibility(View.GONE);
    // Unlike playVideo, this posts the tick loop itself, and only when the view is not already
    // playing, so resuming a playing video queues no extra runnable.
    if (!binding.videoView2.isPlaying()) {
      binding.videoView2.start();
      playState = PlayState.playing;
      // 起一个计时器,每秒更新一下进度条
      postDelayed(timeRunnable, 100);
    }
  }

  private void pauseVideo() {
    binding.videoPlay.setVisibility(View.VISIBLE);
    // The hide timer restarts, but state is set to pause well before its 3 s run out, so the bar
    // stays visible while paused.
    playerProgressAutoHide(true);
    binding.videoView2.pause();
    playState = PlayState.pause;
    removeCallbacks(timeRunnable);
  }

  private void setMediaPlayerListener() {
    binding.videoView2.setOnInfoListener(mOnInfoListener);
    binding.videoView2.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
    binding.videoView2.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
    binding.videoView2.setOnCompletionListener(mOnCompletionListener);
    binding.videoView2.setOnErrorListener(mOnErrorListener);
    binding.videoView2.setOnSeekCompleteListener(mOnSeekFrameListener);
  }

  // 底部进度栏 3 秒后自动隐藏
  private void playerProgressAutoHide(boolean isPlayer) {
    // The bar is shown, and any earlier countdown is cancelled so only one hide timer runs.
    // Passing false keeps it shown.
    binding.videoProgressLayout.setVisibility(View.VISIBLE);
    if (actionsCountDown != null) {
      actionsCountDown.cancel();
    }
    if (isPlayer) {
      initCountDownTimer(3000);
    }
  }

  /**
   * Only onFinish acts; the one-second ticks are ignored.
   */
  private void initCountDownTimer(long time) {
    actionsCountDown =
        new CountDownTimer(time, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {}

          @Override
          public void onFinish() {
            // Reads playState when the timer ends, not when it started, so a pause in between
            // keeps the bar shown.
            if (playState == PlayState.playing || playState == PlayState.stop) {
              binding.videoProgressLayout.setVisibility(View.GONE);
            }
          }
        };
    actionsCountDown.start();
  }

  /** 生命周期管理 */
  public void onResume() {
    resumeVideo();
  }

  public void onPause() {
    pauseVideo();
  }

  public void onDestroy() {
    // Stops playback in the view.
    binding.videoView2.stopPlayback();
  }

  /** 格式化时间 */
  @SuppressLint("DefaultLocale")
  private String formatTime(int time) {
    // The input is in seconds; for example 75 gives min 1 and sec 15, laid out by the string
    // resource.
    int min = time / 60;
    int sec = time % 60;
    return getContext().getString(R.string.chat_message_video_time, min, sec);
  }
}
