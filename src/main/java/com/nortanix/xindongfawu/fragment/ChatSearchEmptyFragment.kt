/*
 * Shows a static layout through FragmentBase's layoutID hook. Its view and data hooks do nothing,
 * and newInstance just calls the no-argument constructor.
 */
package com.nortanix.xindongfawu.fragment

import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.FragmentBase

/**
 * @desc: 聊天检索空白占位页
 */
class ChatSearchEmptyFragment() : FragmentBase() {
    companion object {
        fun newInstance() = ChatSearchEmptyFragment()
    }

    override fun layoutID(): Int {
        return R.layout.fragment_chat_search_empty
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
