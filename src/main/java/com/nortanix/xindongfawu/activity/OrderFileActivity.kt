/*
 * Shows a service order's process files as a list grouped under month headers. initView reads the
 * order id from the intent and binds an adapter with selection turned off. initData then calls
 * loadDetail, which fetches the order detail and rebuilds the adapter's list. It adds a header row
 * whenever the seven-character prefix of a file's createTime changes, then adds the file row.
 */
package com.nortanix.xindongfawu.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.OrderDetailAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.OrderData
import com.nortanix.xindongfawu.bean.ServiceOrderDetailBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.utils.FileObject

class OrderFileActivity : ActivityBase() {
    lateinit var adapter: OrderDetailAdapter
    /**
     * Sent as the request parameter and passed to the adapter; it becomes an empty string when the
     * intent has no "id" extra.
     */
    lateinit var id: String

    override fun initView() {
        id = intent.getStringExtra("id") ?: ""

        adapter = OrderDetailAdapter(id)
        adapter.data.clear()

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Selection is turned off, so rows only display and cannot be picked.
        adapter.selectEnable = false
        adapter.notifyDataSetChanged()
    }

    /**
     * Appends without notifying the adapter, so the caller must call notifyDataSetChanged after
     * its batch of additions.
     */
    fun addTimeView(title: String) {
        // item type 105: month header
        var data = OrderData(105)
        data.title = title
        adapter.data.add(data)
    }

    fun addFileView(url: String, name: String) {
        // item type 104: file entry
        var data = OrderData(104)

        data.fileUrl = url
        data.fileName = name
        // The file type is derived from the URL, not from the display name.
        data.fileType = FileObject.getFileEnd(url)
        adapter.data.add(data)
    }

    override fun initData() {
        loadDetail()
    }

    fun loadDetail() {
        RetrofitClient.execute(
            Api.mRequest.serviceOrderDetail(id),
            object : BaseObserver<ServiceOrderDetailBean>() {
                override fun onSuccess(t: ServiceOrderDetailBean?) {
                    var time = ""
                    // Clearing first means a repeated load replaces the rows instead of appending
                    // duplicates.
                    adapter.data.clear()

                    t?.let {
                        t.ydProcessFilesList?.let {
                            it.forEach { item ->
                                item?.let {
                                    // A header is added only when the prefix differs from the
                                    // previous file's prefix, so the grouping relies on the
                                    // server's ordering. If two files with the same prefix are
                                    // separated by another prefix, that month gets a second
                                    // header.
                                    if (time != it.createTime?.substring(0, 7)) {
                                        time = it.createTime?.substring(0, 7) ?: ""
                                        addTimeView(time)
                                    }
                                    addFileView(it.url ?: "", it.originalName ?: "")
                                }
                            }
                        }
                    }


                    // The size count includes header rows, but headers are only added together
                    // with a file, so any nonzero size means at least one file.
                    if (adapter.data.size > 0) {
                        findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvHint).text = "暂无数据"
                    }

                    adapter.notifyDataSetChanged()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun centerTitle(): String = "历史记录"

    override fun layoutID(): Int = R.layout.activity_order_file
}
