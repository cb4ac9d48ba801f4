// Stand-in for the IM SDK com.netease.nimlib (not served): member role, as the app's TeamMember
// classes report it.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal
}
