// Stand-in for the IM SDK com.netease.nimlib (not served): a voice attachment with its length in
// milliseconds.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {

    private long duration;

    public AudioAttachment() {
    }

    public AudioAttachment(String json) {
        super(json);
    }

    @Override
    protected void parse(JSONObject json) {
        super.parse(json);
        duration = json.optLong("dur");
    }

    @Override
    protected void pack(JSONObject json, boolean send) throws JSONException {
        super.pack(json, send);
        json.put("dur", duration);
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
