// Stand-in for RxFFmpeg (not served): one progress report of a running ffmpeg command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
  /** Percent of the input's duration done, 0 when the duration is unknown. */
  public final int progress;
  /** Media time reached, in ms. */
  public final long progressTime;

  public RxFFmpegProgress(int progress, long progressTime) {
    this.progress = progress;
    this.progressTime = progressTime;
  }
}
