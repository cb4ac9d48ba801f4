// Stand-in for the IM SDK com.netease.nimlib (not served): direction of a message seen from this
// device.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
