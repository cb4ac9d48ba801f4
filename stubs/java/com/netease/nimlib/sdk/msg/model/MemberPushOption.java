// Stand-in for the IM SDK com.netease.nimlib (not served): "force push" to chosen team members;
// ChatUtils turns it into the backend's warnUsers field.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

public class MemberPushOption implements Serializable {

    private boolean forcePush;
    private List<String> forcePushList;

    public boolean isForcePush() {
        return forcePush;
    }

    public void setForcePush(boolean forcePush) {
        this.forcePush = forcePush;
    }

    /** Accounts to push to; null means every member. */
    public List<String> getForcePushList() {
        return forcePushList;
    }
}
