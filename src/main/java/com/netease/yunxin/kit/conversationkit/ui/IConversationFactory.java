/*
 * Declares the three steps a conversation list delegates: turn a ConversationInfoImpl into a
 * ConversationBean, choose an int view type for a bean, and build a view holder for that type.
 */
package com.netease.yunxin.kit.conversationkit.ui;

import android.view.ViewGroup;

import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.nortanix.base.model.ConversationInfoImpl;

public interface IConversationFactory {

    ConversationBean CreateBean(ConversationInfoImpl info);

    int getItemViewType(ConversationBean conversationBean);

    BaseViewHolder<ConversationBean> createViewHolder(ViewGroup parent, int viewType);
}
