/*
 * A mutable pair of a result string and an IMMessageInfo. The constructor sets both, and each
 * getter or setter reads or replaces one field with no checks, so either may be null.
 */
package com.netease.yunxin.kit.chatkit.ui.common;

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

public class ReplyMessage {
    private String result;

    private IMMessageInfo imMessageInfo;

    public ReplyMessage(String result, IMMessageInfo imMessageInfo) {
        this.result = result;
        this.imMessageInfo = imMessageInfo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public IMMessageInfo getImMessageInfo() {
        return imMessageInfo;
    }

    public void setImMessageInfo(IMMessageInfo imMessageInfo) {
        this.imMessageInfo = imMessageInfo;
    }
}
