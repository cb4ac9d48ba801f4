package com.nortanix.xindongfawu.event

/**
 * 空数据
 */
class EmptyEvent {
}
