// Stand-in for the kit library com.netease.yunxin.kit.chatkit (not served): a message as the chat
// list shows it, with the user who sent it.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.io.Serializable;

public class IMMessageInfo implements Serializable {

    private final IMMessage message;
    private UserInfo fromUser;

    public IMMessageInfo(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }
}
