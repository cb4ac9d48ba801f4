/*
 * Binds each string to a text row and keeps one row marked as chosen: the row whose adapter
 * position equals selectIndex gets the accent color and a trailing check icon. Tapping any row
 * moves selectIndex there, redraws the list and then forwards the tap to listener.
 */
package com.nortanix.xindongfawu.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R

/**
 *@描述  单项选择适配器
 */
class SingleSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_select) {

    /**
     * Starts at 0, so the first row shows as selected before any tap; an index past the last row
     * leaves no row marked.
     */
    var selectIndex = 0

    var listener: View.OnClickListener? = null
    fun setlistener(l: View.OnClickListener) {
        listener = l
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_item, item)
        val view = holder.getView<TextView>(R.id.tv_item)
        if (selectIndex==holder.adapterPosition) {
            view.setTextColor(context.resources.getColor(com.nortanix.yifatong.R.color.color_4C75FA))
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
            R.mipmap.icon_16_choice, 0)
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            view.setTextColor(context.resources.getColor(com.nortanix.yifatong.R.color.color_333333))
        }
        view.setOnClickListener { v ->
            selectIndex=holder.adapterPosition
            // Rebinding every row is what clears the previous row's color and icon, since only
            // convert sets them.
            this.notifyDataSetChanged()
            listener?.onClick(v)

        }
    }



}
