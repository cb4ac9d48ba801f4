/*
 * Presents one organization user from a group detail reply as an SDK TeamMember. Account and nick
 * come from the user, with empty strings for null. The member is always Normal and in the team,
 * with join time 0 and an empty extension. Its invitor is the group creator from bean.
 */
package com.nortanix.xindongfawu.network

import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import com.nortanix.base.model.QueryGroupBean
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean

class YdOrganizationUserTeamMember(
    private val users: ChatGroupDetailBean.YdUsers?,
    private val bean: QueryGroupBean?,
) : TeamMember {
    override fun getTid(): String {
        return users?.userId ?: ""
    }

    override fun getAccount(): String {
        return users?.userId ?: ""
    }

    override fun getType(): TeamMemberType {
        return TeamMemberType.Normal
    }

    override fun getTeamNick(): String {
        return users?.nickname ?: ""
    }

    override fun getExtension(): MutableMap<String, Any> {

        return mutableMapOf()
    }

    override fun getJoinTime(): Long {
        return 0
    }

    override fun getInvitorAccid(): String {
        return bean?.creatorId ?: ""
    }

    override fun isInTeam(): Boolean {
        return true
    }

    override fun isMute(): Boolean {
        // The flag is turned into text and parsed, so 1, 1.0 or "1" mean muted; null, unparsable
        // or any other number means not muted.
        return users?.isMute?.toString()?.toDoubleOrNull() == 1.0
    }
}
