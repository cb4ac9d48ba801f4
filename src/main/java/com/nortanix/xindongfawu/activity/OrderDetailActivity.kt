/*
 * Shows one work order's details as a single RecyclerView list built from typed OrderData rows.
 * initView reads the order id and attaches an empty OrderDetailAdapter. initData then calls
 * loadDetail, whose success callback appends rows through the add helpers in display order and
 * refreshes the adapter once at the end. The helpers only append to adapter.data and never notify,
 * so their caller must call notifyDataSetChanged.
 */
package com.nortanix.xindongfawu.activity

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

class OrderDetailActivity : ActivityBase() {
    override fun layoutID(): Int {
        return R.layout.activity_order_detail
    }

    override fun centerTitle(): String {
        return "工单详情"
    }

    lateinit var id: String
    lateinit var adapter: OrderDetailAdapter
    override fun initView() {
        // A missing "id" extra becomes "", and that empty id is still passed to the adapter and to
        // the detail request.
        id = intent.getStringExtra("id") ?: ""
        adapter = OrderDetailAdapter(id)
        adapter.data.clear()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    /**
     * Each helper creates an OrderData with its own type code: 101 status, 102 title, 103 title
     * with content, 104 file, 106 email. It fills only the fields that row uses.
     */
    fun addStatusView(status: Int) {
        val orderData = OrderData(101)
        orderData.status = status
        adapter.data.add(orderData)
    }

    fun addTitleView(title: String, isNext: Boolean = false) {
        val orderData = OrderData(102)
        orderData.title = title
        orderData.hasNext = isNext
        adapter.data.add(orderData)
    }

    fun addInfoView(title: String, content: String) {
        val orderData = OrderData(103)
        orderData.title = title
        orderData.content = content
        adapter.data.add(orderData)
    }

    fun addFileView(url: String, name: String) {
        val orderData = OrderData(104)
        orderData.fileUrl = url
        orderData.fileName = name
        // fileType is derived from the URL through FileObject.getFileEnd, not from the file name.
        orderData.fileType = FileObject.getFileEnd(url)
        adapter.data.add(orderData)
    }

    //添加邮箱
    fun addEmail() {
        val orderData = OrderData(106)
        adapter.data.add(orderData)
    }

    override fun initData() {
        loadDetail()
    }

    fun loadDetail() {
        val observable = Api.mRequest.serviceOrderDetail(id)
        RetrofitClient.execute(observable, object : BaseObserver<ServiceOrderDetailBean>() {
            override fun onSuccess(t: ServiceOrderDetailBean?) {
                // A missing progress value is passed on as -1.
                addStatusView(t?.serviceProgress ?: -1)
                addTitleView("工单信息")
                addInfoView("工单名称", t?.orderName ?: "")
                addInfoView("创建时间", t?.createTime ?: "")
                // The completion-time row appears only when completeTime is non-null. The
                // creation-time row is always added, showing "" when the time is absent.
                t?.completeTime?.let {
                    addInfoView("完成时间", it)
                }
                addTitleView("原文件")
                // Null entries are skipped, and a null url or name becomes "", so a file row can
                // have empty fields.
                t?.ydOriginalContractFilesList?.forEach {
                    if (it != null) addFileView(it.url ?: "", it.originalName ?: "")
                }
                // This is the only section title added with hasNext set to true.
                addTitleView("已处理文件", true)
                t?.ydProcessFilesList?.forEach {
                    if (it != null) addFileView(it.url ?: "", it.originalName ?: "")
                }
                addEmail()
                // One full refresh after all rows are appended, since the helpers do not notify.
                adapter.notifyDataSetChanged()
            }

            override fun onComplete() {
                super.onComplete()
            }
        })
    }
}
