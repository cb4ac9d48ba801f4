// Stand-in for the IM SDK com.netease.nimlib (not served): the message object that MessageBuilder
// returns, created on this device (direction Out, status sending) with a fresh uuid and the current
// time.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MsgThreadOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import java.util.Map;
import java.util.UUID;

/**
 * Holds one message built on this device, keeping a random uuid and the creation time fixed when
 * it is constructed, along with its session id, session type and message type. Every other field
 * changes only through the IMMessage setters. A new message starts with status sending, direction
 * Out, attachment status def and session update on. Nothing on this object is filled in by a
 * server, unlike the SDK's messages: the server id, sender nick, client type, read state, team
 * receipt counts, quick-comment time, callback extension and anti-spam result always keep the
 * fixed defaults below.
 */
class BuiltMessage implements IMMessage {

    private final String uuid = UUID.randomUUID().toString();
    private final long time = System.currentTimeMillis();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String content;
    private String fromAccount;
    private MsgAttachment attachment;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private Map<String, Object> localExtension;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> pushPayload;
    private String pushContent;
    private CustomMessageConfig config;
    private String env;
    private boolean msgAck;
    private Boolean checked;
    private MemberPushOption memberPushOption;
    private boolean forceUploadFile;
    private boolean clientAntiSpam;
    private NIMMessage threadParent;
    private NIMAntiSpamOption antiSpamOption;
    private String yidunAntiCheating;
    private String yidunAntiSpamExt;
    private boolean sessionUpdate = true;
    private int subtype;

    BuiltMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public boolean isTheSame(NIMMessage msg) {
        return msg != null && uuid.equals(msg.getUuid());
    }

    @Override
    public String getFromNick() {
        return null;
    }

    /** Not sent to a server yet, so no server id. */
    @Override
    public long getServerId() {
        // Always 0 in this stub, even after ChatUtils has sent the message through the app's
        // backend.
        return 0;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getAttachStr() {
        return attachment == null ? null : attachment.toJson(false);
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setFromAccount(String account) {
        this.fromAccount = account;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public String getEnv() {
        return env;
    }

    @Override
    public void setEnv(String env) {
        this.env = env;
    }

    @Override
    public long getQuickCommentUpdateTime() {
        return 0;
    }

    /** Whether this device has already acknowledged reading it; a message of its own never needs to. */
    @Override
    public boolean hasSendAck() {
        return false;
    }

    /** Asks the readers for a read receipt. */
    @Override
    public void setMsgAck() {
        msgAck = true;
    }

    @Override
    public boolean isRemoteRead() {
        // Always false in this stub, since no receipts ever arrive. The same holds for the team
        // ack counts below, which stay 0.
        return false;
    }

    @Override
    public String getCallbackExtension() {
        return null;
    }

    @Override
    public Boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(Boolean isChecked) {
        this.checked = isChecked;
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    @Override
    public void setMemberPushOption(MemberPushOption option) {
        this.memberPushOption = option;
    }

    @Override
    public void setForceUploadFile(boolean forceUpload) {
        // Stored but read by nothing in this stub, so it has no effect on how the file travels.
        this.forceUploadFile = forceUpload;
    }

    @Override
    public boolean needMsgAck() {
        return msgAck;
    }

    @Override
    public int getTeamMsgAckCount() {
        return 0;
    }

    @Override
    public int getTeamMsgUnAckCount() {
        return 0;
    }

    @Override
    public boolean isInBlackList() {
        return false;
    }

    @Override
    public int getFromClientType() {
        return 0;
    }

    @Override
    public void setClientAntiSpam(boolean clientAntiSpam) {
        // Stored but read by nothing in this stub.
        this.clientAntiSpam = clientAntiSpam;
    }

    /** Makes this message a reply to the given one. */
    @Override
    public void setThreadOption(NIMMessage message) {
        this.threadParent = message;
    }

    @Override
    public MsgThreadOption getThreadOption() {
        // A fresh option is built on each call, and only the reply fields are set, taken from the
        // current parent. With no parent the option stays empty. The parent's account is copied
        // only when the parent is an IMMessage.
        MsgThreadOption option = new MsgThreadOption();
        if (threadParent != null) {
            option.setReplyMsgIdClient(threadParent.getUuid());
            if (threadParent instanceof IMMessage) {
                option.setReplyMsgFromAccount(((IMMessage) threadParent).getFromAccount());
            }
        }
        return option;
    }

    @Override
    public boolean isThread() {
        return threadParent != null;
    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return antiSpamOption;
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption antiSpam) {
        this.antiSpamOption = antiSpam;
    }

    @Override
    public String getYidunAntiCheating() {
        return yidunAntiCheating;
    }

    @Override
    public void setYidunAntiCheating(String transInfo) {
        this.yidunAntiCheating = transInfo;
    }

    @Override
    public String getYidunAntiSpamExt() {
        return yidunAntiSpamExt;
    }

    @Override
    public void setYidunAntiSpamExt(String antiSpamExt) {
        this.yidunAntiSpamExt = antiSpamExt;
    }

    @Override
    public String getYidunAntiSpamRes() {
        return null;
    }

    @Override
    public boolean isSessionUpdate() {
        return sessionUpdate;
    }

    @Override
    public void setSessionUpdate(boolean sessionUpdate) {
        this.sessionUpdate = sessionUpdate;
    }

    @Override
    public int getSubtype() {
        return subtype;
    }

    @Override
    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }
}
