/*
 * Email setup screen that turns on a "完成" action in the title bar in a blue color.
 */
package com.nortanix.xindongfawu.activity

import android.graphics.Color

import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase

class BindEmailActivity : ActivityBase() {
    override fun centerTitle(): String {
        return "设置邮箱"
    }

    override fun initData() {
    }

    /**
     * rxTitle may be null, so each call is skipped when the title bar is absent. No click handler
     * is attached to the right text here.
     */
    override fun initView() {
        rxTitle?.rightText = "完成"
        rxTitle?.setRightTextVisibility(true)
        rxTitle?.setRightTextColor(Color.parseColor("#4c75fa"))
    }

    override fun layoutID(): Int {
        return R.layout.activity_bind_email
    }
}
