/*
 * Wraps a payload of any type T with a nullable event name.
 */
package com.nortanix.xindongfawu.bean.sokcet

data class SocketBase<T>(
        val content: T,
        val event: String?
)
