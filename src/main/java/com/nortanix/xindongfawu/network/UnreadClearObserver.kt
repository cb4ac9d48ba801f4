/*
 * Observer that takes no action when its request succeeds.
 */
package com.nortanix.xindongfawu.network

class UnreadClearObserver :BaseObserver<Any>(){
    /**
     * The response, which may be null, is ignored.
     */
    override fun onSuccess(t: Any?) {

    }
}
