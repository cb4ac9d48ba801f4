/*
 * Drives the main activity's conversation tab under Robolectric against the in-process Backend
 * server. Each test seeds groups, staff and messages on the server, logs a user in, then opens the
 * tab through openList. It lays out rows with rows before reading their views, and checks row
 * order, previews, unread counts, the tab badge, per-group sockets and the Room records. Only the
 * event test registers this class on EventBus, where its three subscribers collect revoke,
 * read-count and agent-join events into fields. tearDown unregisters, tears down the activity and
 * clears AppCache so cached login and sockets do not carry into the next test. The last test calls
 * DBUtils directly with Gson-built records.
 */
package com.nortanix.xindongfawu

import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity
import com.nortanix.base.event.MsgAgentInTalk
import com.nortanix.base.event.MsgReadCountEvent
import com.nortanix.base.event.RevokeFilterEvent
import com.nortanix.xindongfawu.activity.ShiliActivity
import com.nortanix.xindongfawu.bean.TalkHistoryBean
import com.nortanix.xindongfawu.db.DBUtils
import com.nortanix.xindongfawu.fragment.ConversationFragment
import com.nortanix.xindongfawu.network.Api
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.netease.yunxin.kit.conversationkit.ui.R as CR

/** The conversation list, the per-group sockets and the Room database they write. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private val server = Backend.start()
    /**
     * Filled by onRevoke, and only while this instance is registered on EventBus. JUnit builds a
     * new instance for each test, so these lists start empty in every test.
     */
    private val revokes = ArrayList<RevokeFilterEvent>()
    private val readCounts = ArrayList<MsgReadCountEvent>()
    /**
     * Counts MsgAgentInTalk events and ignores their payload; the event test expects exactly one.
     */
    private var agentsIn = 0
    /**
     * Kept so tearDown can pause, stop and destroy the activity. It stays null in a test that
     * never calls openList, and the ?. chain then does nothing.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        Backend.start()
        // Clearing the cache comes before any activity is built in openList, so MainActivity
        // starts from only the state set here.
        AppCache.clear()
        AppCache.setFirstEnterApp()
    }

    @After
    fun tearDown() {
        // Only revokeReadCountAndAgentEventsFromOtherMembers registers, so the check keeps the
        // other tests from unregistering a subscriber that was never added.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        controller?.pause()?.stop()?.destroy()
        AppCache.clear()
    }

    @Subscribe
    fun onRevoke(event: RevokeFilterEvent) {
        revokes.add(event)
    }

    @Subscribe
    fun onReadCount(event: MsgReadCountEvent) {
        readCounts.add(event)
    }

    @Subscribe
    fun onAgentIn(event: MsgAgentInTalk) {
        agentsIn++
    }

    /**
     * Creates a group with a member cap of 5 and adds tel with the false flag, unlike the leader
     * flag true in GroupTest.group.
     */
    private fun group(tel: String, name: String): String {
        val id = server.addGroup(name, "特惠标准版", 5)
        server.addMember(id, tel, false)
        return id
    }

    /** Opens the app on the 我的法务部 tab and returns it with the list's RecyclerView. */
    private fun openList(): Pair<MainActivity, RecyclerView> {
        // setup() carries the activity through create, start and resume. The click on iv_main
        // switches to the conversation tab, and idle() runs before the fragment lookup so the
        // lookup sees the state after the switch.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        activity.findViewById<View>(R.id.iv_main).performClick()
        idle()
        // single() throws if there is no ConversationFragment or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        // The list is taken as the first child of rl, so a layout change there breaks the cast.
        val list = page.requireView().findViewById<ViewGroup>(R.id.rl).getChildAt(0) as RecyclerView
        return activity to list
    }

    private fun rows(list: RecyclerView): List<View> {
        // Robolectric does not lay out views by itself. An exact 1080×1920 measure and layout
        // makes the RecyclerView bind and attach its rows, and only the rows that fit in that
        // height are returned, in on-screen order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun listShowsGroupsTopFirstWithUnreadAndTapOpensTheChat() {
        // Group a gets 98 staff messages, group b gets 3, and group c gets none.
        val tel = newUser("赵一")
        val a = group(tel, "甲公司")
        val staffA = server.addStaff(a, "顾问甲", false)
        repeat(98) { server.postMessage(a, staffA, "第${it}条") }
        val b = group(tel, "乙公司")
        val staffB = server.addStaff(b, "顾问乙", false)
        repeat(3) { server.postMessage(b, staffB, "乙的消息$it") }
        val c = group(tel, "丙公司")
        Backend.loginAs(tel)
        // b muted and c pinned, as the group settings page sets them.
        val flags = mapOf("receiverId" to b, "talkType" to "2", "userId" to AppCache.userId, "isDisturb" to "1")
        // blockingFirst waits for each response, so both flags are on the server before the list
        // loads.
        Api.mRequest.isDisturb(flags).blockingFirst()
        Api.mRequest.topping(flags + mapOf("receiverId" to c, "isTop" to "1")).blockingFirst()

        val (activity, list) = openList()
        val rows = rows(list)
        // The pinned group c comes first; b stays ahead of a among the unpinned groups.
        assertEquals(listOf("丙公司", "乙公司", "甲公司"), rows.map { it.text(CR.id.conversation_name_tv) })
        val rowB = rows[1]
        val rowA = rows[2]
        // The preview is the last of messages 0..97, prefixed by the sender's staff name.
        assertEquals("顾问甲:第97条", rowA.text(CR.id.conversation_message_tv))
        // 98 is shown as a number because it is below the cap that turns 100 into 99+ in
        // incomingMessageIsStoredAndRefreshesTheList.
        assertEquals("98", rowA.text(CR.id.conversation_unread_tv))
        // The time column shows HH:mm because every message was posted during this run.
        assertEquals(true, rowA.text(CR.id.conversation_time).matches(Regex("\\d\\d:\\d\\d")))
        assertEquals(listOf(true, false), listOf(rowB.shown(CR.id.conversation_mute_iv), rowA.shown(CR.id.conversation_mute_iv)))
        // A muted group shows a dot, and its 3 are left out of the tab's count (98 + 3 would be 99+).
        assertEquals(listOf(false, true), listOf(rowB.shown(CR.id.conversation_unread_tv), rowB.shown(CR.id.conversation_unread_tv2)))
        val badge = activity.findViewById<TextView>(R.id.tv_unread_num)
        // The badge counts only a's 98 messages and leaves out muted b's 3.
        assertEquals(View.VISIBLE to "98", badge.visibility to badge.text.toString())
        // The badge number is also logged under PUSH_LOG, and the last entry there must carry the
        // same 98.
        assertEquals("setBadgeNum 98", ShadowLog.getLogsForTag("PUSH_LOG").last().msg)
        // One socket per group, one DB row per group.
        assertEquals(listOf(1, 1, 1), listOf(a, b, c).map { server.socketCount(it) })
        // The group's Room row is written while the list loads, keyed by the group id.
        assertEquals("乙公司", DBUtils.getChatGroupOne(b)?.groupName)

        rowA.performClick()
        idle()
        // nextStartedActivity pops the next intent that the activity started, so each test reads
        // each started activity once.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatP2PActivity::class.java.name, chat.component?.className)
        assertEquals(a, chat.getStringExtra("chat_account_id"))
    }

    @Test
    fun userWithoutGroupsSeesTheEmptyViewAndTheSample() {
        Backend.loginAs(newUser("钱二"))
        val (activity, list) = openList()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        // A user with no groups gets an adapter holding zero rows, and the list container is
        // hidden in favour of ll_empty.
        assertEquals(0, list.adapter?.itemCount)
        assertEquals(true, page.requireView().findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.rl).visibility)
        val sample = page.rxTitle!!.rightTextView
        assertEquals("查看示例" to View.VISIBLE, sample.text.toString() to sample.visibility)
        (sample.parent as View).performClick()
        assertEquals(ShiliActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // A freshly created user with no package granted is not VIP.
        assertEquals(false, activity.IsVip)
    }

    @Test
    fun incomingMessageIsStoredAndRefreshesTheList() {
        val tel = newUser("孙三")
        val g = group(tel, "丁公司")
        val staff = server.addStaff(g, "顾问丁", false)
        // 99 old messages plus the one posted below make 100 unread, which the row and the badge
        // show as 99+.
        repeat(99) { server.postMessage(g, staff, "旧消息") }
        Backend.loginAs(tel)
        val (activity, list) = openList()
        // Waiting for the socket before posting makes the new message reach the app over that
        // socket rather than through the initial load.
        waitFor { server.socketCount(g) == 1 }

        val id = server.postMessage(g, staff, "新的回复")
        waitFor { rows(list)[0].text(CR.id.conversation_message_tv) == "顾问丁:新的回复" }
        assertEquals("99+", rows(list)[0].text(CR.id.conversation_unread_tv))
        assertEquals("99+", activity.findViewById<TextView>(R.id.tv_unread_num).text.toString())
        // The message is stored under the id the server returned, with the group as receiverId and
        // the staff as userId.
        val stored = DBUtils.getChatOne(id)
        assertEquals(listOf("新的回复", g, staff), listOf(stored?.content, stored?.receiverId, stored?.userId))
    }

    @Test
    fun revokeReadCountAndAgentEventsFromOtherMembers() {
        val tel = newUser("郑四")
        val other = newUser("周五")
        val g = group(tel, "戊公司")
        server.addMember(g, other, false)
        // mine is sent by the logged-in user and id by the other member. Registration on EventBus
        // comes before openList so that events arriving over the socket are caught.
        val mine = server.postMessage(g, server.userId(tel)!!, "请确认")
        val id = server.postMessage(g, server.userId(other)!!, "说错了")
        Backend.loginAs(tel)
        EventBus.getDefault().register(this)
        val (_, list) = openList()
        waitFor { server.socketCount(g) == 1 }
        assertEquals("周五:说错了", rows(list)[0].text(CR.id.conversation_message_tv))

        // The other member reads my message and revokes theirs, and a consultant joins.
        Api.mRequest.readAck(server.userId(other)!!, g, mine).blockingFirst()
        // Adding a staff member to the live group is what the single MsgAgentInTalk is expected
        // from.
        server.addStaff(g, "顾问戊", false)
        // The revoke goes out through a plain OkHttp call that carries AppCache's token but the
        // other member's LOGINEDUSER header. The revoke is therefore made as that member, and the
        // row names that member.
        OkHttpClient().newCall(Request.Builder()
            .url("${server.url()}/jeecg-boot/api/kfclient/talk/revoke?recordId=$id")
            .header("X-Access-Token", AppCache.token).header("LOGINEDUSER", server.login(other)).build())
            .execute().close()
        waitFor { rows(list)[0].text(CR.id.conversation_message_tv) == "周五撤回了一条消息" }
        assertEquals(listOf(g to id), revokes.map { it.id to it.record_id })
        // A Triple pairs the record, its count and the group, so a mix-up in any one of them
        // fails.
        assertEquals(listOf(Triple(mine, 1, g)), readCounts.map { Triple(it.record_id, it.readCount, it.receiver_id) })
        assertEquals(1, agentsIn)
    }

    @Test
    fun socketReconnectsAfterTheServerClosesItAndClearClosesAll() {
        val tel = newUser("吴六")
        val g = group(tel, "己公司")
        val h = group(tel, "庚公司")
        Backend.loginAs(tel)
        openList()
        waitFor { server.socketCount(g) == 1 && server.socketCount(h) == 1 }

        // Closing the socket from the server side drops the count to 0 at once; the app then has
        // to open a new one by itself.
        server.closeSockets(g)
        assertEquals(0, server.socketCount(g))
        waitFor { server.socketCount(g) == 1 }
        // Reconnecting a live socket, as missed heartbeats do, replaces it once and for all.
        val socket = AppCache.webSocketList.first { it.groupId == g }
        val times = socket.reTimes
        // reConnect is called on a socket that is still open, and after 2.5 s reTimes must have
        // risen by exactly one, with no further retries.
        socket.reConnect()
        Thread.sleep(2500)
        assertEquals(times + 1, socket.reTimes)

        // Clearing AppCache must close every group socket. The extra sleep checks that none of
        // them reconnects afterwards.
        AppCache.clear()
        waitFor { server.socketCount(g) + server.socketCount(h) == 0 }
        Thread.sleep(2500)
        assertEquals(0, server.socketCount(g) + server.socketCount(h))
    }

    @Test
    fun daoQueriesTheChatPagesUse() {
        val gson = Gson()
        fun msg(json: String) = gson.fromJson(json, TalkHistoryBean::class.java)
        // There are four records. m1 is text in G9 with status ok, m2 is a type-4 file in G9 that
        // failed, m3 is a type-1 file in G9 that is ok, and m4 is text in G8 with status sending.
        DBUtils.insertChat(listOf(
            msg("""{"id":"m1","content":"合同草稿已发","receiverId":"G9","msgType":1,"isTransfer":"ok","createTime":"2026-01-01 10:00:00"}"""),
            msg("""{"id":"m2","content":"","receiverId":"G9","msgType":2,"isTransfer":"fail",
                "file":{"id":"f2","type":4,"originalName":"合同.pdf","url":"http://x/合同.pdf"}}"""),
            msg("""{"id":"m3","content":"","receiverId":"G9","msgType":2,"isTransfer":"ok","file":{"id":"f3","type":1}}"""),
            msg("""{"id":"m4","content":"合同另一群","receiverId":"G8","msgType":1,"isTransfer":"sending"}""")))

        // Ids with no stored record, such as nope, are skipped rather than returned as null.
        assertEquals(listOf("m1", "m3"), DBUtils.getChatList(listOf("m1", "nope", "m3")).map { it.id })
        // m4 also contains the keyword but is in G8, and m2 and m3 have empty content, so only m1
        // matches.
        assertEquals(listOf("m1"), DBUtils.getChatListByKeys("合同", "G9")?.map { it.id })
        // Both fail and sending count as error states, since each group's only non-ok record is
        // returned.
        assertEquals(listOf("m2"), DBUtils.getErrorChatList("G9").map { it.id })
        assertEquals(listOf("m4"), DBUtils.getErrorChatList("G8").map { it.id })
        assertEquals(listOf("m2"), DBUtils.getFileByGroup(listOf(4), "G9").map { it.id })
        // With both types asked for, m3 comes before m2; m1 has no file and is never returned.
        assertEquals(listOf("m3", "m2"), DBUtils.getFileByGroup(listOf(1, 4), "G9").map { it.id })
        // getFileListByIdAll counts all three G9 records, m1 included even though it has no file.
        assertEquals(3, DBUtils.getRoom()?.getFileListByIdAll("G9")?.size)
        // The stored row converts back into a TalkHistoryBean with its file, and the file is also
        // reachable on its own by the message id.
        val back = DBUtils.getTalkHistoryBean(DBUtils.getChatOne("m2")!!)
        assertEquals(listOf("合同.pdf", "f2"), listOf(back.file?.originalName, DBUtils.getFileOne("m2")?.id))

        // Deleting m1 by id leaves the other G9 records in place.
        DBUtils.deleteById("m1")
        assertNull(DBUtils.getChatOne("m1"))
        assertNotNull(DBUtils.getChatOne("m3"))
    }
}
