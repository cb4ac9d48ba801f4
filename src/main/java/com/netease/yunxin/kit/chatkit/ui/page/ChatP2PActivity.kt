package com.netease.yunxin.kit.chatkit.ui.page

import android.content.Intent
import android.view.View
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.ui.ChatMessageRepo
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.xindongfawu.activity.AddGroupListActivity
import com.nortanix.xindongfawu.activity.ChatFileActivity
import com.nortanix.xindongfawu.activity.ChatRuleActivity
import com.nortanix.xindongfawu.activity.ChatSettingActivity
import com.nortanix.xindongfawu.activity.OrderListActivity

/**
 * The chat of one service group. Extras: chat_account_id (group id), chat_account (a UserInfo,
 * whose name titles the page when the group is not cached), chat_message or chat_item_id (the
 * message to scroll to). The title opens the group settings, the bottom shortcuts the group's
 * orders and the service rules, the "+" panel the group's files, and the banner the pending join
 * requests (shown to group leaders only).
 */
class ChatP2PActivity : ChatBaseActivity() {

    companion object {
        /** Group whose chat is on screen; its notifications are not shown. */
        var currrenid: String? = null
    }

    override fun initView() {
        sessionId = intent.getStringExtra("chat_account_id") ?: ""
        targetUuid = (intent.getSerializableExtra("chat_message") as? IMMessage)?.uuid
            ?: intent.getStringExtra("chat_item_id")
        super.initView()

        val account = intent.getSerializableExtra("chat_account") as? UserInfo
        binding.title.setTitle(ChatMessageRepo.listener.queryTeam(sessionId)?.name ?: account?.name ?: "")
        binding.title.setRightText("设置")
        binding.title.setRightTextVisibility(true)
        binding.title.setRightOnClickListener {
            startActivity(Intent(this, ChatSettingActivity::class.java).putExtra("accId", sessionId))
        }
        val bottom = binding.inputView.binding
        bottom.llyOrderDetail.setOnClickListener {
            startActivity(Intent(this, OrderListActivity::class.java).putExtra("SessionId", sessionId))
        }
        bottom.llyOrderRule.setOnClickListener {
            startActivity(Intent(this, ChatRuleActivity::class.java))
        }
        binding.llUnreadNum.setOnClickListener {
            startActivity(Intent(this, AddGroupListActivity::class.java).putExtra("accId", sessionId))
        }
    }

    override fun onInputAction(action: Int) {
        if (action == MessageBottomLayout.ACTION_GROUP_FILE) {
            // The file screen downloads the picked files and sends them to this group.
            startActivity(Intent(this, ChatFileActivity::class.java)
                .putExtra("chat_account", sessionId)
                .putExtra("needSendMsg", "1"))
        } else {
            super.onInputAction(action)
        }
    }

    override fun onResume() {
        super.onResume()
        currrenid = sessionId
        loadJoinRequests()
    }

    override fun onPause() {
        super.onPause()
        if (currrenid == sessionId) currrenid = null
    }

    /** Pending join requests; the back end answers only for a leader of the group. */
    private fun loadJoinRequests() {
        ChatMessageRepo.listener.queryTeamUnread(sessionId, object : FetchCallback<Int> {
            override fun onSuccess(param: Int?) {
                runOnUiThread {
                    val count = param ?: 0
                    binding.llUnreadNum.visibility = if (count > 0) View.VISIBLE else View.GONE
                    binding.tvUnreadNum.text = count.toString()
                    binding.tvUnreadNum2.text = "条入群申请待处理"
                }
            }

            override fun onFailed(code: Int) {}

            override fun onException(exception: Throwable?) {}
        })
    }
}
