/*
 * Shows an order's files grouped by month and lets the user pick several to pass on by id.
 * initView reads the order id, attaches a selectable OrderDetailAdapter and wires the next button.
 * initData calls loadDetail, which fetches the order detail and rebuilds the adapter list from
 * three file lists, adding a title row whenever the month changes. loadDetail reads id and
 * adapter, so initView must have set them before it runs. The button joins the chosen file ids and
 * starts SendEmailActivity with them.
 */
package com.nortanix.xindongfawu.activity

import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.OrderDetailAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.OrderData
import com.nortanix.xindongfawu.bean.ServiceOrderDetailBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.utils.FileObject

class SelectFileActivity : ActivityBase() {

    lateinit var adapter: OrderDetailAdapter
    lateinit var id:String
    override fun initView() {
        // A missing extra becomes an empty string, and that value is still sent in the detail
        // request.
        id = intent.getStringExtra("id")?:""

        adapter = OrderDetailAdapter(id)
        // The list is cleared here and again on each successful load, so rows are never appended
        // to stale ones.
        adapter.data?.clear()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter= adapter
        adapter.selectEnable = true
        adapter.notifyDataSetChanged()

        findViewById<Button>(R.id.btn_next).setOnClickListener {
            //下一步
            if (adapter.selectData?.size == 0) {
                RxToast.showToast("请选择文件")
            } else {
                // Builds a comma-separated list, so selected items with ids a and b give the
                // string a,b.
                var ids = ""
                for (item in adapter.selectData) {
                    if (ids == "") {
                        ids = item.id
                    } else {
                        ids += ("," + item.id)
                    }
                }
                val intent = Intent(this, SendEmailActivity::class.java)
                intent.putExtra("ids", ids)
                startActivity(intent)
            }
        }
    }

    fun addTimeView(title:String) {
        // Adds a type-105 row carrying the month text shown above the files that follow it.
        var timeItem = OrderData(105)
        timeItem.title = title
        adapter.data.add(timeItem)
    }
    fun addFileView(id:String, url:String, name:String) {
        // Adds a type-104 row for one file; the file type is derived from the URL rather than from
        // the name.
        val resItem= OrderData(104)
        resItem.fileUrl = url
        resItem.fileName = name
        resItem.id = id
        resItem.fileType = FileObject.getFileEnd(url)
        adapter.data.add(resItem)
    }
    override fun initData() {
        loadDetail()
    }
    fun loadDetail() {
        RetrofitClient.execute(Api.mRequest.serviceOrderDetail(id), object : BaseObserver<ServiceOrderDetailBean?>(){
            override fun onSuccess(t: ServiceOrderDetailBean?) {
                // Clearing first lets a repeated load replace the list instead of duplicating it.
                adapter.data.clear()
                // This holds the first seven characters of createTime and is shared by all three
                // loops. A new title row is added only when that prefix differs from the last one.
                // If the next list begins in the same month that the previous list ended in, no
                // new header is added.
                var updateTime = ""
                t?.ydOriginalContractFilesList?.let {
                    for (item in it) {
                        // Null entries are skipped without affecting the current month.
                        if (item == null) continue
                        if (updateTime != item?.createTime?.substring(0,7)) {
                            updateTime = item?.createTime?.substring(0,7)?:""
                            addTimeView(updateTime)
                        }
                        // A missing id, URL or name is stored as an empty string rather than
                        // skipping the row.
                        addFileView(item?.id?:"",
                            item?.url?:"",
                            item?.originalName?:"")
                    }
                }
                t?.ydOtherFilesList?.let {
                    for (item in it) {
                        if (item == null) continue
                        if (updateTime != item?.createTime?.substring(0,7)) {
                            updateTime = item?.createTime?.substring(0,7)?:""
                            addTimeView(updateTime)
                        }
                        addFileView(item?.id?:"",
                            item?.url?:"",
                            item?.originalName?:"")
                    }
                }
                t?.ydProcessFilesList?.let {
                    for (item in it) {
                        if (item == null) continue
                        if (updateTime != item?.createTime?.substring(0,7)) {
                            updateTime = item?.createTime?.substring(0,7)?:""
                            addTimeView(updateTime)
                        }
                        addFileView(item?.id?:"",
                            item?.url?:"",
                            item?.originalName?:"")
                    }
                }
                // A single refresh runs after all rows from the three lists have been added.
                adapter.notifyDataSetChanged()
            }
            override fun onComplete() {
                super.onComplete()
            }
        })
    }

    override fun centerTitle(): String {
        return "选择文件"
    }

    override fun layoutID(): Int {return R.layout.activity_select_file}
}
