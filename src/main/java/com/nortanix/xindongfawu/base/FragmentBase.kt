/*
 * Fragment counterpart of ActivityBase, built on FragmentLazy: inflateView inflates layoutID()
 * without attaching it. initViewPre then finds rx_title and iv_status in rootView and wires the
 * title bar from centerTitle, rightTitle and rightClick. The fragment is registered with EventBus
 * from onStart to onStop, with the same empty subscriber as the activity base.
 */
package com.nortanix.xindongfawu.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tamsiree.rxkit.RxBarTool
import com.tamsiree.rxui.fragment.FragmentLazy
import com.tamsiree.rxui.view.RxTitle
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.event.EmptyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class FragmentBase : FragmentLazy() {
    var rxTitle: RxTitle? = null
    /**
     * The status spacer is reached through these open accessors, so a subclass can swap in its own
     * view.
     */
    open fun getIvStatus(): View? {
        return ivStatus
    }

    open fun setIvStatus(ivStatus: View?) {
        this.ivStatus = ivStatus
    }
    private var ivStatus: View? = null
    abstract fun layoutID(): Int

    override fun initViewPre() {
        rxTitle = rootView?.findViewById(R.id.rx_title)
        setIvStatus(rootView?.findViewById(R.id.iv_status))
        activity?.let {
            // Sized only while attached to an activity, because the status bar height is read
            // through it.
            getIvStatus()?.layoutParams?.height = RxBarTool.getStatusBarHeight(it)

        }

        //设置中间标题
        if (TextUtils.isEmpty(centerTitle())) {
            // Unlike ActivityBase, an empty title hides the title view rather than showing blank
            // text.
            rxTitle?.setTitleVisibility(false)
        } else {
            rxTitle?.setTitleVisibility(true)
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
            // Back finishes the whole host activity, not just this fragment.
            activity?.finish()
        }
    }

    override fun inflateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the returned view is not yet added to viewGroup.
        val view = layoutInflater.inflate(layoutID(), viewGroup, false)

        return view
    }

    fun <T> toActivity(cls: Class<T>) {

        val intent = Intent(activity, cls)
        startActivity(intent)

    }



    override fun onStart() {
        super.onStart()
        //注册订阅者
        try {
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

    open fun rightClick() {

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
}
