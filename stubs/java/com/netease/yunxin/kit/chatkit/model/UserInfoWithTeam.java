// Stand-in for the kit library com.netease.yunxin.kit.chatkit (not served): a team member with the
// user's details, as QueryTeamMemberObserver builds it. Nothing reads one back, so it keeps
// nothing.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class UserInfoWithTeam {

    public UserInfoWithTeam(UserInfo userInfo, TeamMember teamMember) {
    }
}
