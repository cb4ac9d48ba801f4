/*
 * Keeps its own copy of the beans and leaves view types and holder creation to the current
 * factory. On each bind it attaches a click handler. The handler first lets the holder react (a
 * selector row toggles its tick) and then passes the bean and the holder's result to the listener.
 * Setting the factory or the data refreshes the entire list.
 */
package com.netease.yunxin.kit.conversationkit.ui.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.common.ui.viewholder.BaseBean
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.netease.yunxin.kit.conversationkit.ui.page.DefaultViewHolderFactory

/**
 * The conversation list. The factory decides how rows look (plain or with a selector).
 */
class ConversationAdapter : RecyclerView.Adapter<BaseViewHolder<ConversationBean>>() {

    /**
     * isCheck is 1 when a selector row was ticked, else 0.
     */
    fun interface ViewHolderClickListener {
        fun onClick(data: BaseBean, isCheck: Int): Boolean
    }

    private val dataList = ArrayList<ConversationBean>()
    /**
     * A default factory lets the adapter work even if setViewHolderFactory is never called.
     */
    private var factory: IConversationFactory = DefaultViewHolderFactory()
    private var clickListener: ViewHolderClickListener? = null

    fun setViewHolderClickListener(listener: ViewHolderClickListener) {
        clickListener = listener
    }

    fun setViewHolderFactory(factory: IConversationFactory) {
        this.factory = factory
        // Rebinds every row, so the new factory's view types take effect for items already shown.
        notifyDataSetChanged()
    }

    fun setData(list: List<ConversationBean>) {
        // Copies the entries, so later changes to the caller's list do not reach the adapter until
        // setData is called again.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The factory must return here only types its createViewHolder can build.
        return factory.getItemViewType(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ConversationBean> {
        return factory.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ConversationBean>, position: Int) {
        val bean = dataList[position]
        holder.onBindData(bean, position)
        // The listener is set again on every bind, so a recycled holder captures the bean of its
        // current position, not an earlier one.
        holder.itemView.setOnClickListener {
            // Holders that are not ConversationViewHolder report 0. The listener's Boolean result
            // is not used.
            val isCheck = (holder as? ConversationViewHolder)?.onClick(bean) ?: 0
            clickListener?.onClick(bean, isCheck)
        }
    }
}
