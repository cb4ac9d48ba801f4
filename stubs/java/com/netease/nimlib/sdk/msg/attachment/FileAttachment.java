// Stand-in for the IM SDK com.netease.nimlib (not served): a file attachment, read from and written
// to the JSON that the app's MessageImpl builds (keys path, name, size, md5, url, ext).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {

    protected String path;
    protected long size;
    protected String displayName;
    protected String md5;
    protected String url;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            parse(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("attachment json: " + json, e);
        }
    }

    protected void parse(JSONObject json) {
        path = emptyToNull(json.optString("path"));
        size = json.optLong("size");
        displayName = emptyToNull(json.optString("name"));
        md5 = emptyToNull(json.optString("md5"));
        url = emptyToNull(json.optString("url"));
        extension = emptyToNull(json.optString("ext"));
    }

    protected void pack(JSONObject json, boolean send) throws JSONException {
        if (!send) {
            json.putOpt("path", path);
        }
        json.put("size", size);
        json.putOpt("name", getDisplayName());
        json.putOpt("md5", md5);
        json.putOpt("url", url);
        json.putOpt("ext", getExtension());
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            pack(json, send);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The given name, else the file name of the path. */
    public String getDisplayName() {
        if (displayName == null && path != null) {
            return new File(path).getName();
        }
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The given extension, else what follows the last dot of the name or url ("" if none). */
    public String getExtension() {
        if (extension != null && !extension.isEmpty()) {
            return extension;
        }
        String name = getDisplayName();
        if (name == null && url != null) {
            name = url.substring(url.lastIndexOf('/') + 1);
        }
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** Where a thumbnail of this file is kept (temp folder); null without path and url. */
    public String getThumbPathForSave() {
        String key = path != null ? path : url;
        if (key == null) {
            return null;
        }
        String name = "thumb_" + Integer.toHexString(key.hashCode()) + ".jpg";
        return new File(System.getProperty("java.io.tmpdir"), name).getPath();
    }

    /** The saved thumbnail, or null until one has been written to getThumbPathForSave(). */
    public String getThumbPath() {
        String thumb = getThumbPathForSave();
        return thumb != null && new File(thumb).isFile() ? thumb : null;
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
