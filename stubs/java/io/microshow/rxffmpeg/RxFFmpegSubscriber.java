// Stand-in for RxFFmpeg (not served): subscriber of runCommandRxJava; turns the stream into
// onProgress, onFinish (ffmpeg ended well), onError (with ffmpeg's last message) and onCancel
// (disposed before the end).
package io.microshow.rxffmpeg;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public abstract class RxFFmpegSubscriber implements FlowableSubscriber<RxFFmpegProgress>, Disposable {
  private final AtomicReference<Subscription> upstream = new AtomicReference<>();
  private final AtomicBoolean done = new AtomicBoolean();

  public abstract void onFinish();

  public abstract void onProgress(int progress, long progressTime);

  public abstract void onCancel();

  public abstract void onError(String message);

  @Override
  public final void onSubscribe(Subscription s) {
    if (upstream.compareAndSet(null, s)) {
      s.request(Long.MAX_VALUE);
    } else {
      s.cancel();
    }
  }

  @Override
  public final void onNext(RxFFmpegProgress p) {
    onProgress(p.progress, p.progressTime);
  }

  @Override
  public final void onError(Throwable t) {
    if (done.compareAndSet(false, true)) {
      onError(t.getMessage());
    }
  }

  @Override
  public final void onComplete() {
    if (done.compareAndSet(false, true)) {
      onFinish();
    }
  }

  @Override
  public final void dispose() {
    if (done.compareAndSet(false, true)) {
      Subscription s = upstream.get();
      if (s != null) {
        s.cancel();
      }
      onCancel();
    }
  }

  @Override
  public final boolean isDisposed() {
    return done.get();
  }
}
