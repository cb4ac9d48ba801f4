package com.nortanix.xindongfawu.network

import com.nortanix.xindongfawu.network.api.ApiService
import com.nortanix.xindongfawu.network.api.YFTService

/**
 * @Description 接口请求
 */
object Api : BaseApi() {
    /**
     * Each service is bound to its own base URL, and both are created once, on first access to
     * Api.
     */
    val mRequest: ApiService = Retrofit.create("https://api.service.example/", ApiService::class.java)
    val mYFTRequest: YFTService = Retrofit.create("https://live.service.example", YFTService::class.java)
}
