/*
 * Shows two paged order lists under one tab bar, sharing a single RecyclerView, a search box and a
 * filter label. Tab 0 loads app work orders through search(), filtered by a progress choice; tab 1
 * loads offline service records through getServiceInfoList(), filtered by a status choice. One
 * pageNo counter serves both tabs: the search key, filter picks, tab switches and pull-to-refresh
 * reset it to 1, load-more increments it, and initData() routes to the loader of the selected tab.
 * Each loader's observer replaces the list on page 1, appends on later pages, toggles the empty
 * view and stops the refresh and load-more indicators.
 */
package com.nortanix.xindongfawu.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.ServiceOrderAdapter
import com.nortanix.xindongfawu.adapter.OutlineOrderAdapter
import com.nortanix.xindongfawu.adapter.SingleSelectAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.CrmPageData
import com.nortanix.xindongfawu.bean.OutlineOrder
import com.nortanix.xindongfawu.bean.ServiceOrderBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.CRMObserver
import com.nortanix.xindongfawu.network.RetrofitClient
import kotlinx.android.synthetic.main.activity_order_list.*

class OrderListActivity: ActivityBase() {

    // Holds the selected position in the status filter list (0 to 4) and is sent unchanged as
    // ServiceNewStatus for tab 1.
    var ServiceNewStatus = 0
    // Null means no progress filter; otherwise it is the filter position minus one, e.g. position
    // 3 gives 2.
    var serviceProgress:Int?= null
    // Taken from the SessionId extra and passed as the last argument of the tab 0 request.
    var agentServiceId = ""
    var CustomerId = ""
    var ContactId = ""
    // Shared by both tabs, which is why every tab switch resets it to 1 before loading.
    var pageNo = 1

    // Refreshed from the search box at the start of each request, so a load-more page uses
    // whatever text is typed at that moment.
    var orderName = ""

    override fun layoutID(): Int {
        return R.layout.activity_order_list
    }

    override fun centerTitle(): String {
        return ""
    }

    var adapter = ServiceOrderAdapter()

    var outlineAdapter = OutlineOrderAdapter()
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Each id falls back to an empty string when the extra or the cached user info is missing.
        agentServiceId = intent.getStringExtra("SessionId") ?: ""
        CustomerId = AppCache.YFTUserInfoBean?.crm_customer_id ?: ""
        ContactId = AppCache.YFTUserInfoBean?.crm_contact_id ?: ""
        // Returning true consumes every editor action, but only the search action reloads, from
        // page 1 of the current tab.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ){
                    when(tabLayout.selectedTabPosition){
                        0->{
                            pageNo=1
                            search()
                        }
                        1->{
                            pageNo=1
                            getServiceInfoList()
                        }
                    }
                }
                return true
            }
        })
        initTabLayout()
        initFilter()
        initRv()
    }

    var statusFilterAdapter = SingleSelectAdapter()
    var progressFilterAdapter = SingleSelectAdapter()
    @SuppressLint("SetTextI18n")
    private fun initFilter(){
        ll_status_click.setOnClickListener {
            showLLStatus(true)
        }
        ll_status.setOnClickListener {
            showLLStatus(false)
        }
        ll_status2.setOnClickListener {
            showLLStatus(false)
        }
        // Progress filter for tab 0; this listener does not close the panel itself because
        // search() calls showLLStatus(false).
        progressFilterAdapter.setlistener {
            pageNo = 1
            tv_status.text = progressFilterAdapter.data[progressFilterAdapter.selectIndex]
            when(progressFilterAdapter.selectIndex){
                0->serviceProgress = null
                1->serviceProgress = 0
                2->serviceProgress = 1
                3->serviceProgress = 2
            }
            search()

        }
        // The order of these entries must match the position-to-serviceProgress mapping in the
        // listener above.
        progressFilterAdapter.data.clear()
        progressFilterAdapter.data.add("全部")
        progressFilterAdapter.data.add("已接收")
        progressFilterAdapter.data.add("开始处理")
        progressFilterAdapter.data.add("已完成")
        rcl_filter2.layoutManager = LinearLayoutManager(this)
        rcl_filter2.adapter = progressFilterAdapter

        // Status filter for tab 1; the chosen position goes straight into ServiceNewStatus.
        statusFilterAdapter.setlistener {
            tv_status.text=statusFilterAdapter.data[statusFilterAdapter.selectIndex]
            showLLStatus(false)
            ServiceNewStatus = statusFilterAdapter.selectIndex
            pageNo = 1
            getServiceInfoList()
        }
        // Each entry's position is the value sent to the server, so reordering this list changes
        // what is requested.
        var list = ArrayList<String>()
        list.add("全部")
        list.add("正在处理")
        list.add("提前完成")
        list.add("准时完成")
        list.add("逾期完成")
        statusFilterAdapter.setList(list)
        rcl_filter.layoutManager = LinearLayoutManager(this)
        rcl_filter.adapter = statusFilterAdapter
    }

    private fun initRv() {
        // Only the first adapter has load-more enabled up front; the outline adapter's flag is set
        // once its first page arrives.
        adapter.loadMoreModule.isEnableLoadMore = true
        // Both adapters go through initData(), so the next page is fetched for whichever tab is
        // selected.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageNo++
            initData()
        }
        outlineAdapter.loadMoreModule.setOnLoadMoreListener{
            pageNo++
            initData()
        }
        swipe_refresh.setColorSchemeResources(R.color.colorAccent)
        swipe_refresh.setOnRefreshListener {
            pageNo = 1
            initData()
        }
        // Item clicks are wired only for the app order list and open the detail screen with the
        // record id.
        adapter.setOnItemClickListener { _, view, position ->
            var intent = Intent(this,OrderDetailActivity::class.java)
            val record: ServiceOrderBean.Record? = adapter.data[position]
            intent.putExtra("id",record?.id)
            startActivity(intent)
        }
        rcl.layoutManager = LinearLayoutManager(this)
        rcl.adapter = adapter
    }

    private fun initTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText("APP工单"))
        tabLayout.addTab(tabLayout.newTab().setText("线下服务"))
        // Selecting a tab swaps the adapter on the same RecyclerView, restores that tab's filter
        // label and reloads page 1; reselecting does nothing.
        tabLayout.setOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when(tabLayout.selectedTabPosition){
                    0->{
                        pageNo = 1
                        tv_status.text=progressFilterAdapter.data[progressFilterAdapter.selectIndex]
                        rcl.adapter = adapter
                        search()
                    }
                    1->{
                        pageNo = 1
                        rcl.adapter = outlineAdapter
                        tv_status.text=statusFilterAdapter.data[statusFilterAdapter.selectIndex]
                        getServiceInfoList()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    // Called by refresh and load-more; any tab position other than 0 or 1 triggers no request.
    override fun initData() {
        when(tabLayout.selectedTabPosition){
            0->search()
            1->getServiceInfoList()
        }
    }

    private fun getServiceInfoList() {
        // Closes any open filter panel before the list reloads.
        showLLStatus(false)
        orderName = et_search.text.toString()
        // Gson turns this map into a JSON string sent as "params" next to the operate_name path.
        val map = hashMapOf<String,Any>(
            "CustomerId" to CustomerId,
            "ContactId" to ContactId,
            "CurrentPage" to pageNo,
            "ServiceNewStatus" to ServiceNewStatus
        )
        // The description field is added only when the search box has text, so an empty search
        // omits it.
        if (!TextUtils.isEmpty(orderName)){
            map["RequirementDescription"] = orderName
        }
        RetrofitClient.execute(
            Api.mYFTRequest.getServiceInfoList(
                hashMapOf(
                    "operate_name" to "/api/WxServiceApp/GetServiceInfoList",
                    "params" to Gson().toJson(map))
            ),
            object : CRMObserver<CrmPageData<OutlineOrder>>(){
                override fun onSuccess(t: CrmPageData<OutlineOrder>?) {
                    // A response that arrives after switching back to the first tab is ignored, so
                    // it cannot overwrite that tab's list or the empty view.
                    if (tabLayout.selectedTabPosition != 1) return
                    // Page 1 replaces the list; later pages are appended.
                    if (pageNo == 1){
                        outlineAdapter.data.clear()
                    }
                    // Null models leave both the list and the load-more flag as they were.
                    t?.models?.let {
                        outlineAdapter.data.addAll(it)
                        // only a full page of 5 means more may follow
                        outlineAdapter.loadMoreModule.isEnableLoadMore = it.size == 5
                    }
                    outlineAdapter.notifyDataSetChanged()
                    // The empty view replaces the list whenever no records are held after this
                    // response, including an empty first page.
                    if (outlineAdapter.data.isEmpty()) {
                        ll_empty.visibility = View.VISIBLE
                        rcl.visibility = View.GONE
                    } else {
                        ll_empty.visibility = View.GONE
                        rcl.visibility = View.VISIBLE
                    }
                }

                // Both adapters are stopped because a single shared pageNo and swipe_refresh serve
                // both tabs.
                override fun onComplete() {
                    super.onComplete()
                    adapter.loadMoreModule.loadMoreComplete()
                    outlineAdapter.loadMoreModule.loadMoreComplete()
                    swipe_refresh.isRefreshing = false
                }
            }
        )
    }

    // Showing marks the header selected and opens only the current tab's panel; hiding closes both
    // panels whatever the tab.
    fun showLLStatus(show :Boolean){
        if (show){
            ll_status_click.isSelected = true
            if (tabLayout.selectedTabPosition==0){
                ll_status.visibility = View.VISIBLE
                ll_status2.visibility = View.GONE
            }else{
                ll_status.visibility = View.GONE
                ll_status2.visibility = View.VISIBLE
            }
        }else{
            ll_status_click.isSelected = false
            if (tabLayout.selectedTabPosition==0){
                ll_status.visibility = View.GONE
                ll_status2.visibility = View.GONE
            }else{
                ll_status.visibility = View.GONE
                ll_status2.visibility = View.GONE
            }
        }
    }

    // The tab 0 request passes its paging and filters as separate arguments, with serviceProgress
    // possibly null.
    fun search(){
        showLLStatus(false)
        orderName = et_search.text.toString()
        RetrofitClient.execute(
            Api.mRequest.serviceOrder(
                pageNo,
                orderName,
                AppCache.userId,
                serviceProgress,
                agentServiceId
            ),
            object : BaseObserver<ServiceOrderBean>(){
                override fun onSuccess(t: ServiceOrderBean?) {
                    // A response that arrives after the user has switched to tab 1 is dropped, as
                    // in the tab 1 observer.
                    if (tabLayout.selectedTabPosition==0) {
                        if (pageNo == 1) {
                            adapter.data.clear()
                        }
                        t?.let {
                            it.records?.let { it1 -> adapter.data.addAll(it1) }
                        }
                        // Load-more stays on while fewer records are held than the reported total,
                        // e.g. 20 of 23 keeps it on and 23 of 23 turns it off; a null response
                        // gives total 0 and turns it off.
                        adapter.loadMoreModule.isEnableLoadMore = adapter.data.size < (t?.total ?: 0)
                        adapter.notifyDataSetChanged()
                        if (adapter.data.isEmpty()) {
                            ll_empty.visibility = View.VISIBLE
                            rcl.visibility = View.GONE
                        } else {
                            ll_empty.visibility = View.GONE
                            rcl.visibility = View.VISIBLE
                        }
                    }
                }

                // Identical to the tab 1 observer, so whichever request finishes clears both
                // indicators and the refresh spinner.
                override fun onComplete() {
                    super.onComplete()
                    adapter.loadMoreModule.loadMoreComplete()
                    outlineAdapter.loadMoreModule.loadMoreComplete()
                    swipe_refresh.isRefreshing = false
                }
            }
        )
    }


}
