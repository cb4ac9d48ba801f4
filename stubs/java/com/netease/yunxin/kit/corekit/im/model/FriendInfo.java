// Stand-in for the kit library com.netease.yunxin.kit.corekit (not served): a contact (account id,
// alias, extension text), as ChatUtils.getFriendInfo builds it. Nothing reads one back, so it keeps
// nothing.
package com.netease.yunxin.kit.corekit.im.model;

import java.io.Serializable;

public class FriendInfo implements Serializable {

    public FriendInfo(String account, String alias, String extension) {
    }
}
