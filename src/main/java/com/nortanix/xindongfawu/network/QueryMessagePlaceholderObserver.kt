package com.nortanix.xindongfawu.network

class QueryMessagePlaceholderObserver :BaseObserver<Any>(){
    override fun onSuccess(t: Any?) {

    }
}
