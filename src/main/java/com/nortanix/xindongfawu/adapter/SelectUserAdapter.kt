/*
 * Lists users with an avatar, a nickname and a selection button whose state is read from
 * selectData on every bind. Tapping either the button or the row adds or removes the user, redraws
 * the list and then calls listener with the tapped view, so the listener sees the updated
 * selection.
 */
package com.nortanix.xindongfawu.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRadioButton
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.bean.SelectUserBean

class SelectUserAdapter(
) : BaseQuickAdapter<SelectUserBean, BaseViewHolder>(R.layout.item_select_user) {
    var listener: View.OnClickListener? = null

    fun setlistener(l: View.OnClickListener) {
        this.listener = l
    }

    var selectEnable = true
    /**
     * Nothing here removes other users on a tap, so selectData can hold several users at once.
     */
    var selectData = ArrayList<SelectUserBean>()
    override fun convert(holder: BaseViewHolder, item: SelectUserBean) {
        val cbSelect = holder.getView<AppCompatRadioButton>(R.id.cb_select)
        if (selectEnable) {
            cbSelect.setVisibility(View.VISIBLE)
        } else {
            cbSelect.setVisibility(View.GONE)
        }
        cbSelect.isChecked = (selectData.contains(item))
        // No selectEnable check is needed here, because the button is hidden while selection is
        // off.
        cbSelect.setOnClickListener {
            if (selectData.contains(item)) {
                selectData.remove(item)
            } else {
                selectData.add(item)
            }
            notifyDataSetChanged()
            listener?.onClick(it)
        }
        // Same toggle as the radio button, so tapping anywhere on the row selects or deselects the
        // user while selection is enabled.
        holder.itemView.setOnClickListener {
            // Returning early keeps a tap on the row from changing the selection while the button
            // is hidden.
            if (!selectEnable) return@setOnClickListener
            if (selectData.contains(item)) {
                selectData.remove(item)
            } else {
                selectData.add(item)
            }
            notifyDataSetChanged()
            listener?.onClick(it)
        }
        val logo = holder.getView<ImageView>(com.nortanix.yifatong.R.id.iv_logo)
        if (TextUtils.isEmpty(item.avatar)) {
            // Clearing first cancels any Glide load still pending for this reused view, so that
            // load cannot replace the placeholder later.
            Glide.with(logo).clear(logo)
            logo.setImageResource(R.drawable.icon_logo_border)
        } else {
            Glide.with(logo).load(item.avatar).circleCrop().into(logo)
        }
        holder.setText(com.nortanix.yifatong.R.id.tv_name, item.nickname)

    }


}
