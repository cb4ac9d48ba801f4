/*
 * Holds the state of one conversation row as plain mutable fields, pairing display values such as
 * avatar, name, content, time and unread count with the messaging SDK's session, message, team and
 * friend objects. Most fields are public and also have a getter and setter, so callers may use
 * either and see the same value. Either constructor fills only the core display fields. Every
 * other field keeps its Java default (null, 0 or false) until a setter or direct assignment fills
 * it, so readers of the SDK objects must allow for null.
 */
package com.nortanix.base.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.Map;

public class ConversationInfoImpl {
    public String avatar;
    public String name;
    public String contactId;
    public String fromAccount;
    public String fromNick;
    public String typeName;
    public SessionTypeEnum sessionType;
    public MsgTypeEnum msgType;
    public String content;
    public MsgStatusEnum msgStatus;
    /**
     * Only the first constructor assigns this; rows built with the second constructor keep the
     * initializer's false.
     */
    public boolean selectGroup = false;// 选择 群聊局部处理
    public long time;
    public int unreadCount;
    public long tag;
    public Map<String, Object> extension;
    public IMMessage message;
    public MsgAttachment attachment;
    public boolean isStickTop;// 是否置顶
    public boolean mute;// 是否免打扰（云信）
    /**
     * Kept as an int, apart from the boolean mute. The second constructor takes it as a parameter,
     * while the first leaves it at 0.
     */
    public int isDisturb;// 是否屏蔽新消息通知
    public UserInfo userInfo;
    public Team teamInfo;
    public FriendInfo friendInfo;
    public String recentMessageId;
    /**
     * An int flag as well: only the second constructor and setIsMention assign it, so rows built
     * with the first constructor read 0.
     */
    public int isMention;
    /**
     * Separate from contactId. Its accessors are getGetContactId and setGetContactId, while the
     * method getContactId() returns contactId, so writing one never changes the other.
     */
    public String getContactId;
    /**
     * Stored as the raw string passed in; nothing in this class parses or checks it.
     */
    public String dataJSON;


    /**
     * Builds a row for the group-selection list. It takes selectGroup and typeName, forces
     * isStickTop and mute to false, and leaves isMention and isDisturb at 0.
     */
    public ConversationInfoImpl(String avatar, String name, String typeName, String contactId, long time, MsgTypeEnum msgType, String content, int unreadCount, SessionTypeEnum sessionType, String dataJSON, boolean selectGroup) {
        this.avatar = avatar;
        this.name = name;
        this.typeName = typeName;
        this.contactId = contactId;
        this.isStickTop = false;
        this.mute = false;
        this.time = time;
        this.msgType = msgType;
        this.content = content;
        this.unreadCount = unreadCount;
        this.sessionType = sessionType;
        this.dataJSON = dataJSON;
        this.selectGroup = selectGroup;
    }

    /**
     * Builds a full conversation row whose pin, mention and notification-block state come from the
     * caller. mute is still forced to false, and selectGroup keeps its default of false.
     */
    public ConversationInfoImpl(String avatar, String name, String contactId, long time, MsgTypeEnum msgType, String content, int unreadCount, int isMention, int isDisturb, boolean isStickTop, SessionTypeEnum sessionType, String typeName, String dataJSON) {
        this.avatar = avatar;
        this.name = name;
        this.contactId = contactId;
        this.isStickTop = isStickTop;
        this.mute = false;
        this.time = time;
        this.msgType = msgType;
        this.content = content;
        this.unreadCount = unreadCount;
        this.isMention = isMention;
        this.isDisturb = isDisturb;
        this.sessionType = sessionType;
        this.dataJSON = dataJSON;
        this.typeName = typeName;
    }

    public int getIsDisturb() {
        return isDisturb;
    }

    public void setIsDisturb(int isDisturb) {
        this.isDisturb = isDisturb;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public FriendInfo getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public boolean isStickTop() {
        return isStickTop;
    }

    public void setStickTop(boolean stickTop) {
        isStickTop = stickTop;
    }

    /**
     * Uses the get prefix rather than is for this boolean, so callers must use this exact name.
     */
    public boolean getMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public Team getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(Team teamInfo) {
        this.teamInfo = teamInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Reads the separate getContactId field, not contactId, which may hold a different value or be
     * null.
     */
    public String getGetContactId() {
        return getContactId;
    }

    public void setGetContactId(String getContactId) {
        this.getContactId = getContactId;
    }

    /**
     * Returns contactId, the value both constructors set, not the field that shares this method's
     * name.
     */
    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getRecentMessageId() {
        return recentMessageId;
    }

    public void setRecentMessageId(String recentMessageId) {
        this.recentMessageId = recentMessageId;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgTypeEnum msgType) {
        this.msgType = msgType;
    }

    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(MsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public int getIsMention() {
        return isMention;
    }

    public void setIsMention(int isMention) {
        this.isMention = isMention;
    }
}
