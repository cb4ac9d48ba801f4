/*
 * Shows one of two membership-benefit images, chosen by the cached user's service name. iv_wdqy_2
 * appears when the name equals the fixed string below, and iv_wdqy_1 appears otherwise.
 */
package com.nortanix.xindongfawu.activity

import android.view.View
import android.widget.ImageView
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase

class LookImageActivity : ActivityBase() {
    override fun layoutID(): Int {
        return R.layout.activity_look_image
    }

    override fun centerTitle(): String {
        return "会员权益"
    }
    override fun initView() {
        // With no cached user info, neither image's visibility is changed and the layout's own
        // defaults stay. A null service name becomes "" and so shows iv_wdqy_1.
        if (AppCache.getYFTUserInfoBean() != null) {
            val app_service_name = AppCache.getYFTUserInfoBean()?.appServiceData?.app_service_name ?: ""
            val string = "特惠标准版"
            if (string == app_service_name) {
                findViewById<ImageView>(R.id.iv_wdqy_2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_wdqy_1).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.iv_wdqy_1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_wdqy_2).visibility = View.GONE
            }
        }
    }

    override fun initData() {
    }
}
