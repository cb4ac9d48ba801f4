/*
 * A base for message attachments that serialize as a type code plus a JSON body. Subclasses supply
 * parseData and packData. fromJson passes incoming JSON to parseData, and toJson hands packData's
 * output and the stored type to CustomAttachParser.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.corekit.im.model.AttachmentContent;
import com.nortanix.base.AppObject;

import org.json.JSONObject;

public abstract class CustomAttachment implements MsgAttachment, AttachmentContent {

    protected  int type;

    public CustomAttachment(int type){
        this.type = type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    /**
     * Null input is skipped and the subclass keeps its current values, so parseData is never
     * called with null from here.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData()); // 将Type和Data合并成最终数据
    }

    public int getType(){
        return type;
    }

    @Override
    public String getContent() {
        // The same localized brief text is returned for every subclass and every payload, whatever
        // the attachment holds.
        return AppObject.INSTANCE.getApp().getString(R.string.chat_reply_message_brief_custom);
    }
}
