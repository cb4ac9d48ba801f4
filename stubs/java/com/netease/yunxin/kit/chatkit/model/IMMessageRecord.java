// Stand-in for the kit library com.netease.yunxin.kit.chatkit (not served): a search hit as the
// search list shows it, with the user who sent the message.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.search.model.MsgIndexRecord;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class IMMessageRecord {

    private final MsgIndexRecord indexRecord;
    private UserInfo fromUser;

    public IMMessageRecord(MsgIndexRecord indexRecord) {
        this.indexRecord = indexRecord;
    }

    public MsgIndexRecord getIndexRecord() {
        return indexRecord;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }
}
