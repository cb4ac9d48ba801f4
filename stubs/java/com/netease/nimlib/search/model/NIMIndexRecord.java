// Stand-in for the IM SDK com.netease.nimlib (not served): one full-text search hit (message id,
// time, text).
package com.netease.nimlib.search.model;

public class NIMIndexRecord {

    private String id;
    private long time;
    private String content;

    /** Uuid of the message that matched. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
