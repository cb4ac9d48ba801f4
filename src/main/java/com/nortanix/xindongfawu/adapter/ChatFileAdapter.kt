/*
 * Lists chat files with icon, name, size, sender and creation time. The adapter has two modes:
 * when selectEnable is false, a row tap opens the file. When it is true, taps on the row or its
 * checkbox add or remove the item in selectData and redraw the list.
 */
package com.nortanix.xindongfawu.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.FileDisplayPreActivity
import com.nortanix.xindongfawu.db.ChatRoomEntity
import com.nortanix.base.FileSize
import com.nortanix.xindongfawu.utils.DateFormatUtils
import com.nortanix.xindongfawu.utils.FileObject

import java.util.ArrayList

class ChatFileAdapter : BaseQuickAdapter<ChatRoomEntity, BaseViewHolder>(R.layout.item_order_detail_info) {
    /**
     * Switches row taps from opening the file to toggling selection, and also controls whether the
     * checkbox is shown.
     */
    var selectEnable = false
    /**
     * Holds the selected entries. Membership is tested with contains, so it depends on
     * ChatRoomEntity's equals.
     */
    var selectData= ArrayList<ChatRoomEntity>()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            101 -> BaseViewHolder(parent.getItemView(R.layout.item_chat_file))
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Every position reports type 101, so rows inflate item_chat_file instead of the layout passed
     * to the constructor.
     */
    override fun getDefItemViewType(position: Int) = 101

    override fun convert(holder: BaseViewHolder, item: ChatRoomEntity) {
        val file = item.file
        val filePath = file?.url?: ""
        holder.setImageResource(R.id.iv_icon, FileObject.getFileType(filePath))
        holder.setText(com.nortanix.yifatong.R.id.tv_name, FileObject.getFileNameAll(filePath))
        // A missing file counts as size 0. createTime is parsed and re-formatted with the same
        // pattern before " 创建" is appended.
        holder.setText(R.id.tv_tips, "${FileSize.showSize((file?.size ?: 0).toDouble())}  ${item.sendName}\n" +
                "${DateFormatUtils.long2Str(DateFormatUtils.getTime("yyyy-MM-dd HH:mm:ss", item.createTime), "yyyy-MM-dd HH:mm:ss")} 创建")
        holder.itemView.setOnClickListener {
            if (!selectEnable) {
                FileDisplayPreActivity.openFile(item.file?.url ?: "", context)
            } else {
                if (selectData.contains(item)) {
                    selectData.remove(item)
                } else {
                    selectData.add(item)
                }
                // The whole list is redrawn so that each checkbox picks up its state from
                // selectData on the next bind.
                notifyDataSetChanged()
            }

        }
        val cb= holder.getView<AppCompatCheckBox>(R.id.cb_select)
        if (selectEnable) {
            cb.visibility= View.VISIBLE
        } else {
            cb.visibility= View.GONE
        }
        // The checked state is recomputed from selectData on every bind, so recycled rows do not
        // carry over an old tick.
        cb.isChecked=selectData.contains(item)
        cb.setOnClickListener { _ ->
            if (selectData.contains(item)) {
                selectData.remove(item)
            } else {
                selectData.add(item)
            }
            notifyDataSetChanged()
        }
    }

}
