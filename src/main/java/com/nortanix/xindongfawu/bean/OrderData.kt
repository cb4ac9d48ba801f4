/*
 * Mutable order record whose type is set at construction; the other fields start empty, false or
 * zero.
 */
package com.nortanix.xindongfawu.bean

/**
 * 订单数据
 */
class OrderData(var type: Int) {
    var hasNext = false
    var status = 0
    var id = ""
    var title = ""
    var content = ""
    var fileUrl = ""
    var fileName = ""
    var fileType = ""
}
