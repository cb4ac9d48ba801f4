// Stand-in for the IM SDK com.netease.nimlib (not served): team-wide mute mode, as TeamImpl reports
// it.
package com.netease.nimlib.sdk.team.constant;

public enum TeamAllMuteModeEnum {
    Cancel,
    MuteALL
}
