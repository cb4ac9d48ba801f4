/*
 * Binds each communication record's time, follow-up person and way into the three text views of
 * item_com_record.
 */
package com.nortanix.xindongfawu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.bean.ComRecord

class ComRecordAdapter : BaseQuickAdapter<ComRecord, BaseViewHolder>(R.layout.item_com_record) {
    override fun convert(holder: BaseViewHolder, item: ComRecord) {
        holder.setText(R.id.tvTime, item.communicationTime)
        holder.setText(R.id.tvName, item.followUpPerson)
        holder.setText(R.id.tvWay, item.communicationWay)

    }

}
