/*
 * Base for screens that sets up a shared title bar and status-bar spacer, then hands off to
 * subclass hooks. onCreate builds the loading dialog, applies the status-bar settings, inflates
 * layoutID() and wires rx_title from centerTitle, rightTitle and rightClick. Only then does it
 * call initView and initData, so those run with the layout and title already in place. It also
 * registers with EventBus between onStart and onStop, and offers a runtime-permission helper whose
 * callback is kept in a field until the system reports the result.
 */
package com.nortanix.xindongfawu.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tamsiree.rxkit.RxBarTool
import com.tamsiree.rxui.view.RxTitle
import com.tamsiree.rxui.view.dialog.RxDialogLoading
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.common.applyPerCallBack
import com.nortanix.xindongfawu.event.EmptyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ActivityBase : com.tamsiree.rxui.activity.ActivityBase() {
    lateinit var loading: RxDialogLoading
    var rxTitle: RxTitle? = null
    var ivStatus: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loading = RxDialogLoading(this)
        if (hideStatusBar()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        RxBarTool.setStatusBarColor(this, R.color.black)

        // The iv_status and rx_title lookups below only work after this call; a layout without
        // them leaves ivStatus and rxTitle null, and the title setup then does nothing.
        setContentView(layoutID())

        ivStatus = findViewById(R.id.iv_status)
        // Sizes the spacer view to exactly the status bar height.
        ivStatus?.layoutParams?.height = RxBarTool.getStatusBarHeight(this)
        rxTitle = findViewById(R.id.rx_title)
        rxTitle?.setTitleVisibility(true)
        //设置中间标题
        if (TextUtils.isEmpty(centerTitle())) {
            // The title stays visible with empty text here, unlike FragmentBase, which hides it.
            rxTitle?.setTitle("")
        } else {
            rxTitle?.setTitle(centerTitle())
        }
        //设置右边标题
        if (TextUtils.isEmpty(rightTitle())) {
            rxTitle?.setRightTextVisibility(false)
        } else {
            rxTitle?.setRightTextVisibility(true)
            rxTitle?.setRightText(rightTitle())
            rxTitle?.setRightOnClickListener {
                rightClick()
            }
        }
        //设置左边返回
        rxTitle?.setLeftOnClickListener {
            finish()
        }
        initView()
        initData()
    }

    abstract fun layoutID(): Int

    open fun hideStatusBar(): Boolean {
        return false
    }

    /**
     * 中间的标题
     * @return String
     */
    open fun centerTitle(): String {
        return ""
    }

    /**
     * 右边的标题
     * @return String
     */
    open fun rightTitle(): String {
        return ""
    }

    open fun rightClick() {

    }

    override fun onRequestPermissionsResult(
        reqestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(reqestCode, permissions, grantResults)
        // The callback stored by requestRunPermisssion runs once every requested permission is
        // granted.
        if (reqestCode == PERMISSION_REQUESTCODE && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callBack?.onGranted()
        }
    }

    fun <T> toActivity(cls: Class<T>) {

        val intent = Intent(this, cls)
        startActivity(intent)

    }

    override fun onStart() {
        super.onStart()
        //注册订阅者
        try {
            // Registering the same object twice throws, and the catch only logs it.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onStop() {
        super.onStop()
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyEvent) {


    }

    /**
     * Recolors both the status bar and the title bar with R.color.f6f6f6; rxTitle is only set in
     * onCreate, so a call before that changes only the status bar.
     */
    fun setTitleF6() {
        RxBarTool.setStatusBarColor(this, R.color.f6f6f6)
        rxTitle?.setBackgroundResource(R.color.f6f6f6)
    }

    private var callBack: applyPerCallBack? = null
    private val PERMISSION_REQUESTCODE = 100


    /**
     * Only permissions not yet granted are requested, all under code 100; if every one is already
     * held, the callback runs at once without a system prompt. Example: asking for camera and
     * storage with camera already granted requests storage alone, and onGranted fires only if that
     * is allowed.
     */
    fun requestRunPermisssion(permissions: Array<String>, mcallBack: applyPerCallBack) {

        callBack = mcallBack
        var mPermissionList = ArrayList<String>()
        //逐个判断你要的权限是否已经通过
        for (per in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this, per)
                != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(per)
            }
        }

        //申请权限
        if (mPermissionList.isNotEmpty()) {//有权限没有通过
            ActivityCompat.requestPermissions(this, mPermissionList.toTypedArray(), PERMISSION_REQUESTCODE)
        } else {//说明权限都已经通过
            callBack!!.onGranted()
        }
    }
}
