// Stand-in for the IM SDK com.netease.nimlib (not served): the message that a reply quotes.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MsgThreadOption implements Serializable {

    private String replyMsgIdClient;
    private String replyMsgFromAccount;

    /** Uuid of the quoted message; "" when the message quotes none. */
    public String getReplyMsgIdClient() {
        return replyMsgIdClient == null ? "" : replyMsgIdClient;
    }

    public void setReplyMsgIdClient(String replyMsgIdClient) {
        this.replyMsgIdClient = replyMsgIdClient;
    }

    public void setReplyMsgFromAccount(String replyMsgFromAccount) {
        this.replyMsgFromAccount = replyMsgFromAccount;
    }
}
