/*
 * Shows a static "about us" screen, supplying only its title and layout to the base activity, with
 * no data loading or view setup.
 */
package com.nortanix.xindongfawu.activity

import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase

class AboutUsActivity : ActivityBase() {
    override fun centerTitle(): String {
        return "关于我们"
    }

    override fun initData() {

    }

    override fun initView() {
    }

    override fun layoutID(): Int {
        return R.layout.activity_about_us
    }
}
