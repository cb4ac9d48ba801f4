/*
 * Shows one row per group verification request, with name, remark, avatar and either the two
 * action buttons or a status label. Taps on the action buttons are handed back through the two
 * constructor callbacks, and the adapter itself never changes the item's state.
 */
package com.nortanix.xindongfawu.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.bean.AddGroupBean

/**
 * Row adapter for group verification requests. Tapping btn_open passes the bound item to
 * agreeCallback, and tapping btn_fail passes it to refuseCallback.
 */
class AddGroupAdapter  constructor(val agreeCallback: FetchCallback<AddGroupBean>, val refuseCallback: FetchCallback<AddGroupBean>)
    : BaseQuickAdapter<AddGroupBean, BaseViewHolder>(R.layout.item_group, null) {
    override fun convert(holder: BaseViewHolder, item:  AddGroupBean) {
        val tvStatus = holder.getView<View>(com.nortanix.yifatong.R.id.tv_status)
        val agree = holder.getView<View>(R.id.btn_open)
        val fail = holder.getView<View>(R.id.btn_fail)
        // This empty listener is replaced further down by the one that calls agreeCallback, so
        // only the later binding takes effect.
        agree.setOnClickListener { v: View? -> }
        holder.setText(com.nortanix.yifatong.R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_remark, item.verifyRemark)
        val ivLogo = holder.getView<ImageView>(com.nortanix.yifatong.R.id.iv_logo)
        // verifyState 0 means the request is still pending, so both buttons are shown. States 1
        // and 2 hide the buttons and show the agreed or refused text instead.
        when (item.verifyState) {
            0 -> {
                agree.visibility = View.VISIBLE
                fail.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE
            }
            1 -> {
                agree.visibility = View.GONE
                fail.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                holder.setText(com.nortanix.yifatong.R.id.tv_status, "已同意")
            }
            2 -> {
                agree.visibility = View.GONE
                fail.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                holder.setText(com.nortanix.yifatong.R.id.tv_status, "已拒接")
            }
        }
        // Glide loads the avatar only when the string is non-empty.
        if (!TextUtils.isEmpty(item.avatar)) {
            Glide.with(context).load(item.avatar).into(ivLogo)
        }
        // Listeners are rebound on every bind so that a recycled row reports the item it currently
        // shows.
        agree.setOnClickListener { v: View? ->
            agreeCallback.onSuccess(item)
        }
        holder.getView<View>(R.id.btn_fail).setOnClickListener { v: View? ->
            refuseCallback.onSuccess(item)
        }
    }

}
