package com.nortanix.xindongfawu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.netease.yunxin.kit.chatkit.ui.ChatMessageRepo
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.nortanix.xindongfawu.activity.ChatFileActivity
import com.nortanix.xindongfawu.activity.ChatRuleActivity
import com.nortanix.xindongfawu.activity.ChatSettingActivity
import com.nortanix.xindongfawu.activity.OrderListActivity
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.ChatUtils
import com.nortanix.xindongfawu.network.YDWebSocketClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.io.RandomAccessFile

/** J16: the chat page of a group, against the stand-in server and its socket. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private lateinit var server: StubServer
    private lateinit var tel: String
    private lateinit var groupId: String
    private lateinit var staffId: String

    @Before
    fun setUp() {
        server = Backend.start()
        AppCache.groupList = ArrayList()
        AppCache.sendingList.clear()
        AppCache.sendingIMMessage = null
        tel = "1370000" + (1000 + next++)
        server.addUser(tel, "pw123456", "王五")
        Backend.loginAs(tel)
        server.grantPackage(tel, "特惠标准版")
        groupId = server.addGroup("王五的群", "特惠标准版", 10)
        server.addMember(groupId, tel, false)
        staffId = server.addStaff(groupId, "李律师", false)
        ChatMessageRepo.initSDK(ChatUtils)
        // As MainActivity.loadGroup does: the groups, and a socket for each.
        AppCache.groupList = Api.mRequest.queryGroup(AppCache.userId).blockingFirst().result!!
        val g = AppCache.groupList.first { it.id == groupId }
        YDWebSocketClass(groupId, g.groupName ?: "", g.skillsId ?: "", g.skillsId ?: "").initWebSocket()
        waitFor { server.socketCount(groupId) > 0 }
    }

    private fun open(): ChatP2PActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatP2PActivity::class.java)
            .putExtra("chat_account_id", groupId)
            .putExtra("chat_account", UserInfo(groupId, "王五的群", ""))
        val activity = Robolectric.buildActivity(ChatP2PActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Lets socket events reach the main thread until cond holds. */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!cond() && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(cond())
    }

    private fun ChatP2PActivity.texts() = binding.messageView.messages.map { it.messageData.message.content }

    private fun ChatP2PActivity.sendText(text: String) {
        binding.inputView.binding.chatMessageInputEt.setText(text)
        binding.inputView.binding.btnSendTv.performClick()
    }

    /** Long-presses the row of text and picks the action from its menu. */
    private fun ChatP2PActivity.act(text: String, action: String) {
        val list = binding.messageView
        val index = texts().indexOf(text)
        list.scrollToPosition(index)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1800)
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView as android.view.ViewGroup
        row.getChildAt(2).performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val items = dialog.listView
        val at = (0 until items.adapter.count).first { items.adapter.getItem(it) == action }
        items.performItemClick(items.adapter.getView(at, null, items), at, at.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun label(view: android.view.View, text: String): android.view.View? = when {
        view is TextView && view.text == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { label(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun opensWithHistoryAndShortcutsStartTheGroupScreens() {
        server.postMessage(groupId, staffId, "您好，我是李律师")
        server.postMessage(groupId, staffId, "请问有什么可以帮您")
        val activity = open()
        assertEquals(listOf("您好，我是李律师", "请问有什么可以帮您"), activity.texts())
        assertEquals("王五的群", (activity.binding.title.getChildAt(1) as TextView).text)

        val shadow = shadowOf(activity)
        activity.binding.title.getChildAt(2).performClick()
        var next = shadow.nextStartedActivity
        assertEquals(ChatSettingActivity::class.java.name, next.component!!.className)
        assertEquals(groupId, next.getStringExtra("accId"))
        activity.binding.inputView.binding.llyOrderDetail.performClick()
        next = shadow.nextStartedActivity
        assertEquals(OrderListActivity::class.java.name, next.component!!.className)
        assertEquals(groupId, next.getStringExtra("SessionId"))
        activity.binding.inputView.binding.llyOrderRule.performClick()
        assertEquals(ChatRuleActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    @Test
    fun sentTextIsStoredAndEchoedAndMessagesOfOthersArriveLive() {
        val activity = open()
        activity.sendText("我想咨询合同问题")
        val stored = server.messages(groupId)
        assertEquals("我想咨询合同问题", stored.last()["content"])
        // The local copy gives way to the stored one that the socket echoes back.
        waitFor { activity.binding.messageView.messages.any { it.messageData.message.uuid == stored.last()["id"] } }
        assertEquals(listOf("我想咨询合同问题"), activity.texts())

        server.postMessage(groupId, staffId, "好的，请发合同")
        waitFor { activity.texts().contains("好的，请发合同") }
        assertEquals(staffId, activity.binding.messageView.messages.last().messageData.message.fromAccount)
    }

    @Test
    fun revokeOwnAndReplyToOthers() {
        server.postMessage(groupId, staffId, "合同收到了吗")
        val activity = open()
        activity.sendText("发错了")
        waitFor { activity.binding.messageView.messages.any { it.messageData.message.uuid == server.messages(groupId).last()["id"] } }
        activity.act("发错了", "撤回")
        assertEquals(1, server.messages(groupId).last()["isRevoke"])
        assertTrue(activity.binding.messageView.messages.last().revoked)

        activity.act("合同收到了吗", "回复")
        val quoted = server.messages(groupId).first()["id"]
        assertEquals(android.view.View.VISIBLE, activity.binding.inputView.binding.llyReply.visibility)
        activity.sendText("收到了")
        assertEquals(quoted, server.messages(groupId).last()["quoteId"])
        waitFor { activity.texts().contains("收到了") }
    }

    @Test
    fun fileOfTenMegabytesOrMoreGoesUpInChunks() {
        val activity = open()
        val file = File(activity.cacheDir, "合同扫描.pdf")
        RandomAccessFile(file, "rw").use { it.setLength(11L * 1024 * 1024) }
        activity.binding.inputView.binding.btnAdd.performClick()
        val panel = activity.binding.inputView.binding.chatMessageActionsPanel
        panel.measure(0, 0)
        panel.layout(0, 0, 1080, 400)
        label(panel, "文件")!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val stored = server.messages(groupId).last()
        @Suppress("UNCHECKED_CAST")
        val sent = stored["file"] as Map<String, Any>
        assertEquals("合同扫描.pdf", sent["originalName"])
        waitFor { activity.binding.messageView.messages.any { it.messageData.message.uuid == stored["id"] } }

        label(panel, "群文件")!!.performClick()
        val files = shadowOf(activity).nextStartedActivity
        assertEquals(ChatFileActivity::class.java.name, files.component!!.className)
        assertEquals("1", files.getStringExtra("needSendMsg"))
    }

    companion object {
        private var next = 0
    }
}
