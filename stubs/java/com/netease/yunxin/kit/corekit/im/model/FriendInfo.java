// Stand-in for the kit library com.netease.yunxin.kit.corekit (not served): a contact (account id,
// alias, extension text), as ChatUtils.getFriendInfo builds it.
package com.netease.yunxin.kit.corekit.im.model;

import java.io.Serializable;

public class FriendInfo implements Serializable {

    private String account;
    private String alias;
    private String extension;

    public FriendInfo(String account, String alias, String extension) {
        this.account = account;
        this.alias = alias;
        this.extension = extension;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
