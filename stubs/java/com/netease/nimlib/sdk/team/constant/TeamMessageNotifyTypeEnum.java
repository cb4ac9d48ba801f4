// Stand-in for the IM SDK com.netease.nimlib (not served): team message notify mode, as TeamImpl
// reports it.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All
}
