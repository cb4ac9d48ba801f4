/*
 * Robolectric tests that drive the home tab, the order and offline-service lists, order and
 * service details, feedback and file download screens through real clicks against the server in
 * `server`. Each test makes its own user with user(), and may add a group and orders. It then logs
 * in with Backend.loginAs and opens screens either through MainActivity (openHome) or directly by
 * Intent (open). Navigation is checked by draining the started-activity queue with next(), and
 * list contents are read from each screen's adapter after rows are laid out by row(). AppCache is
 * reset before every test, so no login carries over; server data is kept apart only by each user's
 * phone number.
 */
package com.nortanix.xindongfawu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.*
import android.view.inputmethod.EditorInfo
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.nortanix.xindongfawu.activity.*
import com.nortanix.xindongfawu.fragment.HomeFragment
import com.tamsiree.rxfeature.activity.ActivityScanerCode
import com.tamsiree.rxui.view.dialog.RxDialogCallPhone
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Started while the test instance is built, before reset() runs; tests seed and read it
     * directly through this reference.
     */
    private val server = Backend.start()
    /**
     * A getter, so each use reads the application Robolectric set up for the current test rather
     * than one captured at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Order matters: clear() runs first, so the first-entry mark set on the next line is not
        // wiped.
        AppCache.clear()
        AppCache.setFirstEnterApp()
    }


    /** A new user with its own phone, so other tests' state on the shared server stays apart. */
    private fun user(paid: Boolean = true): String {
        // nanoTime/1000 gives microseconds, and % 100_000_000 keeps the last eight digits, padded
        // to eight. For example, 123_456_789_012 becomes 56789012 and the phone is "13756789012",
        // while 42 becomes "13700000042"; the result is always eleven characters.
        val tel = "137" + (System.nanoTime() / 1000 % 100_000_000).toString().padStart(8, '0')
        server.addUser(tel, "", "王五")
        // Only paid users get the package; user(paid = false) leaves the account without one,
        // which the non-member tests rely on.
        if (paid) server.grantPackage(tel, "特惠标准版")
        return tel
    }

    /**
     * Makes a five-seat group on the same package and adds tel to it with the flag set; `also`
     * returns addGroup's result, so the caller gets the group id.
     */
    private fun group(tel: String) = server.addGroup("王五公司", "特惠标准版", 5).also { server.addMember(it, tel, true) }

    /**
     * The class is read from the intent's component, so intents captured by next() work unchanged.
     * The unchecked cast is only checked where the result is assigned, so naming the wrong T fails
     * at the call site.
     */
    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        // Called after setup() so the caller inspects the screen once pending work is handled.
        idle()
        return a
    }

    /** The next activity of cls that from started, passing over others (e.g. permission requests). */
    private fun next(from: Activity, cls: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == cls.name }

    /**
     * Measures and lays the list out at a fixed 1080 by 2400 so view holders are bound for
     * positions that fit that height; a position with no bound holder makes the `!!` throw.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2400)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What a pull on the SwipeRefreshLayout hands to the screen. */
    private fun pull(srl: SwipeRefreshLayout) {
        // Reads the private mListener field by reflection and calls onRefresh() directly, skipping
        // the drag gesture; this depends on SwipeRefreshLayout keeping that field name.
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /**
     * Builds MainActivity with no intent, clicks the home tab and takes the HomeFragment from the
     * fragment manager; first() throws if the click added none.
     */
    private fun openHome(): Pair<MainActivity, HomeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.ll_home).performClick()
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    @Test
    fun homeShowsAMembersLatestTwoOrdersRefreshesAndOpensTheListHotlineAndScanner() {
        val tel = user()
        val g = group(tel)
        // Three orders named 1 to 3; the home list is expected to show only the two most recently
        // added, newest first.
        for (i in 1..3) server.addOrder(tel, g, "合同审核$i", 0)
        Backend.loginAs(tel)
        val (main, home) = openHome()
        val view = home.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.recyclerView).visibility)
        assertEquals(listOf("合同审核3", "合同审核2"), home.adapter.data.map { it?.orderName })

        // Added after the screen loaded, so it should appear only after the pull, pushing order 2
        // out of the two-item list.
        server.addOrder(tel, g, "合同审核4", 1)
        pull(view.findViewById(R.id.srl))
        assertEquals(listOf("合同审核4", "合同审核3"), home.adapter.data.map { it?.orderName })
        // The refresh indicator must be off once the reply is handled.
        assertFalse(view.findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing)
        // The order name starts at the left, as the time below it does.
        val first = row(view.findViewById(R.id.recyclerView), 0)
        assertEquals(first.findViewById<View>(R.id.tvTime).left, first.findViewById<View>(R.id.tvContent).left)

        view.findViewById<View>(R.id.tvMore).performClick()
        // next() throws if no OrderListActivity was started, so the call itself is the check.
        next(main, OrderListActivity::class.java)

        view.findViewById<View>(R.id.rl_phone).performClick()
        // The request uses code 10; its result is then delivered by hand with the same code after
        // granting the permission, and the screen should answer with the call-phone dialog.
        assertEquals(10, shadowOf(main).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        main.onRequestPermissionsResult(10, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(ShadowDialog.getLatestDialog() is RxDialogCallPhone)

        // Granted first, so starting the scanner does not wait on these permissions; the title's
        // third child is the scan action here.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        (home.rxTitle as ViewGroup).getChildAt(2).performClick()
        val scan = next(main, ActivityScanerCode::class.java)
        // Returns what a scan would: request code 101 with the group id under "result". The screen
        // should pass that id to AddGroupActivity as "id".
        shadowOf(main).receiveResult(scan, 101, Intent().putExtra("result", g))
        idle()
        assertEquals(g, next(main, AddGroupActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun anOrderReplyArrivingAfterTheTabSwitchedAwayIsTakenWithoutAView() {
        val tel = user()
        server.addOrder(tel, group(tel), "合同审核", 0)
        Backend.loginAs(tel)
        val (main, home) = openHome()
        val held = mutableListOf<Runnable>()
        // Main-thread work scheduled through RxAndroid is collected in held instead of run, so the
        // pull's reply can be released after the tab has changed.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { held += it } }
        pull(home.requireView().findViewById(R.id.srl))
        main.findViewById<View>(R.id.ll_mine).performClick()
        // Switching to the mine tab removes the home fragment's view, so the held reply arrives
        // while view is null.
        assertNull(home.view)
        // Runs held tasks in order until none are left, including any queued while running.
        while (held.isNotEmpty()) held.removeAt(0).run()
        // The reply still fills the adapter even though there is no view to show it in.
        assertEquals(listOf("合同审核"), home.adapter.data.map { it?.orderName })
    }

    @Test
    fun homeHidesOrdersAndRefusesServicesToANonMember() {
        // Unpaid, though still added to a group that has the package; the order list is expected
        // to stay hidden behind the empty view.
        val tel = user(paid = false)
        server.addOrder(tel, group(tel), "合同审核", 0)
        Backend.loginAs(tel)
        val (main, home) = openHome()
        val view = home.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.recyclerView).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_empty).visibility)

        // Cleared so the second login starts without the first user's cached data; the first
        // MainActivity stays open until main.finish() at the end.
        AppCache.clear()
        // This user is in no group and has no orders.
        val stranger = user(paid = false)
        Backend.loginAs(stranger)
        val (main2, home2) = openHome()
        for (id in listOf(R.id.tvMore, R.id.rl_SubService, R.id.rl_phone)) {
            // Reset on each pass so toast() reads the toast from this click and not the previous
            // one.
            ShadowToast.reset()
            home2.requireView().findViewById<View>(id).performClick()
            assertEquals("您还不是会员无法提交服务!", toast())
        }
        // Drains every started intent, so this passes only if none of them was the order list.
        assertTrue(generateSequence { shadowOf(main2).nextStartedActivity }.none { it.component?.className == OrderListActivity::class.java.name })
        assertEquals(View.GONE, home2.requireView().findViewById<View>(R.id.recyclerView).visibility)
        main.finish()
    }

    @Test
    fun orderListFiltersSearchesPagesAndOpensDetails() {
        val tel = user()
        val g = group(tel)
        // The progress is i % 3, giving 1, 2, 0, 1, 2, 0 and so on; progress 1 falls on i = 1, 4,
        // 7 and 10, the four orders the filter pass expects.
        for (i in 1..12) server.addOrder(tel, g, "工单$i", i % 3)
        server.addService(tel, "合同", "采购合同审查", 0, "李律师")
        Backend.loginAs(tel)
        val list: OrderListActivity = open(Intent(app, OrderListActivity::class.java))
        // The first page holds 10, so load-more is on; after the second load brings the remaining
        // 2, load-more is expected off.
        assertEquals(10, list.adapter.data.size)
        assertTrue(list.adapter.loadMoreModule.isEnableLoadMore)
        list.adapter.loadMoreModule.loadMoreToLoading()
        idle()
        assertEquals(12, list.adapter.data.size)
        assertFalse(list.adapter.loadMoreModule.isEnableLoadMore)

        val filter = list.findViewById<RecyclerView>(R.id.rcl_filter2)
        // Each pair is a filter row index and the progress it should keep. Row 2 keeps progress 1,
        // four orders; row 0 clears the filter and returns a first page of 10.
        for ((index, progress) in listOf(2 to 1, 0 to null)) {
            list.findViewById<View>(R.id.ll_status_click).performClick()
            assertEquals(View.VISIBLE, list.findViewById<View>(R.id.ll_status).visibility)
            // row() lays the filter list out so the tapped row has a bound holder just after the
            // panel becomes visible.
            row(filter, index).findViewById<View>(R.id.tv_item).performClick()
            idle()
            assertEquals(View.GONE, list.findViewById<View>(R.id.ll_status).visibility)
            val expected = if (progress == null) 10 else 4
            assertEquals(expected, list.adapter.data.size)
            // When progress is null the check passes for every row.
            assertTrue(list.adapter.data.all { progress == null || it?.serviceProgress == progress })
        }

        val search = list.findViewById<EditText>(R.id.et_search)
        search.setText("工单1")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // Matching is by substring: "工单1" also matches orders 10, 11 and 12.
        assertEquals(setOf("工单1", "工单10", "工单11", "工单12"), list.adapter.data.map { it?.orderName }.toSet())
        // Emptied before the pull, so the refresh goes back to the unfiltered first page of 10.
        search.setText("")
        pull(list.findViewById(R.id.swipe_refresh))
        assertEquals(10, list.adapter.data.size)

        val rcl = list.findViewById<RecyclerView>(R.id.rcl)
        row(rcl, 0).findViewById<View>(R.id.tvDetail).performClick()
        // The detail screen gets the first row's order id under the extra "id".
        assertEquals(list.adapter.data[0]?.id, next(list, OrderDetailActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun offlineServicesFilterByStatusAndPageByFive() {
        val tel = user()
        // Seven services with statuses 0 to 5 plus a second 0.
        for (status in listOf(0, 1, 2, 3, 4, 5, 0)) server.addService(tel, "合同", "服务$status", status, "李律师")
        Backend.loginAs(tel)
        val list: OrderListActivity = open(Intent(app, OrderListActivity::class.java))
        // Tab 1 switches to the offline-service list and its own adapter, paged by five: 5 rows,
        // then 7 after one more load.
        list.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        assertEquals(5, list.outlineAdapter.data.size)
        list.outlineAdapter.loadMoreModule.loadMoreToLoading()
        idle()
        assertEquals(7, list.outlineAdapter.data.size)
        assertFalse(list.outlineAdapter.loadMoreModule.isEnableLoadMore)

        val filter = list.findViewById<RecyclerView>(R.id.rcl_filter)
        list.findViewById<View>(R.id.ll_status_click).performClick()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.ll_status2).visibility)
        // Filter row 3 should set its label in tv_status and keep only statuses 3 and 4; sorting
        // makes the check ignore order.
        row(filter, 3).findViewById<View>(R.id.tv_item).performClick()
        idle()
        assertEquals("准时完成", list.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals(listOf("3", "4"), list.outlineAdapter.data.map { it?.serviceNewStatus }.sortedBy { it })
        val search = list.findViewById<EditText>(R.id.et_search)
        // No service name contains 9, so the empty view should show.
        search.setText("服务9")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.ll_empty).visibility)
    }

    @Test
    fun orderDetailShowsFilesHistoryAndMailsTheSelectedOnes() {
        val tel = user()
        // Progress 2, with one original file and one process file added after it.
        val order = server.addOrder(tel, group(tel), "股权转让协议", 2)
        server.addOrderFile(order, "original", "协议初稿.docx", "初稿".toByteArray())
        server.addOrderFile(order, "process", "协议修改稿.docx", "修改稿".toByteArray())
        Backend.loginAs(tel)
        val detail: OrderDetailActivity = open(Intent(app, OrderDetailActivity::class.java).putExtra("id", order))
        val rows = detail.adapter.data
        // The whole row-type sequence is pinned, so any added or moved row changes positions. The
        // clicks below rely on position 7 holding the history link and position 9 the mail button.
        assertEquals(listOf(101, 102, 103, 103, 103, 102, 104, 102, 104, 106), rows.map { it.type })
        assertEquals(2, rows[0].status)
        assertEquals("股权转让协议", rows[2].content)
        assertEquals(listOf("协议初稿.docx", "协议修改稿.docx"), rows.filter { it.type == 104 }.map { it.fileName })

        val rv = detail.findViewById<RecyclerView>(R.id.recyclerView)
        row(rv, 7).findViewById<View>(R.id.ll_history).performClick()
        val history: OrderFileActivity = open(next(detail, OrderFileActivity::class.java))
        assertEquals(listOf(105, 104), history.adapter.data.map { it.type })
        // The first history row's title is the year and month of today's ISO date, its first seven
        // characters.
        assertEquals(java.time.LocalDate.now().toString().substring(0, 7), history.adapter.data[0].title)

        row(rv, 9).findViewById<View>(R.id.btn).performClick()
        val select: SelectFileActivity = open(next(detail, SelectFileActivity::class.java))
        select.findViewById<View>(R.id.btn_next).performClick()
        // Pressing next with nothing ticked is refused before any screen starts.
        assertEquals("请选择文件", toast())
        val files = select.findViewById<RecyclerView>(R.id.recyclerView)
        // The row is found by file name, not by a fixed index, and only its checkbox is ticked.
        row(files, select.adapter.data.indexOfFirst { it.fileName == "协议修改稿.docx" }).findViewById<View>(R.id.cb_select).performClick()
        select.findViewById<View>(R.id.btn_next).performClick()
        val mail: SendEmailActivity = open(next(select, SendEmailActivity::class.java))
        mail.findViewById<EditText>(R.id.et_email).setText("wangwu@example.com")
        mail.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertEquals("发送成功", toast())
        assertTrue(mail.isFinishing)
        // The server keeps each mail as a map; the last one must list only the ticked file.
        val sent = server.mails().last()
        assertEquals("wangwu@example.com", sent["email"])
        assertEquals(listOf("协议修改稿.docx"), sent["files"])
    }

    @Test
    fun offlineServiceDetailRemindsExpeditesAndCallsTheLawyer() {
        val tel = user()
        val id = server.addService(tel, "劳动", "员工解约咨询", 0, "李律师")
        // The record and the attachment feed the two lists checked below.
        server.addServiceRecord(id, "李律师", "电话", "已联系客户")
        server.addServiceAttachment(id, "解约通知.pdf", "通知".toByteArray())
        Backend.loginAs(tel)
        val list: OrderListActivity = open(Intent(app, OrderListActivity::class.java))
        list.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        row(list.findViewById(R.id.rcl), 0).findViewById<View>(R.id.tvDetail).performClick()
        val d: OutlineOrderDetailActivity = open(next(list, OutlineOrderDetailActivity::class.java))
        assertEquals("员工解约咨询", d.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals("法务：李律师", d.findViewById<TextView>(R.id.tvFaWu).text.toString())
        assertEquals(2, d.adapter.data.size)
        assertEquals("解约通知.pdf", d.fileAdapter.data[0].fileName)

        // Each button is pressed twice, and the second press must be refused with a different
        // toast, so the server has to remember the first.
        d.findViewById<View>(R.id.btnUrge).performClick()
        assertEquals("催促成功", toast())
        d.findViewById<View>(R.id.btnUrge).performClick()
        assertEquals("该服务已催单", toast())

        d.findViewById<View>(R.id.btnExpedited).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The confirm dialog shows the running count of expedited items, 0 for a new user.
        assertEquals("已为贵司加急处理累计达0项，确认加急?", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("加急成功", toast())
        d.findViewById<View>(R.id.btnExpedited).performClick()
        assertEquals("该服务已加急", toast())

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        d.findViewById<View>(R.id.btnTel).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RxDialogCallPhone)
    }

    @Test
    fun finishedServiceRefusesRemindAndExpedite() {
        val tel = user()
        // Status 3 counts as finished: both buttons are refused with the same toast, and no
        // confirm dialog is left showing.
        val id = server.addService(tel, "劳动", "已办结的咨询", 3, "李律师")
        Backend.loginAs(tel)
        val d: OutlineOrderDetailActivity = open(Intent(app, OutlineOrderDetailActivity::class.java).putExtra("id", id))
        for (button in listOf(R.id.btnUrge, R.id.btnExpedited)) {
            ShadowToast.reset()
            d.findViewById<View>(button).performClick()
            assertEquals("该服务已完成", toast())
        }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun feedbackNeedsTenCharacters() {
        val tel = user(paid = false)
        Backend.loginAs(tel)
        val a: AdvanceActivity = open(Intent(app, AdvanceActivity::class.java))
        val text = a.findViewById<EditText>(R.id.tv_text)
        // Counted first, so the check below shows that the short text sent nothing.
        val before = server.feedback().size
        text.setText("太慢了")
        a.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请输入不少于10个字的描述", toast())
        assertEquals(before, server.feedback().size)
        text.setText("客服回复太慢了，希望能改进一下")
        // The counter shows length out of 100; this fifteen-character text, punctuation included,
        // gives 15/100.
        assertEquals("15/100", a.findViewById<TextView>(R.id.tv_num).text.toString())
        a.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("提交成功", toast())
        assertEquals("客服回复太慢了，希望能改进一下", server.feedback().last()["content"])
        // A successful submit clears the text, so the counter returns to 0.
        assertEquals("0/100", a.findViewById<TextView>(R.id.tv_num).text.toString())
    }

    /**
     * Every tv_down text seen while download() ran tasks, kept so a test can check progress labels
     * afterwards; JUnit makes a new instance per test, so it starts empty each time.
     */
    private val labels = mutableListOf<String>()

    /** Taps download, then idles the main looper until done() or 10 s; the viewer it started, if any. */
    private fun download(pre: FileDisplayPreActivity, done: () -> Boolean = { shadowOf(pre).peekNextStartedActivity() != null }): Intent? {
        pre.findViewById<View>(R.id.ll_down).performClick()
        // The limit is wall-clock time because the download's progress reaches the screen only as
        // main-looper tasks, which run here one at a time between sleeps.
        val end = System.currentTimeMillis() + 10_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            while (!looper.isIdle) {
                // Runs one task at a time and records the label after each, so intermediate
                // percentages are caught, not just the final text.
                looper.runOneTask()
                labels += pre.findViewById<TextView>(R.id.tv_down).text.toString()
            }
        }
        // Takes the started intent off the queue; null if none started before the limit.
        return shadowOf(pre).nextStartedActivity
    }

    @Test
    fun fileIsDownloadedThenShownOrOpenedElsewhereOrSentToAGroup() {
        val tel = user()
        val order = server.addOrder(tel, group(tel), "商标申请", 1)
        // The image bytes are read over HTTP from the server's own /img/t.png.
        val image = server.addOrderFile(order, "process", "商标图样.png", java.net.URL(server.url() + "/img/t.png").readBytes())
        val doc = server.addOrderFile(order, "process", "申请书.docx", ByteArray(40_000) { 'a'.code.toByte() })
        // A unique name means no earlier run's file sits at this download path, so the document
        // goes through a real download.
        val docName = "申请书${System.nanoTime()}.docx"
        Backend.loginAs(tel)
        val detail: OrderDetailActivity = open(Intent(app, OrderDetailActivity::class.java).putExtra("id", order))
        val imageRow = row(detail.findViewById(R.id.recyclerView), detail.adapter.data.indexOfFirst { it.fileUrl == image })
        imageRow.findViewById<View>(R.id.btn_open).performClick()
        val pre: FileDisplayPreActivity = open(next(detail, FileDisplayPreActivity::class.java))
        // Checked with endsWith, so any text shown before the name is allowed.
        assertTrue(pre.findViewById<TextView>(R.id.file_name).text.endsWith("商标图样"))
        val shown = download(pre)!!
        assertEquals(FileDisplayActivity::class.java.name, shown.component?.className)
        // At least one progress label of the form "下载" plus digits and "%" was seen while looping.
        assertTrue(labels.any { it.matches(Regex("下载\\d+%")) })
        assertTrue(File(shown.getStringExtra("path")!!).length() > 0)
        val viewer: FileDisplayActivity = open(shown)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.iv).visibility)
        // Once downloaded, opening the image again goes straight to FileDisplayActivity with no
        // pre screen.
        imageRow.findViewById<View>(R.id.btn_open).performClick()
        next(detail, FileDisplayActivity::class.java)

        FileDisplayPreActivity.openFile(doc, docName, detail)
        val docPre: FileDisplayPreActivity = open(next(detail, FileDisplayPreActivity::class.java))
        val docViewer: FileDisplayActivity = open(download(docPre)!!)
        assertEquals(View.VISIBLE, docViewer.findViewById<View>(R.id.tvOtherOpen).visibility)
        // For this file the viewer starts a chooser right away; its wrapped intent points at a
        // content URI, not a file path.
        val chooser = shadowOf(docViewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", view.data?.scheme)

        (docViewer.rxTitle as ViewGroup).getChildAt(2).performClick()
        // The title's third child opens a dialog whose tv_group sends the downloaded file to
        // SelectGroupActivity with type "file" and its local path.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_group).performClick()
        val send = next(docViewer, SelectGroupActivity::class.java)
        assertEquals("file", send.getStringExtra("type"))
        assertTrue(send.getStringExtra("path")!!.endsWith(docName))
    }

    @Test
    fun failedDownloadLeavesTheFileUnopened() {
        Backend.loginAs(user())
        // A path unique to this run, which the test expects the server to fail on.
        val url = server.url() + "/files/nothing-${System.nanoTime()}.pdf"
        val pre: FileDisplayPreActivity = open(Intent(app, FileDisplayPreActivity::class.java).putExtra("url", url))
        // The loop stops on any toast, since no viewer will start; a null return means nothing was
        // launched.
        assertNull(download(pre) { toast() != null })
        assertEquals("下载失败", toast())
        // After the failure, the button label and the animation return to their idle state.
        assertEquals("下载", pre.findViewById<TextView>(R.id.tv_down).text.toString())
        assertEquals(View.GONE, pre.findViewById<View>(R.id.iv_anim).visibility)
        // Opening the same URL again still goes to the pre screen, as no file was kept.
        FileDisplayPreActivity.openFile(url, pre)
        next(pre, FileDisplayPreActivity::class.java)
    }
}
