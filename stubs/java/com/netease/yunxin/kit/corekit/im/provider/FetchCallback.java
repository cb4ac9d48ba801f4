// Stand-in for the kit library com.netease.yunxin.kit.corekit (not served): result of an
// asynchronous call.
package com.netease.yunxin.kit.corekit.im.provider;

public interface FetchCallback<T> {

    void onSuccess(T param);

    /** code: an error code of the call (the app's callers use 0 when there is none). */
    void onFailed(int code);

    void onException(Throwable exception);
}
