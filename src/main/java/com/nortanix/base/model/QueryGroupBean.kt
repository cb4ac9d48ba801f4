/*
 * Models one chat group record as a serializable data class and converts a YFTQueryGroupBean.Bean
 * into it. Every field is nullable, so a missing backend value arrives as null rather than failing
 * the build. The companion converter copies only the fields the source bean carries and fills the
 * rest with empty strings, zero or null. TeamImpl in this package reads the result.
 */
package com.nortanix.base.model

import java.io.Serializable

data class QueryGroupBean(
    val address: String?,
    val avatar: String?,
    val channel: Int?,
    val contactsName: String?,
    val contactsPhone: String?,
    val createTime: String?,
    val creatorId: String?,
    val customerId: String?,
    val customerName: String?,
    val dismissedTime: String?,
    val exclusiveAgent: String?,
    val exclusiveAgentName: String?,
    val groupName: String?,
    val id: String?,
    val isDismiss: String?,
    val isMute: String?,
    val isOvert: String?,
    val lastTime: String?,
    val maxNum: Int?,
    val msgText: String?,
    val profile: String?,
    val skillsId: String?,
    val skillsId_dictText: String?,
    val unread_num: String?,
    val type: Int?,
    val packgeType: Int?,
    val isMention: Int?,
    val packgeTypeName: String?,
    val ydTalkSession: YdTalkSession?,
    val updateTime: String?,
) : Serializable {
    /**
     * Holds the conversion from the YFT bean shape into this class.
     */
    companion object {

        /**
         * 转换
         */
        fun getQueryGroupBean(bean: YFTQueryGroupBean.Bean): QueryGroupBean {
            // Arguments are positional, so their order must match the constructor; the trailing
            // comments name each parameter. Some fields are mapped across names: msgText feeds
            // both msgText and skillsId_dictText, message_time feeds both lastTime and updateTime,
            // and app_service_id lands in exclusiveAgentName. ydTalkSession and avatar are always
            // null here.
            return QueryGroupBean(
                "",//address
                null,//avatar
                0,//channel
                "",//contactsName
                bean.tel,//contactsPhone
                bean.createTime,//createTime
                "",//creatorId
                bean.customerId,//customerId
                "",//customerName
                "",//dismissedTime
                "",//exclusiveAgent
                bean.app_service_id,//exclusiveAgentName
                bean.groupName,//groupName
                bean.id,//id
                "",//isDismiss
                "",//isMute
                "",//isOvert
                bean.message_time,//lastTime
                0,//maxNum
                bean.msgText,//msgText
                "",//profile
                bean.skillsId,//skillsId
                bean.msgText,//skillsId_dictText
                bean.unread_num,//unread_num
                bean.type,//type
                bean.packgeType,//packgeType
                bean.isMention,//isMention
                bean.packgeTypeName,//packgeTypeName
                null,//ydTalkSession
                bean.message_time//updateTime
            )
        }
    }
}
