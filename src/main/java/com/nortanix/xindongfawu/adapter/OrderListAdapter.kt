package com.nortanix.xindongfawu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.bean.ServiceOrderBean

/**
 * Replaced by ServiceOrderAdapter. This one binds only the name, status label and time, with no
 * colours or click handling.
 */
@Deprecated(message = "当前弃用", replaceWith = ReplaceWith("com.nortanix.xindongfawu.adapter.ServiceOrderAdapter", "com.nortanix.xindongfawu.adapter.ServiceOrderAdapter"))
class OrderListAdapter : BaseQuickAdapter<ServiceOrderBean.Record?, BaseViewHolder>(R.layout.item_order_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServiceOrderBean.Record?) {
        holder.setText(com.nortanix.yifatong.R.id.tv_name, item?.orderName)
        holder.setText(com.nortanix.yifatong.R.id.tv_status, getStatus(item?.serviceProgress))
        holder.setText(com.nortanix.yifatong.R.id.tv_time, item?.createTime)
    }

    /**
     * Codes 0 and 5 give an empty label here, unlike ServiceOrderAdapter.
     */
    fun getStatus(type: Int?): String {
        return when (type) {
            1 -> "开始处理"
            2 -> "已完成"
            3 -> "开始处理"
            4 -> "开始处理"
            else -> ""
        }
    }
}
