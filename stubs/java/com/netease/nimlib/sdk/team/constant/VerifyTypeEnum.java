// Stand-in for the IM SDK com.netease.nimlib (not served): join verification mode, as TeamImpl
// reports it.
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free
}
