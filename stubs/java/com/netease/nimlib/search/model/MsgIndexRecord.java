// Stand-in for the IM SDK com.netease.nimlib (not served): a search hit together with the query and
// the message it points at. There is no SDK message store here, so a subclass (the app's
// MyMsgIndexRecord) supplies the message.
package com.netease.nimlib.search.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgIndexRecord {

    private final NIMIndexRecord record;
    private final String query;

    protected MsgIndexRecord(NIMIndexRecord record, String query) {
        this.record = record;
        this.query = query;
    }

    public abstract IMMessage getMessage();

    /** The keyword that was searched for. */
    public String getQuery() {
        return query;
    }

    public long getTime() {
        return record.getTime();
    }

    public String getContent() {
        return record.getContent();
    }
}
