// Stand-in for the IM SDK com.netease.nimlib (not served): transfer state of an attachment (def:
// not transferred yet).
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
