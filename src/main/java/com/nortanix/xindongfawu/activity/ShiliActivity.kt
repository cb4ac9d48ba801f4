/*
 * Shows the fixed activity_shili layout under a constant title; initView and initData do nothing,
 * so all content comes from the layout.
 */
package com.nortanix.xindongfawu.activity

import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase

class ShiliActivity : ActivityBase() {
    override fun centerTitle(): String {
        return "我的法务部"
    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun layoutID(): Int {
        return R.layout.activity_shili
    }
}
