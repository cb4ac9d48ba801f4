// Stand-in for the IM SDK com.netease.nimlib (not served): invitee consent mode, as TeamImpl
// reports it.
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    NoAuth
}
