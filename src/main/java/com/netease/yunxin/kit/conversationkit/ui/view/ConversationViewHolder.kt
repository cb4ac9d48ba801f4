package com.netease.yunxin.kit.conversationkit.ui.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.nortanix.base.utils.TimeFormatUtils2
import com.nortanix.xindongfawu.R

/**
 * A conversation row: avatar, name, last message, time, unread count, mute and top. The views a
 * layout lacks are passed as null.
 */
open class ConversationViewHolder(
    binding: ViewBinding,
    private val avatar: ImageView,
    private val name: TextView,
    private val message: TextView,
    private val time: TextView,
    private val unread: TextView,
    private val mute: ImageView,
    private val unreadDot: TextView? = null,
    private val groupType: TextView? = null,
    private val mention: TextView? = null
) : BaseViewHolder<ConversationBean>(binding) {

    override fun onBindData(data: ConversationBean, position: Int) {
        val info = data.infoData
        Glide.with(avatar)
            .load(info.avatar)
            .centerCrop()
            .placeholder(R.drawable.icon_48_default_avatar)
            .into(avatar)
        name.text = info.name
        message.text = info.content
        time.text = if (info.time > 0) TimeFormatUtils2.formatMillisecond2(itemView.context, info.time) else ""
        val muted = info.isDisturb == 1
        mute.visibility = if (muted) View.VISIBLE else View.GONE
        // A muted group shows a dot instead of its count.
        val showDot = muted && unreadDot != null
        unread.visibility = if (info.unreadCount > 0 && !showDot) View.VISIBLE else View.GONE
        unread.text = if (info.unreadCount > 99) "99+" else info.unreadCount.toString()
        unreadDot?.visibility = if (info.unreadCount > 0 && showDot) View.VISIBLE else View.GONE
        groupType?.text = info.typeName
        groupType?.visibility = if (TextUtils.isEmpty(info.typeName)) View.GONE else View.VISIBLE
        mention?.text = "[有人@我]"
        mention?.visibility = if (info.isMention == 1) View.VISIBLE else View.GONE
        itemView.setBackgroundColor(
            itemView.resources.getColor(if (info.isStickTop) R.color.color_f2f3f5 else R.color.white)
        )
    }

    /**
     * Called when the row is tapped; returns the isCheck value handed to the click listener.
     */
    open fun onClick(data: ConversationBean): Int {
        return 0
    }
}
