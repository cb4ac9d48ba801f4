/*
 * Immutable user record in which every field is nullable, and the fields typed Any? accept values
 * of any type.
 */
package com.nortanix.xindongfawu.bean

data class SelectUserBean(
    val androidClientId: String?,
    val avatar: String?,
    val createTime: Any?,
    val customerId: String?,
    val email: Any?,
    val gender: Int?,
    val groupId: Any?,
    val id: String?,
    val iosClientId: String?,
    val isRobot: Int?,
    val mobile: Any?,
    val motto: Any?,
    val nickname: String?,
    val password: Any?,
    val updateTime: Any?,
    val ydGroupMember: Any?
)
