/*
 * Fills one tile of layout_chat_setting for each UserInfoBean. The two uuids named in the class
 * comment get fixed icons and an empty name. Every other member gets a circle-cropped avatar
 * loaded with Glide, or the default avatar when there is no icon.
 */
package com.nortanix.xindongfawu.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.bean.UserInfoBean

/**
 * Member tiles of the chat settings. The uuids "-1" and "-2" are the add and remove tiles.
 */
class ChatSettingAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.layout_chat_setting) {

    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        val head = holder.getView<ImageView>(R.id.iv_head)
        // The uuid is checked before the icon, so an add or remove entry shows its fixed icon even
        // if it carries an icon URL.
        when {
            item.uuid == "-1" -> {
                head.setImageResource(R.drawable.icon_48_add_user)
                // The name is cleared explicitly because holders are reused, and a recycled member
                // tile would otherwise keep its old name.
                holder.setText(R.id.tv_name, "")
            }
            item.uuid == "-2" -> {
                head.setImageResource(R.drawable.icon_48_del_user)
                holder.setText(R.id.tv_name, "")
            }
            else -> {
                // TextUtils.isEmpty treats null like an empty string, so either one shows the
                // default avatar without a Glide load.
                if (TextUtils.isEmpty(item.icon)) {
                    head.setImageResource(R.drawable.icon_48_default_avatar)
                } else {
                    // Glide is tied to the ImageView, so the load follows that view's lifecycle.
                    Glide.with(head).load(item.icon).circleCrop().into(head)
                }
                holder.setText(R.id.tv_name, item.name)
            }
        }
    }
}
