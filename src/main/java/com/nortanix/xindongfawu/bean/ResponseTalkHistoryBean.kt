/*
 * Paged chat history response where only the timestamp and records take part in data-class
 * equality, not the counters in the body.
 */
package com.nortanix.xindongfawu.bean

data class ResponseTalkHistoryBean(
    val timestamp: Long,
    var records: ArrayList<TalkHistoryBean>
) {
    var pages = 0
    var size = 0
    var total = 0
    var id = ""
    var current = 1
    var countId = ""
}
