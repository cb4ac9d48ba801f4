// Stand-in for the IM SDK com.netease.nimlib (not served): who may invite, as TeamImpl reports it.
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum {
    All
}
