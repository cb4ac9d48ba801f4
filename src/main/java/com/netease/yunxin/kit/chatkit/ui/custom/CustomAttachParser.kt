package com.netease.yunxin.kit.chatkit.ui.custom

import org.json.JSONObject

/**
 * Packs a custom attachment as {"type": type, "data": data}; a null data is left out.
 */
object CustomAttachParser {
    @JvmStatic
    fun packData(type: Int, data: JSONObject?): String {
        val obj = JSONObject()
        obj.put("type", type)
        if (data != null) {
            obj.put("data", data)
        }
        return obj.toString()
    }
}
