/*
 * Adapts a QueryGroupBean to the NIM SDK Team interface, so a backend group record can be passed
 * where the SDK expects a team. Only the id, name, icon, member limit, creation time and mute flag
 * come from the bean. Every other getter returns a fixed value, such as Normal type, Free
 * verification, zero members, empty strings and all-mute off. Nulls in the bean become "" or 0, so
 * callers get non-null values.
 */
package com.nortanix.base.model

import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.nortanix.base.DateFormatUtils
import java.io.Serializable

/**
 *  数据转换
 */
class TeamImpl(val bean: QueryGroupBean) : Team, Serializable {
    override fun getId(): String {
        return bean.id ?: ""
    }

    override fun getName(): String {
        return bean.groupName ?: ""
    }

    /**
     * When the bean has no avatar, the icon falls back to a fixed default group image URL wrapped
     * by server().
     */
    override fun getIcon(): String {
        return bean.avatar
            ?: com.nortanix.xindongfawu.network.server("https://cdn.example/static/group_icon.jpg")
    }

    override fun getType(): TeamTypeEnum {
        return TeamTypeEnum.Normal
    }

    override fun getCreator(): String {
        return ""
    }

    /**
     * Always reports zero members, whatever the bean holds.
     */
    override fun getMemberCount(): Int {
        return 0
    }

    /**
     * A null maxNum gives 0, which is also what the YFT converter stores.
     */
    override fun getMemberLimit(): Int {
        return bean.maxNum ?: 0
    }

    override fun getIntroduce(): String {
        return ""
    }

    override fun getAnnouncement(): String {
        return ""
    }

    override fun getVerifyType(): VerifyTypeEnum {
        return VerifyTypeEnum.Free
    }

    /**
     * Converts the createTime text into the Long the interface needs, through
     * DateFormatUtils.getTime.
     */
    override fun getCreateTime(): Long {
        return DateFormatUtils.getTime(bean.createTime)
    }

    /**
     * Only the exact string "1" counts as muted; null or any other text gives false.
     */
    override fun mute(): Boolean {
        return bean.isMute == "1"
    }

    override fun getMessageNotifyType(): TeamMessageNotifyTypeEnum {
        return TeamMessageNotifyTypeEnum.All
    }

    override fun getTeamInviteMode(): TeamInviteModeEnum {
        return TeamInviteModeEnum.All
    }

    override fun getTeamBeInviteMode(): TeamBeInviteModeEnum {
        return TeamBeInviteModeEnum.NoAuth
    }

    override fun getTeamUpdateMode(): TeamUpdateModeEnum {
        return TeamUpdateModeEnum.All
    }

    override fun getTeamExtensionUpdateMode(): TeamExtensionUpdateModeEnum {
        return TeamExtensionUpdateModeEnum.All
    }

    override fun getMuteMode(): TeamAllMuteModeEnum {
        return TeamAllMuteModeEnum.Cancel
    }

    override fun getExtServer(): String {
        return ""
    }

    override fun getExtension(): String {
        return ""
    }

    /**
     * The value is discarded, so getExtension keeps returning an empty string.
     */
    override fun setExtension(extension: String?) {

    }

    override fun isAllMute(): Boolean {
        return false
    }

    override fun isMyTeam(): Boolean {
        return false
    }
}
