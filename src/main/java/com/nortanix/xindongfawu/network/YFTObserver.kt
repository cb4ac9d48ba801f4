/*
 * Adapts RxJava callbacks for YFTResponse streams by branching on the response code. A 200 passes
 * the data to onSuccess, a 410 forces re-login, and any other code shows a toast and calls onFail.
 * onError shows a data or network toast and calls onFail. Both paths dismiss the optional loading
 * dialog last.
 */
package com.nortanix.xindongfawu.network

import android.content.Intent

import com.google.gson.JsonSyntaxException
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.view.RxToast
import com.tamsiree.rxui.view.dialog.RxDialogLoading
import com.nortanix.base.AppObject
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.activity.LoginPreActivity
import com.nortanix.xindongfawu.bean.YFTResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class YFTObserver<T> : Observer<YFTResponse<T>> {

    var loading: RxDialogLoading? = null

    constructor(loading: RxDialogLoading? = null) {
        this.loading = loading
    }


    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: YFTResponse<T>) {
        when (t.code) {
            200 -> onSuccess(t.data)
            // 登录失效：清除缓存并回到登录页
            410 -> {
                AppCache.clear()
                RxActivityTool.finishAllActivity()
                RxToast.showToast(t.msg)
                // A 410 calls neither onSuccess nor onFail. The activity is started from the
                // application context rather than an Activity, which is why NEW_TASK is required.
                val intent = Intent(AppObject.app, LoginPreActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppObject.app?.startActivity(intent)
            }
            else -> {
                RxToast.showToast(t.msg)
                onFail(Throwable(t.msg))
            }
        }
        try {
            loading?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {
        if (e is JsonSyntaxException) {
            RxToast.showToast("数据异常")
        } else {
            RxToast.showToast("网络异常")
        }
        onFail(e)
        // RxJava never calls onComplete after onError, so it is called here for subclasses that
        // override it.
        onComplete()
        try {
            loading?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onComplete() {
    }

    abstract fun onSuccess(t: T?)

    open fun onFail(e: Throwable) {

    }

}
