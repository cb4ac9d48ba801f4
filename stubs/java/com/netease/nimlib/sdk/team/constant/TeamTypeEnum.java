// Stand-in for the IM SDK com.netease.nimlib (not served): team kind, as TeamImpl reports it.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal
}
