// Stand-in for the IM SDK com.netease.nimlib (not served): what a message carries besides text.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    /** The attachment as JSON; send = true leaves out what only this device can use. */
    String toJson(boolean send);
}
