/*
 * Describes one chat session between userId and receiverId. Flags such as isTop, isDisturb and
 * isRobot are nullable integers, and Serializable allows Java serialization.
 */
package com.nortanix.base.model

import java.io.Serializable

data class YdTalkSession(
        val createTime: String?,
        val id: String?,
        val isDelete: Int?,
        val isDisturb: Int?,
        val isRobot: Int?,
        val isInSala: Int?,
        val isTop: Int?,
        val receiverId: String?,
        val talkType: Int?,
        val updateTime: String?,
        val userId: String?) : Serializable {

}
