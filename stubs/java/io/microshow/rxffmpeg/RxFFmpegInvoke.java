// Stand-in for RxFFmpeg (not served): hands the command to Debian's ffmpeg program instead of the
// bundled native library. The work runs on the io scheduler and is reported on the main thread:
// progress parsed from ffmpeg's "time=" lines against the input's "Duration:", then completion on
// exit code 0 or an error carrying ffmpeg's last message. Cancelling kills the process.
package io.microshow.rxffmpeg;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the ffmpeg program found on the path as a child process, not the library's native code, and
 * offers only runCommandRxJava. A leading "ffmpeg" word in the command is dropped, since library
 * commands start with it.
 */
public class RxFFmpegInvoke {
  private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
  private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
  private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

  public static RxFFmpegInvoke getInstance() {
    return INSTANCE;
  }

  public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
    return Flowable.<RxFFmpegProgress>create(emitter -> run(command, emitter),
            BackpressureStrategy.LATEST)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  private void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) throws IOException {
    List<String> args = new ArrayList<>(Arrays.asList(command));
    if (!args.isEmpty() && args.get(0).equals("ffmpeg")) {
      args.remove(0);
    }
    args.addAll(0, Arrays.asList("ffmpeg", "-nostdin", "-hide_banner"));
    Process process = new ProcessBuilder(args)
        .redirectOutput(ProcessBuilder.Redirect.DISCARD)
        .start();
    emitter.setCancellable(process::destroy);
    process.getOutputStream().close();

    long durationMs = 0;
    String lastLine = "";
    StringBuilder line = new StringBuilder();
    try (Reader err = new InputStreamReader(process.getErrorStream())) {
      int c;
      while ((c = err.read()) != -1) {
        if (c != '\r' && c != '\n') {
          line.append((char) c);
          continue;
        }
        if (line.length() == 0) {
          continue;
        }
        String text = line.toString();
        line.setLength(0);
        lastLine = text;
        Matcher d = DURATION.matcher(text);
        if (durationMs == 0 && d.find()) {
          durationMs = toMillis(d);
        }
        Matcher t = TIME.matcher(text);
        if (t.find()) {
          long timeMs = toMillis(t);
          int percent = durationMs > 0 ? (int) Math.min(100, timeMs * 100 / durationMs) : 0;
          emitter.onNext(new RxFFmpegProgress(percent, timeMs));
        }
      }
    }
    if (line.length() > 0) {
      lastLine = line.toString();
    }
    int exit;
    try {
      exit = process.waitFor();
    } catch (InterruptedException e) {
      process.destroy();
      return;
    }
    if (emitter.isCancelled()) {
      return;
    }
    if (exit == 0) {
      emitter.onNext(new RxFFmpegProgress(100, durationMs));
      emitter.onComplete();
    } else {
      emitter.onError(new IOException(lastLine.isEmpty() ? "ffmpeg exit code " + exit : lastLine));
    }
  }

  private static long toMillis(Matcher m) {
    return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
        + (long) (Double.parseDouble(m.group(3)) * 1000);
  }
}
