/*
 * Shows the activity_char_rule layout through ActivityBase and sets up no data or views of its
 * own.
 */
package com.nortanix.xindongfawu.activity

import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase

class ChatRuleActivity : ActivityBase() {
    override fun layoutID(): Int {
        return R.layout.activity_char_rule
    }

    override fun initData() {
    }

    override fun initView() {

    }
}
