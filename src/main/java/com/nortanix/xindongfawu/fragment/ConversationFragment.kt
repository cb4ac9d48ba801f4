/*
 * Embeds the conversation kit's list page under a title bar and switches between that list and an
 * empty placeholder based on results that arrive over EventBus. Pull-to-refresh posts a
 * QueryConversation event only when cached login info or a token exists. The
 * QueryConversationResult subscriber then sets which view is visible, shows or hides the title's
 * example link, and stops the refresh spinner.
 */
package com.nortanix.xindongfawu.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.netease.yunxin.kit.conversationkit.ui.event.QueryConversation
import com.netease.yunxin.kit.conversationkit.ui.event.QueryConversationResult
import com.tamsiree.rxui.view.RxTitle
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.ShiliActivity
import com.nortanix.xindongfawu.base.FragmentBase

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @des: 我的法务部
 */
class ConversationFragment : FragmentBase() {

    companion object {
        fun newInstance(): ConversationFragment {
            return ConversationFragment()
        }
    }

    override fun layoutID(): Int {
        return R.layout.fragment_conversation
    }

    override fun initView() {
        rxTitle?.setLeftIconVisibility(false)
        // The kit's list is added as a child fragment, so its lifecycle follows this fragment's.
        childFragmentManager.beginTransaction().add(
            com.nortanix.yifatong.R.id.rl,
            com.netease.yunxin.kit.conversationkit.ui.page.ConversationFragment()
        ).commit()

        rxTitle?.setRightTextVisibility(true)
        rxTitle?.setRightOnClickListener {
            toActivity(ShiliActivity::class.java)
        }
        rxTitle?.setRightText("查看示例")
        rxTitle?.setRightTextColor(Color.parseColor("#4c75fa"))

        // initRefreshLayout calls requireView, so the fragment's view must already exist at this
        // point.
        initRefreshLayout()
    }

    override fun initData() {

    }

    override fun centerTitle(): String {
        return "我的法务部"
    }

    /**
     * Runs on the main thread because it changes view visibility. An empty params collection
     * counts as no conversations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QueryConversationResult) {
        val params = event.params
        event.data

        if (!params.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rl).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
            // The example link is only offered while there are no conversations to show.
            rxTitle?.setRightTextVisibility(false)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            rxTitle?.setRightTextVisibility(true)
            rxTitle?.setRightOnClickListener {
                toActivity(ShiliActivity::class.java)
            }
            rxTitle?.setRightText("查看示例")
        }

        // Stops the spinner in both branches, which ends a refresh started by the listener below.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
    }

    private fun initRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl).apply {
            setColorSchemeColors(Color.rgb(47, 223, 189))
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            // If YFTInfo is null and YFT_token is empty, no query is sent, so nothing would stop
            // the spinner; it is stopped here instead.
            if (AppCache.YFTInfo == null && TextUtils.isEmpty(AppCache.YFT_token)) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            } else {
                // The answer comes back as a QueryConversationResult in onMessageEvent, which
                // stops the spinner.
                EventBus.getDefault().post(QueryConversation(null, null, null))
            }
        }
    }
}
