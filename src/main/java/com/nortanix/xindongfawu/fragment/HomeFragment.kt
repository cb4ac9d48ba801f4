/*
 * Shows the home tab: a banner, a list of service orders loaded from the server, three entry rows
 * (more orders, submit service, phone call) and a scan icon in the title bar. initView sets up the
 * title, banner, list, click handlers, first visibility and pull-to-refresh, while onResume and
 * each refresh call getOrderList, whose observer refills the shared adapter and switches between
 * the list and the empty view. IsVip is shared state: onResume copies it from MainActivity,
 * conversation query events set it, and it gates the click handlers and updateRv. Actions that
 * need a session send logged-out users to LoginPreActivity, and the call and scanner actions first
 * ask for runtime permissions under request codes 10 and 11, which onRequestPermissionsResult
 * handles.
 */
package com.nortanix.xindongfawu.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.netease.yunxin.kit.conversationkit.ui.event.QueryConversationResult
import com.tamsiree.rxfeature.activity.ActivityScanerCode
import com.tamsiree.rxkit.view.RxToast
import com.tamsiree.rxui.view.dialog.RxDialogCallPhone
import com.nortanix.base.AppObject
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.MainActivity
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.AddGroupActivity
import com.nortanix.xindongfawu.activity.LoginPreActivity
import com.nortanix.xindongfawu.activity.OrderListActivity
import com.nortanix.xindongfawu.adapter.BannerAdapter
import com.nortanix.xindongfawu.adapter.ServiceOrderAdapter
import com.nortanix.xindongfawu.base.FragmentBase
import com.nortanix.xindongfawu.bean.ServiceOrderBean
import com.nortanix.xindongfawu.common.PermissionUtils
import com.nortanix.xindongfawu.config.AppUtils
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : FragmentBase() {

    /**
     * Starts false, so every gated action shows the membership toast until onResume reads
     * MainActivity.IsVip or an event sets it.
     */
    var IsVip = false
    /**
     * Sent unchanged as the progress argument of every order request.
     */
    var serviceProgress: Int? = null

    /**
     * One adapter for the fragment's whole life: initRv attaches it, and each successful response
     * rewrites its data in place.
     */
    var adapter: ServiceOrderAdapter = ServiceOrderAdapter()
    /**
     * Seed rows that initRv copies into the adapter; responses are written to the adapter, not to
     * this list.
     */
    var list: MutableList<ServiceOrderBean.Record> = ArrayList()
    var agentServiceId = ""
    /**
     * onSuccess drops the old rows only when this is 1; any other value makes a response append to
     * the rows already shown.
     */
    var pageNo = 1

    var orderName = ""

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Runs on every resume, so coming back to the tab reloads the orders, and IsVip is then taken
     * from MainActivity, replacing any value an earlier event set.
     */
    override fun onResume() {
        super.onResume()
        getOrderList()

        if (activity != null && activity is MainActivity) {
            IsVip = (activity as MainActivity).IsVip
        }
    }

    override fun layoutID(): Int {
        return R.layout.fragment_home
    }

    private fun getOrderList() {

        // The filters come from the fields above and AppCache.userId, and the rest are fixed
        // literals, so repeated calls differ only when those values change.
        RetrofitClient.execute(Api.mRequest.serviceOrder(
            1,
            orderName,
            AppCache.userId,
            serviceProgress,
            agentServiceId,
            "createTime",
            "order",
            "2"
        ), object : BaseObserver<ServiceOrderBean>() {
            override fun onSuccess(t: ServiceOrderBean?) {
                if (pageNo == 1) {
                    adapter.data.clear()
                }
                t?.records?.let {
                    adapter.data.addAll(it)
                }
                // Load-more stays on while rows are fewer than the server total: 10 rows of 25
                // turns it on, 25 of 25 turns it off, and a null body gives a total of 0, which
                // turns it off.
                adapter.loadMoreModule.isEnableLoadMore = adapter.data.size < (t?.total ?: 0)
                // A full refresh is used because the rows may have been cleared and replaced in
                // one step.
                adapter.notifyDataSetChanged()
                // The response can arrive after the fragment's view was destroyed (detached, or
                // swiped away in the pager). Returning here keeps requireView() from throwing.
                if (view == null){
                    return
                }
                // Returns early when the current layout has no recyclerView, so the visibility
                // code below never works on a missing view.
                if (requireView().findViewById<RecyclerView>(R.id.recyclerView) == null){
                    return
                }
                // The list is shown only if the cached service name is longer than one character,
                // e.g. a two-character name with 3 rows shows the list, while an empty or
                // one-character name shows the empty view even when rows arrived.
                val business = AppCache.YFTUserInfoBean?.appServiceData?.app_service_name ?: ""
                val businessLength = business.length
                if (businessLength > 1) {
                    if (adapter.data.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE

                    }
                } else {
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                }

                // onComplete stops the spinner as well, also after a failed request.
                requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            }

            override fun onComplete() {
                super.onComplete()
                // Uses view?. so that it does nothing once the view is gone, instead of throwing
                // the way requireView would.
                view?.findViewById<SwipeRefreshLayout>(R.id.srl)?.isRefreshing = false
            }
        })
    }

    /**
     * Delivered on the main thread, so it can change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QueryConversationResult) {
        val list = event.params
        // Any non-empty params list counts as membership, and an empty one turns it off until the
        // next onResume.
        IsVip = !list.isEmpty()
        updateRv()
    }

    /**
     * The views are built before the listeners are attached, and updateRv runs last so the first
     * list visibility follows the current IsVip.
     */
    override fun initView() {
        initTitle()
        initBanner()
        initRv()

        requireView().findViewById<TextView>(R.id.tvMore).setOnClickListener {
            // Counts as logged out only when the info object is null and the token is empty at
            // once; either one alone lets the action go on.
            if (AppCache.YFTInfo == null && TextUtils.isEmpty(AppCache.YFT_token)) {
                val intent = Intent(AppObject.app, LoginPreActivity::class.java)
                // The intent is started from the application object rather than an activity, which
                // needs FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppObject.app?.startActivity(intent)
            } else {
                if (IsVip) {
                    startActivity(Intent(activity, OrderListActivity::class.java))
                } else {
                    RxToast.showToast("您还不是会员无法提交服务!")
                }
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_SubService).setOnClickListener {
            if (AppCache.YFTInfo == null && TextUtils.isEmpty(AppCache.YFT_token)) {
                val intent = Intent(AppObject.app, LoginPreActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppObject.app?.startActivity(intent)
            } else {
                if (IsVip) {
                    // The cast is checked first, so inside another host activity a member's tap
                    // does nothing.
                    if (activity is MainActivity) {
                        (activity as MainActivity).updateItem(1)
                    }
                } else {
                    RxToast.showToast("您还不是会员无法提交服务!")
                }
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_phone).setOnClickListener {
            if (AppCache.YFTInfo == null && TextUtils.isEmpty(AppCache.YFT_token)) {
                val intent = Intent(AppObject.app, LoginPreActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppObject.app?.startActivity(intent)
            } else {
                if (IsVip) {
                    // With CALL_PHONE granted the dialog opens at once; otherwise the request
                    // below returns through onRequestPermissionsResult with code 10.
                    if (PermissionUtils.checkPermission(
                            activity,
                            Manifest.permission.CALL_PHONE
                        )
                    ) {
                        showDialog()
                    } else {
                        if (activity != null) {
                            ActivityCompat.requestPermissions(
                                activity as Activity,
                                arrayOf(Manifest.permission.CALL_PHONE), 10
                            )
                        }
                    }
                } else {
                    RxToast.showToast("您还不是会员无法提交服务!")
                }
            }
        }

        updateRv()
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        // Sets the spinner color; the listener below reloads the list with the same request that
        // onResume makes.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeColors(Color.rgb(47, 223, 189))
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            getOrderList()
        }

    }

    /**
     * Picks visibility from membership alone, while onSuccess decides from the service name and
     * row count, so the last of the two to run sets what is shown.
     */
    private fun updateRv() {
        if (activity != null) {
            if (IsVip) {
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // An interrupted request delivers an empty result array
            if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                showDialog()
            } else {
                RxToast.showToast("Permission Denied")
            }
        }

        if (requestCode == 11) {

            if (activity != null) {
                val toRequest = PermissionUtils.checkMorePermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
                // Both permissions are checked again instead of reading grantResults, so the
                // scanner opens only when none is still missing; a partial grant leaves the screen
                // as it is.
                if (toRequest.size == 0) {
                    toSacn.launch(Intent(activity, ActivityScanerCode::class.java))
                }
            }

        }
    }

    private fun showDialog() {
        activity?.let {
            // The activity is needed as the dialog's context, so nothing is shown while the
            // fragment is detached.
            RxDialogCallPhone(it, "4000000000").show()
        }
    }

    private fun initRv() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Clearing first keeps rows from doubling if initRv runs again on the same adapter.
        adapter.data.clear()
        adapter.data.addAll(list)
    }

    private fun initBanner() {
        val width = AppUtils.getPhoneWidthPixels(mContext)
        val lpBanner = requireView().findViewById<FrameLayout>(R.id.flBanner).layoutParams
        // The banner keeps a 375:151 ratio to the screen width with integer division: 1080 px
        // gives 1080 * 151 / 375 = 434 px.
        lpBanner.height = width * 151 / 375
        requireView().findViewById<FrameLayout>(R.id.flBanner).layoutParams = lpBanner
        val adapter = BannerAdapter()
        val dataBanner = java.util.ArrayList<Any>()
        // The banner data list is empty here, so the indicator gets a page size of 0 and create
        // receives no pages.
        requireView().findViewById<IndicatorView>(R.id.indicator).setPageSize(dataBanner.size)
        requireView().findViewById<IndicatorView>(R.id.indicator).setSliderWidth(AppUtils.dp2px(activity, 6f))
        requireView().findViewById<IndicatorView>(R.id.indicator).setSliderColor(
            Color.parseColor("#ff989898"),
            Color.parseColor("#ffffffff")
        )

        requireView().findViewById<BannerViewPager<Any>>(R.id.bannerView).apply {
            setAdapter(adapter)
            setOffScreenPageLimit(1)
            setOnPageClickListener { clickedView, position ->

            }
                .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // Each pager callback passes its arguments on to the indicator, so the slider
                    // follows scroll state, drag offset and the selected page.
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        requireView().findViewById<IndicatorView>(R.id.indicator).onPageScrollStateChanged(state)
                    }
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        requireView().findViewById<IndicatorView>(R.id.indicator).onPageScrolled(position,positionOffset,positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        requireView().findViewById<IndicatorView>(R.id.indicator).onPageSelected(position)
                    }
                })
                .create(dataBanner)
        }
    }

    // Scanner result: open the group join screen with the scanned id
    val toSacn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        val data = it.data
        // Only result code 101 opens the group screen; any other code, a cancel included, is
        // ignored.
        if (it.resultCode == 101) {
            // Can be null when the extra is missing, and is then passed to AddGroupActivity as a
            // null id.
            val result = data?.getStringExtra("result")
            val intent = Intent(activity, AddGroupActivity::class.java)
            intent.putExtra("id", result)
            startActivity(intent)
        }
    }

    private fun initTitle() {

        // rxTitle is used null-safely, so with no title view this setup is skipped.
        rxTitle?.setLeftIconVisibility(false)
        rxTitle?.setRightIcon(R.drawable.icon_32_scanning)
        rxTitle?.setRightIconVisibility(true)
        rxTitle?.setRightOnClickListener {

            if (AppCache.YFTInfo == null && TextUtils.isEmpty(AppCache.YFT_token)) {
                val intent = Intent(AppObject.app, LoginPreActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppObject.app?.startActivity(intent)
            } else {
                // The returned list is treated as the permissions still missing: empty means
                // launch now, otherwise those entries are requested.
                val toRequest = PermissionUtils.checkMorePermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
                if (toRequest.size == 0) {
                    toSacn.launch(Intent(activity, ActivityScanerCode::class.java))
                } else {
                    if (activity != null) {
                        // Request code 11 sends the answer to the branch in
                        // onRequestPermissionsResult that checks again and opens the scanner.
                        ActivityCompat.requestPermissions(activity as Activity,toRequest.toTypedArray(),11)
                    }
                }
            }
        }
    }

    override fun centerTitle(): String {
        return "专属法务"
    }

    override fun initData() {

    }
}
