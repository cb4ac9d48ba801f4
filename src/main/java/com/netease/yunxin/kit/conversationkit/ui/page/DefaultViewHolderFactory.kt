/*
 * Chooses a row type from the NIM session type in CreateBean, then reads it back in
 * getItemViewType and inflates the matching binding in createViewHolder. Team rows pass only seven
 * views, so their unread dot, group type and mention views stay null in ConversationViewHolder.
 * P2P rows pass all ten. The class is open so a subclass can replace the type choice and the
 * holders.
 */
package com.netease.yunxin.kit.conversationkit.ui.page

import android.view.LayoutInflater
import android.view.ViewGroup
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory
import com.netease.yunxin.kit.conversationkit.ui.databinding.P2pViewHolderLayoutBinding
import com.netease.yunxin.kit.conversationkit.ui.databinding.TeamViewHolderLayoutBinding
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationViewHolder
import com.nortanix.base.model.ConversationInfoImpl

/**
 * Plain conversation rows: the p2p layout for the service groups, the team layout for teams.
 */
open class DefaultViewHolderFactory : IConversationFactory {

    override fun CreateBean(info: ConversationInfoImpl): ConversationBean {
        // Any session type other than Team, including null, maps to P2P.
        val viewType = if (info.sessionType == SessionTypeEnum.Team) ConversationBean.TEAM else ConversationBean.P2P
        return ConversationBean(info, viewType)
    }

    /**
     * Returns whatever CreateBean stored, so beans built elsewhere keep their own type.
     */
    override fun getItemViewType(conversationBean: ConversationBean): Int {
        return conversationBean.viewType
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ConversationBean> {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than TEAM falls through to the p2p layout.
        if (viewType == ConversationBean.TEAM) {
            // attachToParent is false because RecyclerView adds the item view itself.
            val b = TeamViewHolderLayoutBinding.inflate(inflater, parent, false)
            return ConversationViewHolder(
                b, b.avatarView, b.conversationNameTv, b.conversationMessageTv, b.conversationTime,
                b.conversationUnreadTv, b.conversationMuteIv
            )
        }
        val b = P2pViewHolderLayoutBinding.inflate(inflater, parent, false)
        return ConversationViewHolder(
            b, b.avatarView, b.conversationNameTv, b.conversationMessageTv, b.conversationTime,
            b.conversationUnreadTv, b.conversationMuteIv, b.conversationUnreadTv2, b.tvGroupType, b.tvisMention
        )
    }
}
