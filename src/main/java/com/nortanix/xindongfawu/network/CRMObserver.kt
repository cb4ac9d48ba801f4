/*
 * Handles CRM responses that wrap a nested Response: a respCode of "0000" passes its data to
 * onSuccess, while other codes or a missing result go to onFail. Network errors call onFail, toast
 * a generic message and call onComplete; the optional loading dialog is dismissed after onNext and
 * onError alike.
 */
package com.nortanix.xindongfawu.network

import com.tamsiree.rxkit.view.RxToast
import com.tamsiree.rxui.view.dialog.RxDialogLoading
import com.nortanix.xindongfawu.bean.CrmResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * T is the type of the nested Response's data, not of the whole body.
 */
abstract class CRMObserver<T>(var loading: RxDialogLoading? = null) : Observer<CrmResponse<CrmResponse.Response<T>>> {
    abstract fun onSuccess(t: T?)

    override fun onNext(t: CrmResponse<CrmResponse.Response<T>>) {
        val result = t.result
        // If result is null, onFail is called with no toast.
        if (result != null) {
            // "0000" marks a successful CRM response
            if (result.respCode == "0000") {
                onSuccess(result.data)
            } else {
                // A failing respCode shows a toast and calls onFail.
                RxToast.showToast(result.message)
                onFail(Throwable(result.message))
            }
        } else {
            // This Throwable carries no message.
            onFail(Throwable())
        }

        try {
            loading?.dismiss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    open fun onFail(e: Throwable){ }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        onFail(e)
        RxToast.showToast("网络异常")
        onComplete()
        try {
            loading?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
