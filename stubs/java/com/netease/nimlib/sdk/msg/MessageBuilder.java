// Stand-in for the IM SDK com.netease.nimlib (not served): builds outgoing messages on this device;
// the app sends them through its own backend (ChatUtils.sendMessage).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * Builds each outgoing message as a BuiltMessage of the matching type. For file, image, video and
 * audio messages, withFile gives a new attachment the file's path, its length and a display name
 * that falls back to the file name; audio passes no name, so it always gets the file name. Nothing
 * checks that the file exists, and a missing file yields size 0.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        BuiltMessage message = new BuiltMessage(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType,
                                              File file, String displayName) {
        BuiltMessage message = new BuiltMessage(sessionId, sessionType, MsgTypeEnum.file);
        return withFile(message, new FileAttachment(), file, displayName);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType,
                                               File file, String displayName) {
        BuiltMessage message = new BuiltMessage(sessionId, sessionType, MsgTypeEnum.image);
        return withFile(message, new ImageAttachment(), file, displayName);
    }

    /** duration in milliseconds, width and height of the frame in pixels. */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType,
                                               File file, long duration, int width, int height,
                                               String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        attachment.setDuration(duration);
        attachment.setWidth(width);
        attachment.setHeight(height);
        BuiltMessage message = new BuiltMessage(sessionId, sessionType, MsgTypeEnum.video);
        return withFile(message, attachment, file, displayName);
    }

    /** duration in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType,
                                               File file, long duration) {
        AudioAttachment attachment = new AudioAttachment();
        attachment.setDuration(duration);
        BuiltMessage message = new BuiltMessage(sessionId, sessionType, MsgTypeEnum.audio);
        return withFile(message, attachment, file, null);
    }

    private static IMMessage withFile(BuiltMessage message, FileAttachment attachment, File file,
                                      String displayName) {
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        attachment.setDisplayName(displayName != null ? displayName : file.getName());
        message.setAttachment(attachment);
        return message;
    }
}
