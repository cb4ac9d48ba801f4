/*
 * Callback contract for API results: data, error data, or failure.
 */
package com.nortanix.xindongfawu.network;

public interface MyObserver<T> {

    void onChanged(T t);

    void onErrorData(T t);


    void onError(Throwable e);



}
