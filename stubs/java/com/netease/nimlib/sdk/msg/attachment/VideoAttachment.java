// Stand-in for the IM SDK com.netease.nimlib (not served): a video attachment with length (ms) and
// frame size.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAttachment extends FileAttachment {

    private long duration;
    private int width;
    private int height;

    public VideoAttachment() {
    }

    public VideoAttachment(String json) {
        super(json);
    }

    @Override
    protected void parse(JSONObject json) {
        super.parse(json);
        duration = json.optLong("dur");
        width = json.optInt("w");
        height = json.optInt("h");
    }

    @Override
    protected void pack(JSONObject json, boolean send) throws JSONException {
        super.pack(json, send);
        json.put("dur", duration);
        json.put("w", width);
        json.put("h", height);
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The backend serves no separate poster image, so the video itself (an image loader draws a frame). */
    public String getThumbUrl() {
        return url;
    }
}
