/*
 * Holds one group-list result: a nullable list of group entries plus an integer status. Every
 * field in both classes is nullable.
 */
package com.nortanix.base.model

data class YFTQueryGroupBean(
    val list: List<Bean>?,
    val status: Int?
) {
    /**
     * One group conversation entry. unread_num is kept as text, while status, type, packgeType and
     * isMention are integers.
     */
    data class Bean(
        val createTime: String?,
        val customerId: String?,
        val groupName: String?,//群名
        val id: String?,
        val message: String?,// 群消息
        val msgText: String?,// 群消息介绍
        val message_time: String?,
        val nickname: String?,
        val skillsId: String?,
        val skillsId_dictText: String?,
        val status: Int?,//会话是否有效
        val tel: String?,//手机号
        val type: Int?,
        val packgeType: Int?,
        val isMention: Int?,// 是否有@消息
        val packgeTypeName: String?,
        val unread_num: String?,
        val app_service_id: String?
    )
}
