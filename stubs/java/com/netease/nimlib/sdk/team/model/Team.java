// Stand-in for the IM SDK com.netease.nimlib (not served): a team (group chat), the members that
// the app's TeamImpl implements.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;

/**
 * Declares read-only accessors for a team plus a single setter, setExtension; having no bodies, it
 * leaves every value to the implementing class.
 */
public interface Team {

    String getId();

    String getName();

    String getIcon();

    TeamTypeEnum getType();

    String getCreator();

    int getMemberCount();

    int getMemberLimit();

    String getIntroduce();

    String getAnnouncement();

    VerifyTypeEnum getVerifyType();

    long getCreateTime();

    boolean mute();

    TeamMessageNotifyTypeEnum getMessageNotifyType();

    TeamInviteModeEnum getTeamInviteMode();

    TeamBeInviteModeEnum getTeamBeInviteMode();

    TeamUpdateModeEnum getTeamUpdateMode();

    TeamExtensionUpdateModeEnum getTeamExtensionUpdateMode();

    TeamAllMuteModeEnum getMuteMode();

    String getExtServer();

    String getExtension();

    void setExtension(String extension);

    boolean isAllMute();

    boolean isMyTeam();
}
