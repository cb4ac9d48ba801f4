// Stand-in for the kit library com.netease.yunxin.kit.corekit (not served): an attachment that can
// describe itself in one line of text (used for previews such as a quoted message).
package com.netease.yunxin.kit.corekit.im.model;

public interface AttachmentContent {

    String getContent();
}
