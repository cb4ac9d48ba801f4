/*
 * Runs a group's pages under Robolectric against the shared Backend server: settings, QR card,
 * join requests, adding and removing members, history search, media and file lists, forwarding,
 * and sharing from another app. Each test seeds the server first. It then calls enter to log in
 * and fill AppCache.groupList the way the main screen does, and builds activities with start.
 * Pages are driven by clicking views, then checked through toasts, dialogs, started intents and
 * server state. Pages that read stored messages need fetchHistory or sendFiles first, because
 * those calls write the group's messages into Room.
 */
package com.nortanix.xindongfawu

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.chatkit.ui.ChatMessageRepo
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity
import com.netease.yunxin.kit.chatkit.ui.view.media.PLDroidPlayer
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.xindongfawu.activity.*
import com.nortanix.xindongfawu.network.*
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

/** A group's settings, QR card, join requests, members, history, media, files, forwarding and sharing. */
@RunWith(RobolectricTestRunner::class)
class GroupTest {
    /**
     * A getter rather than a stored value, so every use reads Backend.server after setUp has
     * called Backend.start.
     */
    private val server get() = Backend.server
    /**
     * These are account identifiers used with addMember, userId and enter; zhang leads every group
     * made by group().
     */
    private val zhang = "13800000001"
    private val li = "13800000002"

    @Before
    fun setUp() {
        // AppCache is cleared before each test, so no login or group list carries over.
        Backend.start()
        AppCache.clear()
    }

    /** A group led by 张三; returns its id. */
    private fun group(max: Int = 5): String = server.addGroup("法务群", "特惠标准版", max).also { server.addMember(it, zhang, true) }

    /**
     * Submits a join request from tel with an empty avatar and a fixed remark; the response is
     * taken but not checked.
     */
    private fun request(groupId: String, tel: String) = Api.mRequest.groupMemberAddVerify(
        mapOf("groupId" to groupId, "userId" to server.userId(tel)!!, "avatar" to "", "verifyRemark" to "我是新人")).blockingFirst()

    /** Logs tel in and loads the groups as MainActivity.loadGroup does. */
    private fun enter(tel: String) {
        Backend.loginAs(tel)
        // The order matters: the group query needs the userId set by loginAs. A null result
        // becomes an empty list so later pages never see null.
        AppCache.groupList = Api.mRequest.queryGroup(AppCache.userId).blockingFirst().result ?: listOf()
        // ChatMessageRepo is set up with ChatUtils before any chat page or history fetch uses it.
        ChatMessageRepo.initSDK(ChatUtils)
    }

    /**
     * The result is asserted non-null, so an unknown group fails here rather than later.
     */
    private fun detail(groupId: String) = Api.mRequest.ydGroupQueryDetail(groupId, AppCache.userId).blockingFirst().result!!

    /** The chat page's history load, which stores the group's messages in Room. */
    private fun fetchHistory(groupId: String) = ChatUtils.fetchHistoryMessage(
        MessageBuilder.createTextMessage(groupId, SessionTypeEnum.P2P, ""), 0, 20, QueryDirectionEnum.QUERY_OLD,
        object : FetchCallback<List<IMMessageInfo>> {
            override fun onSuccess(param: List<IMMessageInfo>?) {}
            override fun onFailed(code: Int) {}
            override fun onException(exception: Throwable?) {}
        })

    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, String>): T =
        start(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { putExtra(it.first, it.second) } })

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Row i of a list, laid out. */
    private fun Activity.row(listId: Int, i: Int): View {
        val list = findViewById<RecyclerView>(listId)
        // A 4000-pixel height lets every row of these short lists bind.
        // findViewHolderForAdapterPosition then finds row i, and !! throws if that row was not
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Casts to ActivityBase to reach rxTitle, and clicks the right text's parent view, which
     * carries the title's right-hand action.
     */
    private fun Activity.tapRight() = ((this as com.nortanix.xindongfawu.base.ActivityBase).rxTitle!!.rightTextView.parent as View).performClick()

    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun settingsShowMembersTogglesAndTheJoinRequestRow() {
        val g = group()
        server.addStaff(g, "王律师", false)
        // The true flag puts this staff member in zengzhiAdapter, and the false flag above puts
        // the other in zixunAdapter.
        server.addStaff(g, "赵销售", true)
        enter(zhang)
        // One pending join request is what makes the request row appear with the count 1.
        request(g, newUser("新人"))
        val a = start(ChatSettingActivity::class.java, "accId" to g)
        assertEquals("法务群", a.text(R.id.tv_name))
        // The leader's list holds the members followed by the -1 and -2 cells. Here -1 (row 1)
        // opens CodeActivity, and in the next test -2 opens SelectDelUserActivity.
        assertEquals(listOf(AppCache.userId, "-1", "-2"), a.userAdapter.data.map { it.uuid })
        // Each staff list ends with an extra entry: a named duty entry for consultants, and an
        // entry with an empty name for sales.
        assertEquals(listOf("王律师", "值班法务"), a.zixunAdapter.data.map { it.name })
        assertEquals(listOf("赵销售", ""), a.zengzhiAdapter.data.map { it.name })
        assertTrue(a.shown(R.id.ll_unread_num))
        assertEquals("1", a.text(R.id.tv_unread_num))

        // Each toggle must reach the server, since the values are read back from
        // ydGroupQueryDetail rather than from the views.
        a.findViewById<View>(R.id.ivNoTrouble).performClick()
        a.findViewById<View>(R.id.IvMsgTop).performClick()
        a.findViewById<View>(R.id.ivAuthorization).performClick()
        val s = detail(g).ydTalkSession!!
        assertEquals(listOf(1, 1, 1), listOf(s.isDisturb, s.isTop, s.isInSala))

        a.findViewById<View>(R.id.ll_unread_num).performClick()
        val list = next(a)
        assertEquals(AddGroupListActivity::class.java.name, list.component!!.className)
        assertEquals(g, list.getStringExtra("id"))
        a.row(R.id.rcl_user, 1).performClick()
        assertEquals(CodeActivity::class.java.name, next(a).component!!.className)
    }

    @Test
    fun onlyTheCompanyGetsAddAndRemoveCellsAndAddStopsAtTheCap() {
        val g = group(max = 2)
        server.addMember(g, li, false)
        enter(li)
        val members = listOf(server.userId(zhang), server.userId(li))
        // A plain member sees only the two members, with no -1 or -2 cell.
        assertEquals(members, start(ChatSettingActivity::class.java, "accId" to g).userAdapter.data.map { it.uuid })

        enter(zhang)
        val a = start(ChatSettingActivity::class.java, "accId" to g)
        // The leader of a group at its cap of 2 gets only the -2 remove cell, with no -1 cell.
        assertEquals(members + "-2", a.userAdapter.data.map { it.uuid })
        a.row(R.id.rcl_user, 2).performClick()
        val del = next(a)
        assertEquals(SelectDelUserActivity::class.java.name, del.component!!.className)
        assertEquals(g, del.getStringExtra("groupId"))
    }

    @Test
    fun aScannedGroupIsShownAJoinRequestSentAndApprovedWithType() {
        val g = group()
        enter(li)
        val preview = start(AddGroupActivity::class.java, "id" to g)
        assertEquals("法务群", preview.text(R.id.tv_name))
        assertEquals("特惠标准版", preview.text(R.id.tv_group_type))
        preview.findViewById<View>(R.id.tv_next).performClick()
        // The send page is built from the intent the preview started, so it receives whatever
        // extras the preview passed on.
        val send = start(AddGroupSendActivity::class.java, next(preview))
        send.findViewById<EditText>(R.id.et_remark).setText("我是李四")
        send.findViewById<View>(R.id.tv_send).performClick()
        assertEquals("发送成功，等待审核", toast())
        // Sending finishes both the send page and the preview beneath it.
        assertTrue(send.isFinishing && preview.isFinishing)

        enter(zhang)
        // single() requires exactly one pending request, the one sent above.
        val req = Api.mRequest.groupMemberVerifyList(g).blockingFirst().result!!.single()
        assertEquals("我是李四", req.verifyRemark)
        // type 1 with the request id turns the same send page into an approval page whose button
        // approves instead of sending.
        val approve = start(AddGroupSendActivity::class.java, "id" to req.id!!, "type" to "1")
        assertEquals("同意", approve.text(R.id.tv_send))
        approve.findViewById<View>(R.id.tv_send).performClick()
        assertEquals("添加成功", toast())
        assertTrue(server.memberIds(g).contains(server.userId(li)))
    }

    @Test
    fun theGroupQrCardIsSavedAsPngOtherwiseTheConsultQrShows() {
        val g = group()
        enter(zhang)
        val a = start(CodeActivity::class.java, "id" to g)
        assertEquals("法务群", a.text(R.id.tv_name))
        // The QR code is drawn into a bitmap of nonzero width when the page opens.
        assertTrue((a.findViewById<android.widget.ImageView>(R.id.iv_code).drawable as BitmapDrawable).bitmap.width > 0)
        a.tapRight()
        // The tv_group option in the right-action dialog saves the group card.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_group).performClick()
        assertEquals("保存成功", toast())
        // The card is written as a non-empty .png under the picture folder of external storage.
        val saved = File(Environment.getExternalStorageDirectory(), "picture").listFiles()!!.filter { it.name.endsWith(".png") }
        assertTrue(saved.isNotEmpty() && saved[0].length() > 0)

        val member = newUser("会员")
        server.grantPackage(member, "特惠标准版")
        // A user with a package who opens CodeActivity with an id that is not a group gets the
        // consult card instead.
        enter(member)
        val consult = start(CodeActivity::class.java, "id" to "https://support.example/u/contact")
        assertEquals("易法通客服", consult.text(R.id.tv_name))
    }

    @Test
    fun theLeaderApprovesAndRefusesRequestsAPlainMemberCannot() {
        val g = group()
        server.addMember(g, li, false)
        val wang = newUser("王五")
        val zhao = newUser("赵六")
        // li is a member but not the leader, so the approve tap below must only show the
        // admin-only toast.
        enter(li)
        request(g, wang)
        request(g, zhao)
        val refused = start(AddGroupListActivity::class.java, "id" to g)
        refused.row(R.id.rcl_search, 0).findViewById<View>(R.id.btn_open).performClick()
        assertEquals("仅群管理员可以操作", toast())

        enter(zhang)
        val a = start(AddGroupListActivity::class.java, "id" to g)
        assertEquals(2, a.findViewById<RecyclerView>(R.id.rcl_search).adapter!!.itemCount)
        // Approving row 0 adds zhao, so the later request is listed first. The row then changes
        // its status text in place.
        a.row(R.id.rcl_search, 0).findViewById<View>(R.id.btn_open).performClick()
        assertEquals("添加成功", toast())
        assertTrue(server.memberIds(g).contains(server.userId(zhao)))
        assertEquals("已同意", a.row(R.id.rcl_search, 0).findViewById<TextView>(R.id.tv_status).text.toString())
        // Refusing row 1 rejects wang, and this refusal also finishes the page.
        a.row(R.id.rcl_search, 1).findViewById<View>(R.id.btn_fail).performClick()
        assertEquals("已拒绝", toast())
        assertTrue(a.isFinishing)
        assertFalse(server.memberIds(g).contains(server.userId(wang)))
    }

    @Test
    fun theLeaderAddsCompanyUsersUpToTheCap() {
        // With a cap of 2 and zhang already in, only one more user fits.
        val g = group(max = 2)
        val wang = newUser("王五")
        val zhao = newUser("赵六")
        // joinCustomer puts both users under the group's customer, which SelectUserActivity lists
        // by customerId.
        server.joinCustomer(wang, g)
        server.joinCustomer(zhao, g)
        enter(zhang)
        val a = start(SelectUserActivity::class.java, "customerId" to detail(g).customerId!!, "groupId" to g)
        a.row(R.id.rcl_view, 0).performClick()
        a.row(R.id.rcl_view, 1).performClick()
        // Two picks would make three members against the cap of 2, so the add is refused and the
        // page stays open.
        a.tapRight()
        assertEquals("群成员已达上限", toast())
        assertFalse(a.isFinishing)
        // Tapping row 1 again deselects it, which leaves one pick, and that one fits.
        a.row(R.id.rcl_view, 1).performClick()
        a.tapRight()
        assertEquals("添加成功", toast())
        assertTrue(a.isFinishing)
        assertEquals(2, server.memberIds(g).size)
    }

    @Test
    fun theLeaderRemovesMembersAndSales() {
        val g = group()
        server.addMember(g, li, false)
        server.addStaff(g, "赵销售", true)
        enter(zhang)
        val a = start(SelectDelUserActivity::class.java, "customerId" to detail(g).customerId!!, "groupId" to g)
        // The counts leave out the leader: one user (li) and one sales staff can be removed.
        assertEquals("用户·1", a.text(R.id.tvUserCount))
        assertEquals("售前列表·1", a.text(R.id.tvCount))
        a.row(R.id.rcl_view, 0).performClick()
        a.row(R.id.rcl_view2, 0).performClick()
        a.tapRight()
        val dialog = ShadowDialog.getLatestDialog() as RxDialogSureCancel
        // On this dialog it is cancelView that goes ahead with the deletion, as the success toast
        // and the emptied group show.
        dialog.cancelView.performClick()
        assertEquals("删除成功", toast())
        // Result code 1 is returned to the caller after deletion.
        assertEquals(1, shadowOf(a).resultCode)
        assertEquals(listOf(server.userId(zhang)), server.memberIds(g))
    }

    @Test
    fun historySearchFindsStoredMessagesAsTheUserTypesAndOpensOne() {
        val g = group()
        val lawyer = server.addStaff(g, "王律师", false)
        val id = server.postMessage(g, lawyer, "合同第三条需要修改")
        server.postMessage(g, lawyer, "明天开会")
        enter(zhang)
        // History search reads Room, so the messages are fetched and stored before the page opens.
        fetchHistory(g)
        val a = start(ChatHistoryActivity::class.java, "chat_account" to g)
        val search = a.findViewById<EditText>(com.nortanix.yifatong.R.id.et_search)
        // setText fires the page's text listener, so the adapter is filtered by the time setText
        // returns; only one of the two messages contains the keyword.
        search.setText("合同")
        assertEquals(1, a.searchAdapter.itemCount)
        assertTrue(a.shown(R.id.rcl_search))
        a.row(R.id.rcl_search, 0).performClick()
        val chat = next(a)
        assertEquals(ChatP2PActivity::class.java.name, chat.component!!.className)
        assertEquals(g, chat.getStringExtra("chat_account_id"))
        // chat_item_id carries the message id, so the chat opens at the matched message.
        assertEquals(id, chat.getStringExtra("chat_item_id"))

        search.setText("没有的词")
        // A query with no hits shows ll_empty and hides the result list.
        assertTrue(a.shown(R.id.ll_empty) && !a.shown(R.id.rcl_search))
        search.setText("")
        // An empty query shows the default empty_ll view instead of the no-result view.
        assertTrue(a.shown(R.id.empty_ll) && !a.shown(R.id.ll_empty))
        assertEquals("取消", a.text(R.id.tv_cancel))
    }

    /** Sends the named files to the group the way the chat page does, then loads its history. */
    private fun sendFiles(g: String, vararg names: String) {
        for (name in names) {
            // Each file is written to the cache directory with its own content and sent as a file
            // message. History is fetched once, after all the sends.
            val f = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("content of $name") }
            ChatUtils.sendMessage(MessageBuilder.createFileMessage(g, SessionTypeEnum.P2P, f, name), false, null, false)
        }
        fetchHistory(g)
    }

    @Test
    fun imagesAndVideosByMonthOpenInThePagerAndThePlayer() {
        val g = group()
        enter(zhang)
        sendFiles(g, "photo.png", "scan.jpg", "clip.mp4", "合同.txt")
        val a = start(ChatImageActivity::class.java, "chat_account" to g)
        // One 101 entry comes first, then three 102 entries for the two images and the video. The
        // .txt file is not listed.
        assertEquals(listOf(101, 102, 102, 102), a.datas.map { it.type })
        val image = a.datas.indexOfFirst { it.type == 102 && it.url.endsWith(".png") }
        a.row(R.id.rcl, image).findViewById<View>(com.nortanix.yifatong.R.id.iv).performClick()
        val viewer = start(WatchImageActivity::class.java, next(a))
        val pager = viewer.findViewById<FrameLayout>(R.id.media_container).getChildAt(0) as ViewPager2
        // The pager holds the two images only; the video is opened separately below.
        assertEquals(2, pager.adapter!!.itemCount)
        viewer.findViewById<View>(R.id.media_download).performClick()
        // Saving runs in the background, so the test waits for the success toast instead of
        // asserting at once.
        waitFor { toast()?.startsWith("已保存到手机") == true }
        // One picture opened by its url alone, with no file list, is saved from that url.
        ShadowToast.reset()
        val single = start(WatchImageActivity::class.java, "url" to a.datas[image].url)
        single.findViewById<View>(R.id.media_download).performClick()
        waitFor { toast()?.startsWith("已保存到手机") == true }

        a.row(R.id.rcl, a.datas.indexOfFirst { it.type == 102 && it.url.endsWith(".mp4") }).findViewById<View>(com.nortanix.yifatong.R.id.iv).performClick()
        val player = start(WatchImageActivity::class.java, next(a))
        assertTrue(player.findViewById<FrameLayout>(R.id.media_container).getChildAt(0) is PLDroidPlayer)
        // Saving while the server cannot be reached says it failed.
        val port = java.net.ServerSocket(0).use { it.localPort }
        // The player's intent is copied with the url moved to that free port, so the download
        // cannot connect.
        val offline = start(WatchImageActivity::class.java, Intent(player.intent).putExtra("url", server.url().substringBeforeLast(':') + ":$port/clip.mp4"))
        offline.findViewById<View>(R.id.media_download).performClick()
        waitFor { toast() == "保存失败" }
    }

    @Test
    fun filesAreFilteredByNameOpenedAndPickedToSend() {
        val g = group()
        enter(zhang)
        sendFiles(g, "合同.txt", "报价.pdf")
        val a = start(ChatFileActivity::class.java, "chat_account" to g)
        assertEquals(2, a.searchAdapter.data.size)
        // The list shows and filters the name that ends the file's url.
        a.findViewById<EditText>(R.id.et_search).setText("报价")
        assertEquals(1, a.searchAdapter.data.size)
        // The row's name must end with the file name, since names are read from the end of the
        // file's url.
        assertTrue(a.row(R.id.rcl_search, 0).findViewById<TextView>(com.nortanix.yifatong.R.id.tv_name).text.endsWith("报价.pdf"))
        a.findViewById<EditText>(R.id.et_search).setText("没有")
        assertTrue(a.shown(R.id.ll_empty))
        a.findViewById<EditText>(R.id.et_search).setText("")
        a.row(R.id.rcl_search, 0).performClick()
        // Clearing the query brings both files back, and tapping a row opens the preview page.
        assertEquals(FileDisplayPreActivity::class.java.name, next(a).component!!.className)

        val before = server.messages(g).size
        // needSendMsg 1 turns the list into a picker. Picking a row and tapping the right action
        // sends exactly one new message and closes the page.
        val pick = start(ChatFileActivity::class.java, "chat_account" to g, "needSendMsg" to "1")
        pick.row(R.id.rcl_search, 1).performClick()
        pick.tapRight()
        waitFor { pick.isFinishing }
        waitFor { server.messages(g).size == before + 1 }

        // A record without a file url and one whose download fails still let the page close.
        val failing = start(ChatFileActivity::class.java, "chat_account" to g, "needSendMsg" to "1")
        // The first two records are copied with changed file urls: one with no url, and one under
        // a nanoTime-based name so the download finds nothing.
        val (none, lost) = failing.searchAdapter.data
        none.file = none.file!!.copy(url = null)
        lost.file = lost.file!!.copy(url = server.url() + "/files/nothing-${System.nanoTime()}.pdf")
        failing.row(R.id.rcl_search, 0).performClick()
        failing.row(R.id.rcl_search, 1).performClick()
        failing.tapRight()
        waitFor { failing.isFinishing }
    }

    /**
     * Message contents from the server, with a missing content read as an empty string.
     */
    private fun texts(g: String) = server.messages(g).map { it["content"]?.toString() ?: "" }

    @Test
    fun aFileIsForwardedToOneGroupWithARemarkOrToSeveral() {
        group()
        group()
        enter(zhang)
        val path = File(RuntimeEnvironment.getApplication().cacheDir, "合同.txt").apply { writeText("合同") }.path
        val a = start(SelectGroupActivity::class.java, "type" to "file", "path" to path)
        a.row(R.id.rcl_view, 0).performClick()
        // A single tap opens a dialog showing the file's name without its extension, next to a
        // remark box.
        val one = ShadowDialog.getLatestDialog()
        assertEquals("[文件] 合同", (one.findViewById<TextView>(com.nortanix.yifatong.R.id.file_name)).text.toString())
        one.findViewById<EditText>(com.nortanix.yifatong.R.id.et_remark).setText("请看第三条")
        one.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("发送成功", toast())
        val first = AppCache.groupList[0].id!!
        // The remark is sent as its own message, so the first group receives two: the file and the
        // text.
        assertEquals(2, server.messages(first).size)
        assertTrue(texts(first).contains("请看第三条"))

        val b = start(SelectGroupActivity::class.java, "type" to "file", "path" to path)
        // The first right-action tap switches to multi-select, and the title then counts the
        // picks.
        b.tapRight()
        b.row(R.id.rcl_view, 0).performClick()
        b.row(R.id.rcl_view, 1).performClick()
        assertEquals("确定(2)", b.rxTitle!!.rightText)
        b.tapRight()
        (ShadowDialog.getLatestDialog() as RxDialogSureCancel).cancelView.performClick()
        assertTrue(b.isFinishing)
        // Sending to several groups adds no remark, so each group receives only the file.
        assertEquals(listOf(3, 1), listOf(server.messages(first).size, server.messages(AppCache.groupList[1].id!!).size))
    }

    /** Another app's files, served by content URI without a path column. */
    class OtherAppFiles : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(File(context!!.cacheDir, "other-" + uri.lastPathSegment), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, v: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Builds a send intent carrying the URI in EXTRA_STREAM, aimed straight at
     * SelectGroupActivity.
     */
    private fun share(uri: android.net.Uri) = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uri)
        .setClass(RuntimeEnvironment.getApplication(), SelectGroupActivity::class.java)

    @Test
    fun aFileSharedByAnotherAppIsCopiedTheAppsOwnIsRefusedAndGuestsLogIn() {
        val app = RuntimeEnvironment.getApplication()
        // Registers the provider under the authority used in the shared URI below.
        Robolectric.setupContentProvider(OtherAppFiles::class.java, "com.other.files")
        File(app.cacheDir, "other-报价.pdf").writeText("报价单")
        val shared = android.net.Uri.parse("content://com.other.files/docs/报价.pdf")
        AppCache.groupList = listOf()
        // With an empty group list and no login, the share page sends the user to
        // LoginPreActivity.
        val guest = start(SelectGroupActivity::class.java, share(shared))
        assertEquals(LoginPreActivity::class.java.name, next(guest).component!!.className)

        group()
        enter(zhang)
        val a = start(SelectGroupActivity::class.java, share(shared))
        assertEquals("file", a.type)
        // The shared content is copied into a file of the app's own at a.path, and the page
        // switches to file mode.
        assertEquals("报价单", File(a.path).readText())
        a.row(R.id.rcl_view, 0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The sent file keeps the provider's display name as its originalName.
        assertEquals("报价.pdf", (server.messages(AppCache.groupList[0].id!!).last()["file"] as Map<*, *>)["originalName"])

        val own = File(app.filesDir, "私有.txt").apply { writeText("private") }
        val refused = start(SelectGroupActivity::class.java, share(android.net.Uri.fromFile(own)))
        assertEquals("", refused.path)
        assertEquals("", refused.type)
    }
}
