// Stand-in for the IM SDK com.netease.nimlib (not served): message model, the members that the
// app's MessageImpl implements and its callers use.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * Declares only method signatures, so all behaviour, including default values and what each setter
 * keeps, comes from the class that implements it; through NIMMessage it also requires getUuid.
 */
public interface IMMessage extends NIMMessage, Serializable {

    String getSessionId();

    SessionTypeEnum getSessionType();

    boolean isTheSame(NIMMessage msg);

    String getFromNick();

    long getServerId();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    void setDirect(MsgDirectionEnum direct);

    MsgDirectionEnum getDirect();

    void setContent(String content);

    String getContent();

    String getAttachStr();

    long getTime();

    void setFromAccount(String account);

    String getFromAccount();

    void setAttachment(MsgAttachment attachment);

    MsgAttachment getAttachment();

    AttachStatusEnum getAttachStatus();

    void setAttachStatus(AttachStatusEnum attachStatus);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    Map<String, Object> getPushPayload();

    void setPushPayload(Map<String, Object> pushPayload);

    String getPushContent();

    void setPushContent(String pushContent);

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    String getEnv();

    void setEnv(String env);

    long getQuickCommentUpdateTime();

    boolean hasSendAck();

    void setMsgAck();

    boolean isRemoteRead();

    String getCallbackExtension();

    Boolean isChecked();

    void setChecked(Boolean isChecked);

    MemberPushOption getMemberPushOption();

    void setMemberPushOption(MemberPushOption option);

    void setForceUploadFile(boolean forceUpload);

    boolean needMsgAck();

    int getTeamMsgAckCount();

    int getTeamMsgUnAckCount();

    boolean isInBlackList();

    int getFromClientType();

    void setClientAntiSpam(boolean clientAntiSpam);

    void setThreadOption(NIMMessage message);

    MsgThreadOption getThreadOption();

    boolean isThread();

    boolean isDeleted();

    NIMAntiSpamOption getNIMAntiSpamOption();

    void setNIMAntiSpamOption(NIMAntiSpamOption antiSpam);

    String getYidunAntiCheating();

    void setYidunAntiCheating(String transInfo);

    String getYidunAntiSpamExt();

    void setYidunAntiSpamExt(String antiSpamExt);

    String getYidunAntiSpamRes();

    boolean isSessionUpdate();

    void setSessionUpdate(boolean sessionUpdate);

    int getSubtype();

    void setSubtype(int subtype);
}
