// Stand-in for the IM SDK com.netease.nimlib (not served): a member of a team, the members that the
// app's YdTeamMember classes implement.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.Map;

public interface TeamMember {

    String getTid();

    String getAccount();

    TeamMemberType getType();

    String getTeamNick();

    Map<String, Object> getExtension();

    long getJoinTime();

    String getInvitorAccid();

    boolean isInTeam();

    boolean isMute();
}
