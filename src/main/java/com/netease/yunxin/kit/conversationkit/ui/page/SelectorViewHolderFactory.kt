package com.netease.yunxin.kit.conversationkit.ui.page

import android.view.LayoutInflater
import android.view.ViewGroup
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder
import com.netease.yunxin.kit.conversationkit.ui.databinding.SelectorViewHolderLayoutBinding
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationViewHolder

/**
 * Rows with a tick for choosing several conversations; a tap toggles the tick. The ticked
 * contact ids live here, so a new factory starts with none ticked.
 */
class SelectorViewHolderFactory : DefaultViewHolderFactory() {

    private val selected = HashSet<String?>()

    override fun getItemViewType(conversationBean: ConversationBean): Int {
        return SELECTOR
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ConversationBean> {
        val b = SelectorViewHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectorViewHolder(b, selected)
    }

    class SelectorViewHolder(
        private val binding: SelectorViewHolderLayoutBinding,
        private val selected: MutableSet<String?>
    ) : ConversationViewHolder(
        binding, binding.avatarView, binding.conversationNameTv, binding.conversationMessageTv,
        binding.conversationTime, binding.conversationUnreadTv, binding.conversationMuteIv,
        binding.conversationUnreadTv2, binding.tvGroupType, binding.tvisMention
    ) {
        init {
            // The row takes the tap, not the button.
            binding.conversationSelectorCb.isClickable = false
        }

        override fun onBindData(data: ConversationBean, position: Int) {
            super.onBindData(data, position)
            binding.conversationSelectorCb.isChecked = selected.contains(data.infoData.contactId)
        }

        override fun onClick(data: ConversationBean): Int {
            val id = data.infoData.contactId
            if (!selected.remove(id)) {
                selected.add(id)
            }
            binding.conversationSelectorCb.isChecked = selected.contains(id)
            return if (selected.contains(id)) 1 else 0
        }
    }

    companion object {
        /** Differs from the plain types, so plain rows are never reused as selector rows. */
        const val SELECTOR = 3
    }
}
