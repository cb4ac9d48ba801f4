package com.nortanix.xindongfawu.bean

/**
 * A page of group members as returned by ydGroupMemberList.
 */
data class ChatSettingUserBean(
    val current: Int,
    val pages: Int,
    val records: List<Record>?,
    val size: Int,
    val total: Int
) {
    data class Record(
        val avatar: String?,
        val groupId: String?,
        val id: String?,
        val nickname: String?,
        val userId: String?
    )
}
