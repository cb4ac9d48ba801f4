/*
 * Shows one service request's details and lets the user phone, expedite or urge it. initView reads
 * the service ids from the Intent and the customer and contact ids from AppCache, sets up the two
 * lists and wires the buttons; initData then fetches the details. Every request puts the same ids
 * as a JSON string under "params" and the endpoint path under "operate_name", then sends it
 * through RetrofitClient. The three status flags are filled by the detail fetch and by successful
 * urge or expedite calls, and they feed both the click checks and updateButton. Expediting takes
 * two calls: a count check that opens a confirm dialog, then the urgent request.
 */
package com.nortanix.xindongfawu.activity

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.tamsiree.rxkit.view.RxToast
import com.tamsiree.rxui.view.dialog.RxDialogCallPhone
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.AttachmentAdapter
import com.nortanix.xindongfawu.adapter.ComRecordAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.ComRecord
import com.nortanix.xindongfawu.bean.ExpeditedServiceCount
import com.nortanix.xindongfawu.bean.ServiceDetails
import com.nortanix.xindongfawu.common.PermissionUtils
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.CRMObserver
import com.nortanix.xindongfawu.network.RetrofitClient
import kotlinx.android.synthetic.main.activity_outline_order_detail.*

/**
 * 服务详情
 */
class OutlineOrderDetailActivity : ActivityBase() {
    // Taken from the "id" extra and sent as ServiceId in the detail, urge and urgent requests.
    var serviceId: String = ""
    var customerServiceId: String = ""
    // Filled from the cached user bean in initView; stays empty when no user is cached, and is
    // still sent that way.
    var CustomerId = ""
    var ContactId = ""
    // Holds the communication records, with a header row at index 0 that getServiceDetails
    // inserts.
    var adapter = ComRecordAdapter()
    var fileAdapter = AttachmentAdapter()

    override fun initView() {
        serviceId = intent.getStringExtra("id").orEmpty()
        customerServiceId = intent.getStringExtra("customerServiceId").orEmpty()
        CustomerId = AppCache.yFTUserInfoBean?.crm_customer_id.orEmpty()
        ContactId = AppCache.yFTUserInfoBean?.crm_contact_id.orEmpty()
        initComRecordRv()
        initFileRv()

        // If CALL_PHONE is already granted, the dialog opens at once. Otherwise request code 10
        // sends the answer to onRequestPermissionsResult, which opens the dialog only on a grant.
        btnTel.setOnClickListener {
            if (PermissionUtils.checkPermission(this, Manifest.permission.CALL_PHONE)) {
                showDialog()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.CALL_PHONE),
                    10
                )
            }
        }
        // The finished check runs first, so a service that is both finished and expedited shows
        // the "completed" toast. The flags stay false until the detail fetch returns, so an early
        // tap passes both checks.
        btnExpedited.setOnClickListener {
            if (IsFinish) {
                RxToast.showToast("该服务已完成")
                return@setOnClickListener
            }
            if (isUrgent) {
                RxToast.showToast("该服务已加急")
                return@setOnClickListener
            }
            showExpeditedDialog()
        }
        // Same order as the expedite button, with isReminde in place of isUrgent.
        btnUrge.setOnClickListener {
            if (IsFinish) {
                RxToast.showToast("该服务已完成")
                return@setOnClickListener
            }
            if (isReminde){
                RxToast.showToast("该服务已催单")
                return@setOnClickListener
            }
            getServiceUrging()
        }


    }


    private fun getServiceUrging(){
        val map = HashMap<String, String>()
        val gson = Gson()
        val jsonBody: String = gson.toJson(
            hashMapOf<String, Any>(
                "CustomerId" to CustomerId,
                "ContactId" to ContactId,
                "ServiceId" to serviceId
            )
        )
        map["operate_name"] = "/api/WxServiceApp/ServiceUrging"
        map["params"] = jsonBody
        // On success the flag is set locally, so later taps are blocked without fetching the
        // details again.
        RetrofitClient.execute(Api.mYFTRequest.getServiceUrging(map), object :
            CRMObserver<Any>() {
            override fun onSuccess(t: Any?) {
                RxToast.showToast("催促成功")
                isReminde = true
                updateButton()
            }
        })
    }

    // These mirror the server state for the shown service; they are set by getServiceDetails and
    // by the success callbacks, and read by the click handlers and updateButton.
    var isReminde = false
    var isUrgent = false
    var IsFinish = false

    /**
     * 加急处理
     */
    private fun showExpeditedDialog() {
        // Only CustomerId and ContactId are sent, because the count applies to the customer and
        // not to one service.
        val map = HashMap<String, String>()
        val gson = Gson()
        val jsonBody: String = gson.toJson(
            hashMapOf<String, Any>(
                "CustomerId" to CustomerId,
                "ContactId" to ContactId
            )
        )
        map["operate_name"] = "/api/WxServiceApp/CheckExpeditedServiceCountByCustomer"
        map["params"] = jsonBody
        RetrofitClient.execute(
            Api.mYFTRequest.CheckExpeditedServiceCountByCustomer(map),
            object : CRMObserver<ExpeditedServiceCount>() {
                override fun onSuccess(t: ExpeditedServiceCount?) {
                    // An anonymous subclass swaps in the dialog_expedited layout while keeping
                    // RxDialogSureCancel's buttons.
                    val rxDialog = object : RxDialogSureCancel(this@OutlineOrderDetailActivity) {
                        override fun getLayout(): Int {
                            return R.layout.dialog_expedited
                        }
                    }
                    rxDialog.setCancelListener { rxDialog.cancel() }
                    // The returned count is put into the message, for example a count of 3 gives
                    // "…累计达3项…".
                    rxDialog.setContent("已为贵司加急处理累计达${t?.serviceCount}项，确认加急?")
                    rxDialog.setSureListener {
                        // The urgent request is asynchronous and the dialog closes without waiting
                        // for it; its result appears only as a toast and the button colour.
                        getUrgentService()
                        rxDialog.cancel()
                    }
                    rxDialog.setLogo(R.mipmap.header)
                    rxDialog.show()
                }

            })
    }


    private fun getUrgentService(){
        val map = HashMap<String, String>()
        val gson = Gson()
        val jsonBody: String = gson.toJson(
            hashMapOf<String, Any>(
                "CustomerId" to CustomerId,
                "ContactId" to ContactId,
                "ServiceId" to serviceId
            )
        )
        map["operate_name"] = "/api/WxServiceApp/UrgentService"
        map["params"] = jsonBody
        RetrofitClient.execute(Api.mYFTRequest.getUrgentService(map), object :
            CRMObserver<Any>() {
            override fun onSuccess(t: Any?) {
                isUrgent = true
                updateButton()
                RxToast.showToast("加急成功")
            }
        })
    }


    override fun onRequestPermissionsResult(
        reqestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(reqestCode, permissions, grantResults)
        // Only request code 10 is handled. An empty grantResults array, as when the request is
        // interrupted, counts as denied.
        if (reqestCode == 10) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showDialog()
            } else {
                RxToast.showToast("Permission Denied")
            }
        }
    }

    private fun showDialog() {
        val dialog = RxDialogCallPhone(this, "4001555689")
        dialog.show()
    }

    private fun initFileRv() {
        fRecyclerView.layoutManager = LinearLayoutManager(this)
        fRecyclerView.adapter = fileAdapter
    }

    private fun initComRecordRv() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun layoutID(): Int {
        return R.layout.activity_outline_order_detail
    }

    override fun centerTitle(): String {
        return "服务详情"
    }

    override fun initData() {
        getServiceDetails()
    }

    // Fetches the detail and communication record, then fills the views and flags from the
    // response.
    private fun getServiceDetails() {
        val map = HashMap<String, String>()
        val gson = Gson()
        val jsonBody: String = gson.toJson(
            hashMapOf<String, Any>(
                "CustomerId" to CustomerId,
                "ContactId" to ContactId,
                "ServiceId" to serviceId
            )
        )
        map["operate_name"] = "/api/WxServiceApp/ServiceDetails"
        map["params"] = jsonBody
        RetrofitClient.execute(Api.mYFTRequest.getServiceDetails(map), object :
            CRMObserver<ServiceDetails>() {
            override fun onSuccess(t: ServiceDetails?) {
                // A null response or a null serviceDetail leaves the views and flags unchanged.
                if (t != null) {
                    t.serviceDetail?.let { detail ->
                        tvTitle.text = detail.requirementTagDesc
                        tvContent.text = detail.requirementDescription
                        // When a value is missing, the label stays with nothing after the colon;
                        // the three time fields below follow the same pattern.
                        if (TextUtils.isEmpty(detail.inChargeOfLawyer)) {
                            tvFaWu.text = "法务："
                        } else tvFaWu.text = "法务：${detail.inChargeOfLawyer}"
                        isReminde = detail.isReminde ?: false
                        isUrgent = detail.isUrgent ?: false
                        // Unlike the two nullable flags above, finish state comes from a method on
                        // the detail.
                        IsFinish = detail.isFinish()
                        updateButton()

                        if (TextUtils.isEmpty(detail.updateTime)) {
                            tvUpdateTime.text = "更新时间："
                        } else tvUpdateTime.text = "更新时间：${detail.updateTime}"


                        if (TextUtils.isEmpty(detail.serviceDeliveryTime)) {
                            tvServiceDeliveryTime.text = "需求提交时间："
                        } else tvServiceDeliveryTime.text = "需求提交时间：${detail.serviceDeliveryTime}"

                        if (TextUtils.isEmpty(detail.estimatedFinishTime)) {
                            tvEstimatedFinishTime.text = "预计完成时间："
                        } else tvEstimatedFinishTime.text =
                            "预计完成时间：${detail.estimatedFinishTime}"


                        // The adapter is updated only for a non-empty list, so an empty or null
                        // list leaves its current contents.
                        detail.attachmentList?.let {
                            if (it.size > 0) {
                                fileAdapter.setList(it)
                            }
                        }
                    }


                    t.communicateList?.let {//数据
                        if (it.size > 0) {
                            // Clearing before adding keeps the header from repeating when this
                            // runs again; n records give n+1 rows.
                            adapter.data.clear()
                            adapter.data.add(ComRecord("沟通时间", "法务", "服务方式"))
                            adapter.data.addAll(it)
                            adapter.notifyDataSetChanged()
                            llCom.visibility = View.VISIBLE
                            tvEmpty.visibility = View.GONE
                        } else {
                            llCom.visibility = View.GONE
                            tvEmpty.visibility = View.VISIBLE
                        }
                    }

                }
            }

            override fun onComplete() {
                super.onComplete()
            }
        })
    }

    // Only the text colour changes here: grey (c1c6d6) once acted on or finished, dark (4e5969)
    // otherwise. The buttons stay clickable, and the handlers block repeats with toasts.
    private fun updateButton(){
        if (isUrgent||IsFinish){
            btnExpedited.setTextColor(resources.getColor(R.color.color_c1c6d6))//加急
        }else btnExpedited.setTextColor(resources.getColor(R.color.color_4e5969))
        if (isReminde||IsFinish){
            btnUrge.setTextColor(resources.getColor(R.color.color_c1c6d6))//催单
        }else btnUrge.setTextColor(resources.getColor(R.color.color_4e5969))
    }

}
