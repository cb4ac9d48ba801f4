/*
 * Immutable value holder whose fields are all nullable, so absent values are accepted; three are
 * typed Any? and need casts before use.
 */
package com.nortanix.xindongfawu.bean

data class AddGroupBean(
    val avatar: String?,
    val createTime: String?,
    val deteteTime: Any?,
    val groupId: String?,
    val id: String?,
    val isMute: Int?,
    val isQuit: Int?,
    val isVerify: Int?,
    val verifyState: Int?,
    val leader: Int?,
    val nickname: String?,
    val updateTime: Any?,
    val userCard: Any?,
    val userId: String?,
    val verifyRemark: String?
)
