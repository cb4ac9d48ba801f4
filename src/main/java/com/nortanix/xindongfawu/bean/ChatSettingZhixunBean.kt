/*
 * Holds one page of results: current page, page size, page count, total count and the list of
 * Records. Fields typed Any accept any value type.
 */
package com.nortanix.xindongfawu.bean

data class ChatSettingZhixunBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * One listed entry: name, skillsId and status must be present, while avatar, id, realName and
     * userName may be null.
     */
    data class Record(
        val accessNumber: Any,
        val agentSeat: Any,
        val avatar: String?,
        val id: String?,
        val name: String,
        val num: Any,
        val onlineStatus: Any,
        val realName: String?,
        val skillsId: String,
        val status: Int,
        val userName: String?
    )
}
