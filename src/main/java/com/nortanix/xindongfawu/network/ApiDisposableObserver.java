/*
 * A base RxJava observer for API calls that unwraps each BaseResponse. A successful response, or
 * one with code 402, goes to onResult, and any other code becomes a ResponseThrowable passed to
 * onError. The observer holds its upstream Disposable, so callers can dispose it. When it
 * subscribes it checks connectivity and calls onComplete if the device is offline.
 */
package com.nortanix.xindongfawu.network;

import com.nortanix.xindongfawu.App;
import com.nortanix.xindongfawu.bean.BaseResponse;
import com.nortanix.xindongfawu.utils.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ApiDisposableObserver<T extends BaseResponse> implements Observer<T>, Disposable {


    /**
     * Set once in onSubscribe. The DISPOSED marker stored here is what isDisposed checks.
     */
    final AtomicReference<Disposable> upstream = new AtomicReference();

    private boolean showToast = true;


    /**
     * The flag is copied into each ResponseThrowable this observer creates. The method returns
     * this so it can be chained after construction.
     */
    public ApiDisposableObserver showToast(boolean ifShowToast) {
        this.showToast = ifShowToast;
        return this;
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce refuses a second Disposable, so onStart runs at most once per observer.
        if (EndConsumerHelper.setOnce(this.upstream, d, this.getClass())) {
            onStart();
        }
    }

    public void onStart() {
        // When offline, only onComplete is called. The subscription itself is not disposed here.
        if (!NetworkUtil.INSTANCE.isNetworkAvailable(App.Companion.getInstance())) {
            onComplete();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {

        if (t != null) {
            if (t instanceof BaseResponse) {
                // Code 402 is delivered to onResult as if it were a success.
                if (t.isSuccess() || t.getCode() == 402) {
                    onResult(t);
                } else { //其他错误行为
                    onError(new ResponseThrowable(t.getCode(), t.getMessage(), showToast));
                }
            }
        } else {
            // A null response is reported as code -1.
            onError(new ResponseThrowable(-1, "unknown response", showToast));
        }

    }

    public abstract void onResult(T t);

}
