/*
 * Pairs a group id with a payload of type T, both fixed when built.
 */
package com.nortanix.xindongfawu.event

/**
 * WebSocket事件
 */
class WebSocketEvent<T> {
    val groupId: String
    val content: T

    constructor(groupId: String, content: T) {
        this.groupId = groupId
        this.content = content
    }

}
