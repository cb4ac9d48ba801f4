// Stand-in for the IM SDK com.netease.nimlib (not served): the part of a message that identifies
// it.
package com.netease.nimlib.sdk.msg.model;

public interface NIMMessage {

    String getUuid();
}
