/*
 * Binds a pageable list of OutlineOrder cards showing the tag, description, times and the lawyer
 * in charge. serviceNewStatus, turned into an Int, drives three parallel lookups for the status
 * label, its text colour and its background, so all three must be kept in step when a code is
 * added. The detail link opens OutlineOrderDetailActivity with four ids taken from the item.
 */
package com.nortanix.xindongfawu.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.OutlineOrderDetailActivity
import com.nortanix.xindongfawu.bean.OutlineOrder
import com.nortanix.xindongfawu.utils.ViewUtils

class OutlineOrderAdapter : BaseQuickAdapter<OutlineOrder?, BaseViewHolder>(R.layout.item_outline_order),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OutlineOrder?) {
        holder.setText(com.nortanix.yifatong.R.id.tvTitle, item?.requirementTagDesc)
        holder.setText(com.nortanix.yifatong.R.id.tvContent, item?.requirementDescription)
        // A null item or null status gives null here, which falls to the else branch of each
        // lookup: an empty label, color_ff7D00 text and the in-progress background.
        holder.setText(com.nortanix.yifatong.R.id.tv_status, getStatus(item?.serviceNewStatus?.toInt()))
        holder.setText(R.id.tvCreateTime, item?.creationTime)
        holder.setText(com.nortanix.yifatong.R.id.tvUpdateTime, "更新时间：" + ViewUtils.emptyString(item?.progressUpdateTime))
        // The "法务：" prefix is shown even when no lawyer is set, so the label never disappears.
        if (TextUtils.isEmpty(item?.inChargeOfLawyer)) {
            holder.setText(com.nortanix.yifatong.R.id.tvFaWu, "法务：")
        } else {
            holder.setText(com.nortanix.yifatong.R.id.tvFaWu, "法务：" + item?.inChargeOfLawyer)
        }
        val status = holder.getView<TextView>(com.nortanix.yifatong.R.id.tv_status)
        status.setBackgroundResource(getBg(item?.serviceNewStatus?.toInt()))
        status.setTextColor(context.resources.getColor(getColor(item?.serviceNewStatus?.toInt())))
        holder.getView<View>(R.id.tvDetail).setOnClickListener {
            val intent = Intent(context, OutlineOrderDetailActivity::class.java)
                .apply {
                    putExtra("id", item?.serviceId)
                    putExtra("customerServiceId", item?.customerServiceId)
                    putExtra("lawyerManagerId", item?.lawyerManagerId)
                    putExtra("salesmanId", item?.salesmanId)
                }
            context.startActivity(intent)

        }
    }

    /**
     * Codes 3 and 4 share color_00B42A. Code 0 has no case here and takes the else colour, the
     * same one as code 1.
     */
    private fun getColor(type: Int?): Int {
        return when (type) {
            1 -> R.color.color_ff7D00
            2 -> R.color.color_3491FA
            3 -> R.color.color_00B42A
            4 -> R.color.color_00B42A
            5 -> R.color.color_F54646
            else -> R.color.color_ff7D00
        }
    }

    /**
     * Codes 0 and 1 share the start background, and codes 3 and 4 share the finish background.
     * Unknown codes get the in-progress background.
     */
    private fun getBg(type: Int?): Int {
        return when (type) {
            4 -> R.drawable.bg_status_finish
            3 -> R.drawable.bg_status_finish
            2 -> R.drawable.bg_status_doing
            1 -> R.drawable.bg_status_start
            0 -> R.drawable.bg_status_start
            5 -> R.drawable.bg_status_outdate
            else -> R.drawable.bg_status_doing
        }
    }

    /**
     * Code 0 has its own label here, although getColor has no case for it.
     */
    fun getStatus(type: Int?): String {
        return when (type) {
            1 -> "加急处理"
            2 -> "提前完成"
            3 -> "准时完成"
            4 -> "加急完成"
            5 -> "逾期完成"
            0 -> "正在处理"
            else -> ""
        }
    }
}
