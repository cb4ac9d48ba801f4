package com.nortanix.xindongfawu.push

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.bean.GTMessageBean
import com.nortanix.xindongfawu.network.ChatUtils

/**
 * The Getui receiver the manifest registers. It keeps the client id, which MainActivity binds to the
 * user after login, and shows each pushed chat message as a notification.
 */
class PushService : GTIntentService() {

    override fun onReceiveClientId(context: Context, clientid: String) {
        AppCache.clientid = clientid
    }

    /**
     * The payload is the JSON of a GTMessageBean; an unreadable one is logged and dropped.
     */
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        val payload = msg.payload ?: return
        val bean = try {
            Gson().fromJson(String(payload, Charsets.UTF_8), GTMessageBean::class.java)
        } catch (e: JsonParseException) {
            Log.e(TAG, "unreadable push payload", e)
            return
        }
        ChatUtils.notify?.showNotification(bean)
    }

    companion object {
        private const val TAG = "PushService"
    }
}
