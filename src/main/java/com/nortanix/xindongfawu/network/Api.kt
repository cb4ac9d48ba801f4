package com.nortanix.xindongfawu.network

import com.nortanix.xindongfawu.network.api.ApiService
import com.nortanix.xindongfawu.network.api.YFTService

/** With -Dyft.server=<url>, a backend URL keeps its path but goes to that server (ws:// for wss://). */
fun server(url: String): String {
    val host = System.getProperty("yft.server")?.trimEnd('/') ?: return url
    val rest = url.substringAfter("://", "")
    val path = rest.indexOfAny(charArrayOf('/', '?', '#')).let { if (it < 0) "" else rest.substring(it) }
    return (if (url.startsWith("ws")) host.replaceFirst("http", "ws") else host) + path
}

/**
 * @Description 接口请求
 */
object Api : BaseApi() {
    /**
     * Each service is bound to its own base URL, and both are created once, on first access to
     * Api.
     */
    val mRequest: ApiService = RetrofitClient.create(server("https://api.service.example/"), ApiService::class.java)
    val mYFTRequest: YFTService = RetrofitClient.create(server("https://live.service.example"), YFTService::class.java)
}
