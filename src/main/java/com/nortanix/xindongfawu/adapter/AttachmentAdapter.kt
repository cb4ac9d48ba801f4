/*
 * Lists attachment file names. A tap on a name opens the file through FileDisplayPreActivity, but
 * only if its URL starts with http.
 */
package com.nortanix.xindongfawu.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.FileDisplayPreActivity
import com.nortanix.xindongfawu.bean.ServiceDetails

class AttachmentAdapter : BaseQuickAdapter<ServiceDetails.Attachment, BaseViewHolder>(R.layout.item_attachment, null) {
    override fun convert(holder: BaseViewHolder, item: ServiceDetails.Attachment) {
        val tv1 = holder.getView<TextView>(R.id.tv1)
        holder.setText(R.id.tv2, item.fileName)
        // Only the first row shows tv1. Later rows use INVISIBLE rather than GONE, so the space is
        // kept and the names stay aligned.
        if (holder.adapterPosition == 0) {
            tv1.visibility = View.VISIBLE
        } else {
            tv1.visibility = View.INVISIBLE
        }
        holder.getView<TextView>(R.id.tv2).setOnClickListener {
            if (!TextUtils.isEmpty(item.attachmentUrl)) {
                // The http prefix check also matches https. Both a missing URL and a URL without
                // this prefix end in the same toast.
                if (!item.attachmentUrl!!.startsWith("https") && !item.attachmentUrl!!.startsWith("http")) {
                    RxToast.showToast("地址错误无法打开")
                    return@setOnClickListener
                }
                FileDisplayPreActivity.openFile(item.attachmentUrl
                        ?: "", item.fileName ?: "", context)
            } else {
                RxToast.showToast("地址错误无法打开")
            }
        }
    }
}
