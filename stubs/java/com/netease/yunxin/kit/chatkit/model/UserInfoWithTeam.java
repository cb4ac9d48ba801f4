// Stand-in for the kit library com.netease.yunxin.kit.chatkit (not served): a team member with the
// user's details.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class UserInfoWithTeam {

    private final UserInfo userInfo;
    private final TeamMember teamMember;

    public UserInfoWithTeam(UserInfo userInfo, TeamMember teamMember) {
        this.userInfo = userInfo;
        this.teamMember = teamMember;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public TeamMember getTeamMember() {
        return teamMember;
    }
}
