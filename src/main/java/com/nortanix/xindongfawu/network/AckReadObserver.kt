/*
 * Once the observed backend call succeeds, records the message's uuid as read in AppCache.
 */
package com.nortanix.xindongfawu.network

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.nortanix.xindongfawu.AppCache

class AckReadObserver(
    private val message: IMMessage?
) : BaseObserver<Any>(){
    override fun onSuccess(t: Any?) {
        AppCache.setACKRead(message!!.uuid,true)
    }
}
