// Stand-in for the IM SDK com.netease.nimlib (not served): message kinds that the app's callers
// name.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, file, tip, notification, appCustom, qiyuCustom
}
