// Stand-in for the IM SDK com.netease.nimlib (not served): send states that the app's callers set
// and read.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail
}
