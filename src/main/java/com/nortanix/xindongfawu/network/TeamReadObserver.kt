/*
 * Observer whose success handler discards the response.
 */
package com.nortanix.xindongfawu.network

/**
 *  群消息已读
 */
class TeamReadObserver :BaseObserver<Any>(){
    /**
     * Nothing runs on success, and t goes unused.
     */
    override fun onSuccess(t: Any?) {

    }
}
