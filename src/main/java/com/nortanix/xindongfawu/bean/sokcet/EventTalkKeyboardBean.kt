/*
 * Holds nullable ping_interval and ping_timeout integers, shaped exactly like ConnectBean.
 */
package com.nortanix.xindongfawu.bean.sokcet

data class EventTalkKeyboardBean(
        val ping_interval: Int?,
        val ping_timeout: Int?
)
