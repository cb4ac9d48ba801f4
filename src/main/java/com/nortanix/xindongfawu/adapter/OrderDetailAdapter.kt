/*
 * Renders an order's detail screen as one mixed list. Each OrderData's type code, 101 to 106,
 * picks the row layout in onCreateDefViewHolder and the binding branch in convert, so those places
 * must use the same codes. A file row's checkbox reads selectEnable and selectData on every bind,
 * and a tap edits selectData and then redraws the whole list. accId is passed as the "id" extra to
 * the screens opened from title and button rows.
 */
package com.nortanix.xindongfawu.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.FileDisplayPreActivity
import com.nortanix.xindongfawu.activity.OrderFileActivity
import com.nortanix.xindongfawu.activity.SelectFileActivity
import com.nortanix.xindongfawu.bean.OrderData
import com.nortanix.xindongfawu.utils.FileObject

class OrderDetailAdapter(
    private val accId: String
) : BaseQuickAdapter<OrderData, BaseViewHolder>(R.layout.item_order_detail_info) {
    /**
     * Read only while a file row is being bound, so after changing it the caller has to refresh
     * the list before checkboxes appear or hide.
     */
    var selectEnable = false
    /**
     * Holds the selected file rows. Membership is tested with contains and remove, so it relies on
     * OrderData equality, and the toggle below never adds the same item twice.
     */
    var selectData = ArrayList<OrderData>()
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            101 -> BaseViewHolder(parent.getItemView(R.layout.item_order_detail_status))
            102 -> BaseViewHolder(parent.getItemView(R.layout.item_order_detail_title))
            103 -> BaseViewHolder(parent.getItemView(R.layout.item_order_detail_info))
            104 -> BaseViewHolder(parent.getItemView(R.layout.item_order_detail_file))
            105 -> BaseViewHolder(parent.getItemView(R.layout.item_order_detail_time_view))
            106 -> BaseViewHolder(parent.getItemView(R.layout.item_order_detail_btn))
            else -> {
                // Any other code falls through to the base adapter, which inflates the layout
                // passed to the constructor.
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // The item's own type field is the view type, so a code missing from the cases in convert
        // still gets a holder but binds nothing.
        return data[position].type
    }

    override fun convert(holder: BaseViewHolder, item: OrderData) {
        when (item.type) {
            101 -> {
                val status1 = holder.getView<View>(R.id.ll_status_1)
                val line1 = holder.getView<View>(R.id.line1)
                val status2 = holder.getView<View>(R.id.ll_status_2)
                val line2 = holder.getView<View>(R.id.line2)
                val status3 = holder.getView<View>(R.id.ll_status_3)
                // Every view is reset before the checks because holders are reused. Status 0 or
                // below lights only step 1; status 1 adds step 2 and line1; status 2 or above
                // lights all three steps and both lines.
                status1.isSelected = true
                line1.isSelected = false
                status2.isSelected = false
                line2.isSelected = false
                status3.isSelected = false
                if (item.status > 0) {
                    status2.isSelected = true
                    line1.isSelected = true
                    line2.isSelected = false
                }
                if (item.status > 1) {
                    status3.isSelected = true
                    line1.isSelected = true
                    line2.isSelected = true
                }
            }
            102 -> {
                holder.setText(R.id.tv_title, item.title)
                holder.setVisible(R.id.ll_history, item.hasNext)
                // The listener is set again on each bind, which replaces the one left by the item
                // this reused holder showed before.
                holder.getView<View>(R.id.ll_history).setOnClickListener {
                    val intent = Intent(context, OrderFileActivity::class.java).apply {
                        putExtra("id", accId)
                    }
                    context.startActivity(intent)
                }
            }
            103 -> {
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_content, item.content)
            }
            104 -> {
                holder.setImageResource(R.id.iv_type, FileObject.getFileType(item.fileUrl))
                holder.setText(com.nortanix.yifatong.R.id.tv_name, item.fileName)
                holder.getView<View>(R.id.btn_open).setOnClickListener {
                    FileDisplayPreActivity.openFile(item.fileUrl, context)
                }
                val cbSelect = holder.getView<AppCompatCheckBox>(R.id.cb_select)
                if (selectEnable) {
                    cbSelect.setVisibility(View.VISIBLE)
                } else {
                    cbSelect.setVisibility(View.GONE)
                }
                // The checked state is recomputed from selectData on each bind, so a reused holder
                // does not keep an old tick.
                cbSelect.isChecked = (selectData.contains(item))
                cbSelect.setOnClickListener {
                    if (selectData.contains(item)) {
                        selectData.remove(item)
                    } else {
                        selectData.add(item)
                    }
                    // The whole list is redrawn, not just this row, so every visible checkbox is
                    // read again from selectData.
                    notifyDataSetChanged()
                }
            }
            105 -> {
                holder.setText(R.id.tv_title, item.title)
            }
            106 -> {
                holder.getView<View>(R.id.btn).setOnClickListener {
                    val intent = Intent(context, SelectFileActivity::class.java).apply {
                        putExtra("id", accId)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }
}
