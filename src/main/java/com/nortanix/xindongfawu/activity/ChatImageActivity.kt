/*
 * Shows a conversation's images and videos from the local database in a four-column grid, grouped
 * under header rows. initView loads the entries for accId and adds a type-101 header bean whenever
 * the first seven characters of createTime change. It adds one type-102 bean per file and hands
 * the combined datas list to the adapter. The span lookup reads that same list so that headers
 * fill a whole row.
 */
package com.nortanix.xindongfawu.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.ChatImageAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.db.DBUtils

class ChatImageActivity : ActivityBase() {
    override fun layoutID(): Int {
        return R.layout.activity_chat_image
    }

    override fun centerTitle(): String {
        return "图片及视频"
    }

    override fun initData() {

    }

    private lateinit var accId: String
    val adapter = ChatImageAdapter()
    override fun initView() {
        setTitleF6()
        accId = intent.getStringExtra("chat_account") ?: ""
        val manager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rcl).layoutManager = manager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // month headers span the full row
                if (datas[position].type == 101) {
                    return 4
                }
                return 1
            }

        }
        findViewById<RecyclerView>(R.id.rcl).adapter = adapter
        val list = listOf(1, 2)
        var yearMonth = ""
        for (entity in DBUtils.getFileByGroup(list, accId)) {
            // The header key is compared only with the previous entry's key, so entries share a
            // header only when they are adjacent. A null createTime never equals the current key,
            // so each such entry gets its own header with an empty label.
            val isNewMonth = entity.createTime?.substring(0, 7) != yearMonth
            if (isNewMonth) {
                yearMonth =
                    entity.createTime?.substring(0, 7) ?: ""
                datas.add(
                    ChatImageAdapter.FileBean(
                        101,
                        yearMonth
                    )
                )
            }
            // Each file bean carries its header's key, the file url (or an empty string), and
            // whether the file type is 2.
            datas.add(
                ChatImageAdapter.FileBean(
                    102,
                    yearMonth,
                    entity.file?.url ?: "",
                    entity.file?.type == 2
                )
            )
        }
        adapter.setList(datas)
        adapter.notifyDataSetChanged()
        // datas holds headers only when at least one file was found, so an empty list means
        // nothing was loaded.
        if (datas.size == 0) {
            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
        }
    }

    val datas = ArrayList<ChatImageAdapter.FileBean>()
}
