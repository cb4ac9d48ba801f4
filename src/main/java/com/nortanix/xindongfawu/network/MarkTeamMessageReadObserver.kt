package com.nortanix.xindongfawu.network

/**
 *  群消息已读
 */
class MarkTeamMessageReadObserver :BaseObserver<Any>(){
    override fun onSuccess(t: Any?) {

    }
}
