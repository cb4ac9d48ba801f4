/*
 * Handles BaseResponse emissions from Rx requests: code 200 passes the result to onSuccess, 410
 * sends the user back to login, and any other code toasts the message and calls onFail. The
 * optional loading dialog is dismissed after every onNext or onError.
 */
package com.nortanix.xindongfawu.network

import android.content.Intent
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.view.RxToast
import com.tamsiree.rxui.view.dialog.RxDialogLoading
import com.nortanix.base.AppObject
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.activity.LoginPreActivity
import com.nortanix.xindongfawu.bean.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T>(var loading: RxDialogLoading? = null) : Observer<BaseResponse<T>> {
    abstract fun onSuccess(t: T?)

    override fun onNext(t: BaseResponse<T>) {
        if (t.code == 200) {
            onSuccess(t.result)
        } else if (t.code==410) {
            // Clears the cache and closes every activity first; FLAG_ACTIVITY_NEW_TASK is needed
            // because the login screen is started from the application context.
            AppCache.clear()
            RxActivityTool.finishAllActivity()

            RxToast.showToast(t.message)
            val intent = Intent(AppObject.app, LoginPreActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppObject.app?.startActivity(intent)
        } else{
            RxToast.showToast(t.message)
            onFail(Throwable(t.message))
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
        // onComplete is called by hand because Rx ends a stream with onError instead of
        // onComplete.
        onComplete()
        try {
            loading?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
