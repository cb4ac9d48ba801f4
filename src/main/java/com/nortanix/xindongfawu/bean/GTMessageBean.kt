/*
 * Message with a title and content, plus a nested Payload that repeats both and adds a receiver
 * id.
 */
package com.nortanix.xindongfawu.bean

data class GTMessageBean(
    val content: String?,
    val payload: Payload?,
    val title: String?
) {
    data class Payload(
        val content: String?,
        val receiver_id: String?,
        val title: String?
    )
}
