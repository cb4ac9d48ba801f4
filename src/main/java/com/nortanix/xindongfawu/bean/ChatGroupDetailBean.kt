/*
 * Holds a chat group's detail as an immutable value: group settings and counts, an optional
 * YdTalkSession, one list of YdAccess entries and three lists of YdUsers entries. Every property,
 * list and list element may be null, so readers must handle null everywhere.
 */
package com.nortanix.xindongfawu.bean

import com.nortanix.base.model.YdTalkSession

/**
 * Equality, hashCode, copy and toString come from these constructor properties. Properties typed
 * Any? have no fixed type, so a caller must check the runtime type before using one.
 */
data class ChatGroupDetailBean(
    val address: String?,
    val avatar: String?,
    val channel: Int?,
    val contactsName: String?,
    val contactsPhone: String?,
    val createTime: String?,
    val creatorId: Any?,
    val customerId: String?,
    val customerName: Any?,
    val dismissedTime: String?,
    val exclusiveAgent: Any?,
    val exclusiveAgentName: Any?,
    val groupName: String?,
    val id: String?,
    val isDismiss: Any?,
    val isMute: Any?,
    val isOvert: Any?,
    val lastTime: String?,
    val packgeTypeName: String?,
    val maxNum: Int?,
    val groupUserCount: Int?,
    val msgText: Any?,
    val packgeType: Any?,
    val leader: Int?,

    val isCompany: Int?,
    val profile: Any?,
    val skillsId: String?,
    val unread_num: Any?,
    val updateTime: Any?,
    val validTimeBegin: String?,
    val validTime: String?,
    val ydTalkSession: YdTalkSession?,
    val ydAccessList: List<YdAccess?>?,
    val ydOrganizationUsersList: List<YdUsers?>?,
    val ydSellUsersList: List<YdUsers?>?,
    val ydUsersList: List<YdUsers?>?
) {
    /**
     * Element type of ydAccessList.
     */
    data class YdAccess(
        val accessNumber: Any?,
        val agentSeat: String?,
        val avatar: String?,
        val id: String?,
        val name: String?,
        val num: Any?,
        val onlineStatus: Any?,
        val realName: String?,
        val skillsId: String?,
        val status: Int?,
        val userName: String?
    )

    /**
     * Element type shared by ydOrganizationUsersList, ydSellUsersList and ydUsersList, so all
     * three hold the same record shape.
     */
    data class YdUsers(
        val avatar: String?,
        val createTime: String?,
        val deteteTime: Any?,
        val groupId: String?,
        val id: String?,
        val isMute: Any?,
        val isQuit: Any?,
        val leader: Int?,
        val nickname: String?,
        val updateTime: Any?,
        val userCard: Any?,
        val userId: String?
    )
}
