// Stand-in for the IM SDK com.netease.nimlib (not served): an image attachment (a file shown as a
// picture).
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {

    public ImageAttachment() {
    }

    public ImageAttachment(String json) {
        super(json);
    }
}
