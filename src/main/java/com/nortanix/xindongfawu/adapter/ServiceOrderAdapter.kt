/*
 * Binds a pageable list of service order records showing the name, the time and a status label.
 * serviceProgress picks the label, the text colour and the background through three parallel
 * lookups. The detail link opens OrderDetailActivity with the record's id.
 */
package com.nortanix.xindongfawu.adapter

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.OrderDetailActivity
import com.nortanix.xindongfawu.bean.ServiceOrderBean

class ServiceOrderAdapter : BaseQuickAdapter<ServiceOrderBean.Record?, BaseViewHolder>(R.layout.item_home), LoadMoreModule {
  override fun convert(holder: BaseViewHolder, item: ServiceOrderBean.Record?) {
      holder.setText(com.nortanix.yifatong.R.id.tvContent, item?.orderName)
      holder.setText(com.nortanix.yifatong.R.id.tv_status, getStatus(item?.serviceProgress))
      holder.setText(R.id.tvTime, item?.createTime)
      val status = holder.getView<TextView>(com.nortanix.yifatong.R.id.tv_status)
      status.setBackgroundResource(getBg(item?.serviceProgress))
      status.setTextColor(context.resources.getColor(getColor(item?.serviceProgress)))
      holder.getView<View>(R.id.tvDetail).setOnClickListener {
          val intent = Intent(context, OrderDetailActivity::class.java)
              .apply {
                  // The extra is null when the bound item is null.
                  putExtra("id", item?.id)
              }
          context.startActivity(intent)

      }

    }

    /**
     * Codes 2 and 5 get color_00B42A and code 0 gets color_3491FA. Codes 1, 3 and 4, and any
     * unknown or null code, get color_ff7D00.
     */
    private fun getColor(type: Int?): Int {
        return when (type) {
            1, 3 -> R.color.color_ff7D00
            5, 2 -> R.color.color_00B42A
            4 -> R.color.color_ff7D00
            0 -> R.color.color_3491FA
            else -> R.color.color_ff7D00
        }
    }

    /**
     * Unknown and null codes share the in-progress background with code 0, but getStatus gives
     * them an empty label.
     */
    private fun getBg(type: Int?): Int {
        return when (type) {
            1, 3 -> R.drawable.bg_status_start
            5, 2 -> R.drawable.bg_status_finish
            4 -> R.drawable.bg_status_start
            0 -> R.drawable.bg_status_doing
            else -> R.drawable.bg_status_doing
        }
    }

    /**
     * Codes 1, 3 and 4 share one label, and codes 2 and 5 share another.
     */
    fun getStatus(type: Int?): String {
        return when (type) {
            1, 3 -> "开始处理"
            5, 2 -> "已完成"
            4 -> "开始处理"
            0 -> "已接收"
            else -> ""
        }
    }
}
