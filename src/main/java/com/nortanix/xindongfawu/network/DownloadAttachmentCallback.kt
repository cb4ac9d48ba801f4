package com.nortanix.xindongfawu.network

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.network.download.DownloadEntity

/**
 * @Description  下载文件
 */
class DownloadAttachmentCallback(
    private val callback: FetchCallback<String>?,  //回调
    private val silent: Boolean  //为true时不提示保存结果
) : FetchCallback<DownloadEntity> {
    /**
     * Only status 2 counts as done, and status 0 (a failed download) goes to onFailed. A null
     * entity or a progress status sends nothing to the callback and shows no toast.
     */
    override fun onSuccess(param: DownloadEntity?) {
        // 状态2表示下载完成
        if (param != null && param.status == 2) {
            // The caller gets the saved file path.
            callback?.onSuccess(param.path)
            if (!silent){
                RxToast.showToast("已保存到手机:${param.path}")
            }
        } else if (param?.status == 0) {
            onFailed(0)
        }
    }

    /**
     * A failure toast shows even when silent is true. The code and exception are then passed on
     * unchanged.
     */
    override fun onFailed(code: Int) {
        RxToast.showToast("保存失败")
        callback?.onFailed(code)
    }

    override fun onException(exception: Throwable?) {
        RxToast.showToast("保存失败")
        callback?.onException(exception)
    }

}
