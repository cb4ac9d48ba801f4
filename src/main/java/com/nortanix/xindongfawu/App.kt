package com.nortanix.xindongfawu

import android.app.Application

import com.nortanix.base.AppObject
import com.nortanix.xindongfawu.network.ChatUtils

/**
 * The Application the manifest names. It hands itself to AppObject, which the caches, the database
 * and the login redirects read, and prepares the notifier the push receiver posts through.
 * The SDKs that need consent (push, X5, WeChat, NIM) are started by MainActivity.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppObject.app = this
        ChatUtils.initNotify(this)
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
