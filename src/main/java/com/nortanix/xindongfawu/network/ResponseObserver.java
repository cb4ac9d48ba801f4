/*
 * Makes both error callbacks do nothing, so subclasses need to implement only onChanged.
 */
package com.nortanix.xindongfawu.network;

public abstract class ResponseObserver<T> implements MyObserver<T>{

    @Override
    public void onError(Throwable e) {
    }
    @Override
    public void onErrorData(T t) {
    }
}
