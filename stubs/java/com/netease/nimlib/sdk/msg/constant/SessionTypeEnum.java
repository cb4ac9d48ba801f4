// Stand-in for the IM SDK com.netease.nimlib (not served): session kinds that the app's callers
// name.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
