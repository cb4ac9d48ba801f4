/*
 * Adapts a TalkHistoryBean chat-history record into an IMMessage so it can be handled like a
 * team-session message. Most getters read the bean directly. The bean's numeric msgType and file
 * type are mapped to MsgTypeEnum, and a matching attachment is built from the file data. Status,
 * direction, attachment and attach status can be set on the object, and those values take
 * precedence over what the bean says. Many interface members only return null, zero or false, or
 * discard what they are given. The constructor builds the attachment at once, and for a video this
 * starts a background duration lookup that later posts a MediaDurationEvent.
 */
package com.nortanix.xindongfawu.model;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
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
import com.netease.yunxin.kit.chatkit.ui.model.OrderAttachment;
import com.nortanix.base.FileSize;
import com.nortanix.base.event.MediaDurationEvent;
import com.nortanix.xindongfawu.AppCache;
import com.nortanix.xindongfawu.bean.TalkHistoryBean;
import com.nortanix.xindongfawu.db.ChatRoomEntity;
import com.nortanix.xindongfawu.db.DBUtils;
import com.nortanix.xindongfawu.utils.DateFormatUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageImpl implements IMMessage, Serializable {

    /**
     * Backing record for almost every getter. It must be non-null when the constructor runs,
     * because getAttachment dereferences it there.
     */
    public TalkHistoryBean bean;

    /**
     * Set by setThreadOption. When present, getThreadOption uses its uuid as the replied-to id
     * instead of the bean's quoteId.
     */
    private NIMMessage parent;

    /**
     * Cache of the attachment built from the bean's file, or the one given to setAttachment. While
     * it is null, getAttachment builds a new one from the bean.
     */
    private MsgAttachment msgAttachment;

    /**
     * Value given to setAttachStatus. While it is null, getAttachStatus reports transferred.
     */
    private AttachStatusEnum attachStatus;

    private String transInfo;

    /**
     * Value given to setStatus. When set, it wins over the bean's transfer state in getStatus.
     */
    private MsgStatusEnum msgStatus;

    /**
     * Value given to setDirect. When set, it wins over the direction computed from the bean.
     */
    private MsgDirectionEnum msgDirection;


    public MessageImpl(TalkHistoryBean bean) {
        this.bean = bean;
        // Called here so the attachment cache is filled and a video's duration lookup starts as
        // soon as the message exists.
        getAttachment();
    }

    @Override
    public String getSessionId() {

        return bean.getReceiverId();
    }

    @Override
    public SessionTypeEnum getSessionType() {
        // Every message is reported as a team session, whatever the bean holds.
        return SessionTypeEnum.Team;
    }

    @Override
    public String getUuid() {
        return bean.getId();
    }

    @Override
    public boolean isTheSame(NIMMessage msg) {
        if (msg != null) {
            // Two messages match when this bean's id equals the other's uuid. A null argument
            // gives false.
            return bean.getId().equals(msg.getUuid());
        } else {
            return false;
        }
    }

    @Override
    public String getFromNick() {
        return bean.getSendName();
    }

    @Override
    public long getServerId() {
        // No server id is kept, so this is always 0.
        return 0;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        // Maps bean.msgType: 1 gives text. 2 is decided by the file type: 1 gives image, 2 video,
        // 3 audio and any other file, and with no file at all the result is text. 12 gives
        // appCustom, 11 gives qiyuCustom and 0 gives tip. Any other value gives notification. For
        // example, msgType 2 with file type 3 gives audio, and msgType 5 gives notification. A
        // null bean gives text.
        if (bean != null) {
            if (bean.getMsgType() == 1) {
                return MsgTypeEnum.text;
            } else if (bean.getMsgType() == 2) {
                if (bean.getFile() != null) {
                    if (bean.getFile().getType() == 1) {
                        return MsgTypeEnum.image;
                    } else if (bean.getFile().getType() == 2) {
                        return MsgTypeEnum.video;
                    } else if (bean.getFile().getType() == 3) {
                        return MsgTypeEnum.audio;
                    }
                    return MsgTypeEnum.file;
                } else return MsgTypeEnum.text;
            } else if (bean.getMsgType() == 12) {
                return MsgTypeEnum.appCustom;
            } else if (bean.getMsgType() == 11) {
                return MsgTypeEnum.qiyuCustom;
            }
            else if (bean.getMsgType() == 0) {
                return MsgTypeEnum.tip;
            }
            else {
                return MsgTypeEnum.notification;
            }
        } else return MsgTypeEnum.text;
    }

    @Override
    public MsgStatusEnum getStatus() {

        if (msgStatus != null)
            return msgStatus;
        // bean.isTransfer() is compared with the enum names "fail" and "sending". Any other value,
        // including null, falls through to success.
        if (MsgStatusEnum.fail.name().equals(bean.isTransfer()))
            return MsgStatusEnum.fail;

        if (MsgStatusEnum.sending.name().equals(bean.isTransfer()))
            return MsgStatusEnum.sending;


        return MsgStatusEnum.success;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.msgStatus = status;

    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.msgDirection = direct;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        if (msgDirection != null)
            return msgDirection;

        // A message is Out only when calltype is 1 and its sender is the current user from
        // AppCache. For example, calltype 0 from the user's own account still reports In.
        if (bean.getCalltype() == 1 && bean.getUserId().equals(AppCache.INSTANCE.getUserId())) {
            return MsgDirectionEnum.Out;
        }
        return MsgDirectionEnum.In;
    }

    @Override
    public void setContent(String content) {
        bean.setContent(content);
    }

    @Override
    public String getContent() {

        // For msgType 11 the displayed content is the bean's link title, not its content.
        if (bean.getMsgType() == 11) {
            return bean.getLinkTitle();
        }

        return bean.getContent();
    }

    @Override
    public String getAttachStr() {

        // Always null. The attachment is supplied only as an object through getAttachment.
        return null;
    }

    @Override
    public long getTime() {
        // createTime is converted to a long by DateFormatUtils.getTime on each call.
        return DateFormatUtils.getTime(bean.getCreateTime());
    }

    @Override
    public void setFromAccount(String account) {

        bean.setUserId(account);
    }

    @Override
    public String getFromAccount() {
        // The sender account is the bean's userId, the same value getDirect compares with the
        // current user.
        return bean.getUserId();
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        // Replaces the cache. Passing null makes the next getAttachment rebuild the attachment
        // from the bean.
        msgAttachment = attachment;
    }

    @Override
    public MsgAttachment getAttachment() {

        // A new attachment is built only when the bean has a file and nothing is cached. Each kind
        // is created from the file converted to JSON through FileAttachmentJSON.
        if (bean.getFile() != null && msgAttachment == null) {
            if (bean.getFile().getType() == 1) {
                msgAttachment = new ImageAttachment(new Gson().toJson(new FileAttachmentJSON(bean.getFile())));
            } else if (bean.getFile().getType() == 2) {
                VideoAttachment videoAttachment = new VideoAttachment(new Gson().toJson(new FileAttachmentJSON(bean.getFile())));

                // The duration is read from the video URL on the io scheduler. It is written into
                // the already cached attachment, and MediaDurationEvent carries this message's
                // uuid so views can refresh it. Until then, or if the lookup fails, the duration
                // is unset.
                Observable.just(videoAttachment)
                        .map(new Function<VideoAttachment, Integer>() {
                            @Override
                            public Integer apply(VideoAttachment videoAttachment) throws Exception {
                                // Runs on the io scheduler, so the URL lookup does not block the
                                // caller.
                                return FileSize.INSTANCE.getDuration(videoAttachment.getUrl());
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer duration) throws Exception {
                                videoAttachment.setDuration(duration);
                                EventBus.getDefault().post(new MediaDurationEvent(getUuid()));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
                // Cached at once, before the duration arrives. The background setDuration
                // therefore updates this same cached object.
                msgAttachment = videoAttachment;
            } else if (bean.getFile().getType() == 3) {
                AudioAttachment audioAttachment = new AudioAttachment(new Gson().toJson(new FileAttachmentJSON(bean.getFile())));
                // The stored duration is scaled by 1000, so a stored 5 becomes 5000.
                audioAttachment.setDuration(bean.getFile().getDuration() * 1000);
                msgAttachment = audioAttachment;
            } else {
                // Other file types are returned without being cached. A later call builds a fresh
                // FileAttachment unless setAttachment has filled the cache.
                return new FileAttachment(new Gson().toJson(new FileAttachmentJSON(bean.getFile())));
            }
        }
        // For msgType 12, every call returns a new OrderAttachment built from the business id,
        // link title and link summary, ignoring any cached attachment.
        if (bean.getMsgType() == 12) {
            return new OrderAttachment(bean.getBusinessId(), bean.getLinkTitle(), bean.getLinkSummary());
        }

        return msgAttachment;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        // Defaults to transferred, since history records are treated as already downloaded.
        if (attachStatus != null)
            return attachStatus;
        return AttachStatusEnum.transferred;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;

    }

    /**
     * Extensions, push payload, push content, config and env are not stored. These getters return
     * null and the matching setters discard their argument.
     */
    @Override
    public Map<String, Object> getLocalExtension() {
        return null;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {

    }

    @Override
    public Map<String, Object> getRemoteExtension() {


        return null;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {

    }

    @Override
    public Map<String, Object> getPushPayload() {
        return null;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {

    }

    @Override
    public String getPushContent() {
        return null;
    }

    @Override
    public void setPushContent(String pushContent) {

    }

    @Override
    public CustomMessageConfig getConfig() {
        return null;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {

    }

    @Override
    public String getEnv() {
        return null;
    }

    @Override
    public void setEnv(String env) {

    }

    @Override
    public long getQuickCommentUpdateTime() {
        return 0;
    }

    @Override
    public boolean hasSendAck() {
        return false;
    }

    @Override
    public void setMsgAck() {

    }

    @Override
    public boolean isRemoteRead() {

        // Remote read is true only when the bean's isRead equals 1.
        return bean != null && bean.isRead() == 1;
    }

    @Override
    public String getCallbackExtension() {
        // The callback extension carries the bean's link URL.
        return bean.getLinkUrl();
    }

    /**
     * The only push setting kept in memory, set and read through the member push option methods.
     */
    MemberPushOption pushOption;

    @Override
    public Boolean isChecked() {
        return null;
    }

    @Override
    public void setChecked(Boolean isChecked) {

    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return pushOption;
    }

    @Override
    public void setMemberPushOption(MemberPushOption option) {
        pushOption = option;
    }

    @Override
    public void setForceUploadFile(boolean b) {

    }

    @Override
    public boolean needMsgAck() {
        // An ack is needed only when isAck is 1. A null value gives false.
        return bean.isAck() != null && bean.isAck() == 1;
    }

    @Override
    public int getTeamMsgAckCount() {
        // Reads the bean's read count and treats null as 0. The unacked count below is always 0.
        return bean.getReadCount() == null ? 0 : bean.getReadCount();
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

    }

    @Override
    public void setThreadOption(NIMMessage message) {
        parent = message;
    }

    @Override
    public MsgThreadOption getThreadOption() {
        // A new option is built on every call. The reply id comes from the parent set by
        // setThreadOption, or else from the bean's quoteId.
        MsgThreadOption threadOption = new MsgThreadOption();

        if (parent == null)
            threadOption.setReplyMsgIdClient(bean.getQuoteId());
        else
            threadOption.setReplyMsgIdClient(parent.getUuid());

        // The replied-to message is looked up in the local database on the calling thread. When it
        // is not found, the reply sender account stays unset.
        ChatRoomEntity chat = DBUtils.INSTANCE.getChatOne(threadOption.getReplyMsgIdClient());
        if (chat != null) {
            threadOption.setReplyMsgFromAccount(chat.getUserId());
        }


        return threadOption;
    }

    @Override
    public boolean isThread() {
        return false;
    }

    @Override
    public boolean isDeleted() {
        // Deleted means revoked, which holds only when isRevoke is 1.
        return bean != null && bean.isRevoke() != null && bean.isRevoke() == 1;
    }

    @Override
    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return null;
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption antiSpam) {

    }

    @Override
    public String getYidunAntiCheating() {
        // Returns the string last given to the setter, or null if it was never set.
        return transInfo;
    }

    @Override
    public void setYidunAntiCheating(String transInfo) {

        this.transInfo = transInfo;
    }

    @Override
    public String getYidunAntiSpamExt() {
        return null;
    }

    @Override
    public void setYidunAntiSpamExt(String antiSpamExt) {

    }

    @Override
    public String getYidunAntiSpamRes() {
        return null;
    }

    @Override
    public boolean isSessionUpdate() {
        return false;
    }

    @Override
    public void setSessionUpdate(boolean sessionUpdate) {

    }

    @Override
    public int getSubtype() {
        return 0;
    }

    @Override
    public void setSubtype(int subtype) {

    }
}
