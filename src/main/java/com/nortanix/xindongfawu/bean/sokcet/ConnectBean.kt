/*
 * Holds two nullable integers named ping_interval and ping_timeout.
 */
package com.nortanix.xindongfawu.bean.sokcet

data class ConnectBean(
        val ping_interval: Int?,
        val ping_timeout: Int?
)
