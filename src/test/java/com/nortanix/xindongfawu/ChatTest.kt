/*
 * Drives the group chat screen, ChatP2PActivity, under Robolectric against the stub server and its
 * socket. Before each test, setUp seeds a fresh user, package, group, member and staff. open()
 * then starts the screen the way the app does after loading groups. The tests act through the real
 * views via sendText, act (the long-press menu) and pick (the "+" panel), and check both the
 * server's stored messages and the list's rows. Socket echoes are awaited with waitFor, timed UI
 * is advanced with idleFor, and media files are made by an external ffmpeg process.
 */
package com.nortanix.xindongfawu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.yunxin.kit.chatkit.ui.ChatMessageRepo
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity
import com.netease.yunxin.kit.chatkit.ui.view.input.RecordView
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.nortanix.xindongfawu.activity.*
import com.nortanix.xindongfawu.network.*
import com.nortanix.xindongfawu.utils.FileObject
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import stubserver.TestServer
import java.io.*

/** The chat page of a group, against the stand-in server and its socket. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    // All four fields are set afresh in setUp before each test.
    private lateinit var server: TestServer
    // The phone of a user created for this test alone, so tests share no chat history.
    private lateinit var tel: String
    private lateinit var groupId: String
    // The id of the staff account whose posts stand for the other side of the chat.
    private lateinit var staffId: String

    @Before
    fun setUp() {
        // The server is reused across tests, and the schedulers are trampolined again each time.
        server = Backend.start()
        // Resets the shared AppCache fields that an earlier test may have left set.
        AppCache.groupList = ArrayList()
        AppCache.sendingList.clear()
        AppCache.sendingIMMessage = null
        // The user must exist on the server before loginAs can log in as it.
        tel = newUser("王五")
        Backend.loginAs(tel)
        server.grantPackage(tel, "特惠标准版")
        groupId = server.addGroup("王五的群", "特惠标准版", 10)
        server.addMember(groupId, tel, false)
        staffId = server.addStaff(groupId, "李律师", false)
        // Points the chat kit's message repository at ChatUtils before any chat screen is built.
        ChatMessageRepo.initSDK(ChatUtils)
        // A bus of its own for each test: events posted to a main looper that a test left behind
        // would keep the shared bus from delivering any more.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    // Builds, resumes and idles the chat screen for groupId, after opening the group's socket as
    // the app would.
    private fun open(): ChatP2PActivity {
        // As MainActivity.loadGroup does: the groups, and a socket for each.
        AppCache.groupList = Api.mRequest.queryGroup(AppCache.userId).blockingFirst().result!!
        // first throws if the server's list lacks the group, which fails the test early.
        val g = AppCache.groupList.first { it.id == groupId }
        YDWebSocketClass(groupId, g.groupName ?: "", g.skillsId ?: "", g.skillsId ?: "").initWebSocket()
        // Waiting until the server sees the socket keeps live messages from being lost before the
        // screen opens.
        waitFor { server.socketCount(groupId) > 0 }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatP2PActivity::class.java)
            .putExtra("chat_account_id", groupId)
            .putExtra("chat_account", UserInfo(groupId, "王五的群", ""))
        // setup() takes the activity through create, start, postCreate and resume.
        val activity = Robolectric.buildActivity(ChatP2PActivity::class.java, intent).setup().get()
        // Runs the work posted to the main looper so the loaded history is in the list before
        // returning.
        idle()
        return activity
    }

    // The content of each message in list order, oldest first.
    private fun ChatP2PActivity.texts() = binding.messageView.messages.map { it.messageData.message.content }

    // With trampolined schedulers the send request has been answered when the click returns, so
    // callers can read server.messages right away.
    private fun ChatP2PActivity.sendText(text: String) {
        binding.inputView.binding.chatMessageInputEt.setText(text)
        binding.inputView.binding.btnSendTv.performClick()
    }

    /** Long-presses the row of text and picks the action from its menu. */
    private fun ChatP2PActivity.act(text: String, action: String) = act(texts().indexOf(text), action)

    // Returns the item view of the row at index, forcing a layout pass so the list has a bound
    // view holder for it.
    private fun ChatP2PActivity.row(index: Int): android.view.ViewGroup {
        val list = binding.messageView
        list.scrollToPosition(index)
        list.measure(0, 0)
        // Without this measure and layout, findViewHolderForAdapterPosition can return null and
        // the !! below fails.
        list.layout(0, 0, 1080, 1800)
        return list.findViewHolderForAdapterPosition(index)!!.itemView as android.view.ViewGroup
    }

    private fun ChatP2PActivity.act(index: Int, action: String) {
        // Child 2 of a row is the bubble, and long-pressing it opens the action menu as an
        // AlertDialog.
        row(index).getChildAt(2).performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val items = dialog.listView
        // first throws if the menu has no such action, so a missing action fails the test here.
        val at = (0 until items.adapter.count).first { items.adapter.getItem(it) == action }
        // Clicks the item through the list so the dialog's own item listener runs.
        items.performItemClick(items.adapter.getView(at, null, items), at, at.toLong())
        idle()
    }

    /** Opens the "+" panel and taps the entry. */
    private fun ChatP2PActivity.pick(entry: String) {
        // The "+" button shows the actions panel, which is laid out at 1080x400 so its entries
        // exist as views to search.
        binding.inputView.binding.btnAdd.performClick()
        val panel = binding.inputView.binding.chatMessageActionsPanel
        panel.measure(0, 0)
        panel.layout(0, 0, 1080, 400)
        label(panel, entry)!!.performClick()
    }

    // Depth-first search for the first TextView whose text equals text; null when none matches,
    // which makes pick's !! fail.
    private fun label(view: android.view.View, text: String): android.view.View? = when {
        view is TextView && view.text == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { label(view.getChildAt(it), text) }
        else -> null
    }

    // Covers paging history by pulling at the top, the title, and the three shortcut buttons.
    @Test
    fun opensWithHistoryAndShortcutsStartTheGroupScreens() {
        // 101 messages in all: the first, 99 numbered ones and the last, so exactly one lies
        // outside the newest page of 100.
        server.postMessage(groupId, staffId, "您好，我是李律师")
        repeat(99) { server.postMessage(groupId, staffId, "第${it}条") }
        server.postMessage(groupId, staffId, "请问有什么可以帮您")
        val activity = open()
        // The newest page of 100; scrolling to the top brings the older one above it.
        assertEquals(100, activity.texts().size)
        assertEquals("请问有什么可以帮您", activity.texts().last())
        val list = activity.binding.messageView
        // At the top, a downward drag from y 100 to 200 is dispatched as raw touch events to
        // trigger loading the older page.
        list.scrollToPosition(0)
        idle()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f,
                MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0))
        }
        // Three seconds of main-looper time let any delayed loading and animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // 100 + 1: the older page holds only the first message, which now leads the list.
        assertEquals(101, activity.texts().size)
        assertEquals("您好，我是李律师", activity.texts().first())
        // Child 1 of the title bar shows the group name passed in the intent.
        assertEquals("王五的群", (activity.binding.title.getChildAt(1) as TextView).text)

        val shadow = shadowOf(activity)
        // Child 2 of the title bar opens the settings screen for this group.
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
        // A single entry shows the echo replaced the local copy instead of adding a second one.
        assertEquals(listOf("我想咨询合同问题"), activity.texts())

        server.postMessage(groupId, staffId, "好的，请发合同")
        waitFor { activity.texts().contains("好的，请发合同") }
        // The live message keeps the sender's id, so it is shown as the staff member's.
        assertEquals(staffId, activity.binding.messageView.messages.last().messageData.message.fromAccount)
    }

    @Test
    fun revokeOwnAndReplyToOthers() {
        server.postMessage(groupId, staffId, "合同收到了吗")
        val activity = open()
        activity.sendText("发错了")
        // Waiting for the echo first makes the row carry the server id, which the revoke needs.
        waitFor { activity.binding.messageView.messages.any { it.messageData.message.uuid == server.messages(groupId).last()["id"] } }
        activity.act("发错了", "撤回")
        assertEquals(1, server.messages(groupId).last()["isRevoke"])
        assertTrue(activity.binding.messageView.messages.last().revoked)

        activity.act("合同收到了吗", "回复")
        val quoted = server.messages(groupId).first()["id"]
        assertEquals(android.view.View.VISIBLE, activity.binding.inputView.binding.llyReply.visibility)
        activity.sendText("收到了")
        // The reply stores the id of the message quoted through the menu.
        assertEquals(quoted, server.messages(groupId).last()["quoteId"])
        waitFor { activity.texts().contains("收到了") }
        // The layout check below needs the echoed row, whose time and quote children are in place.
        waitFor { activity.binding.messageView.messages.any { it.messageData.message.uuid == server.messages(groupId).last()["id"] } }
        // The time and the quote of an own message line up with its bubble on the right.
        activity.row(activity.texts().lastIndexOf("收到了")).alignedRight(0, 1)
    }

    @Test
    fun fileOfTenMegabytesOrMoreGoesUpInChunks() {
        val activity = open()
        // A file over 200 MB is refused; it stays a failed row while later messages go out.
        val tooBig = File(activity.cacheDir, "录像.zip")
        // setLength makes a 201 MB file without writing its bytes, just past the 200 MB limit the
        // toast names.
        RandomAccessFile(tooBig, "rw").use { it.setLength(201L * 1024 * 1024) }
        activity.pick("文件")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(tooBig)))
        assertEquals("上传文件不能大于200M", toast())
        // single proves the refused file still left one row in the list.
        val refused = activity.binding.messageView.messages.single().messageData.message
        tooBig.delete()
        val file = File(activity.cacheDir, "合同扫描.pdf")
        // 11 MB, above the 10 MB mark of the test's name, so the chunked path is taken.
        RandomAccessFile(file, "rw").use { it.setLength(11L * 1024 * 1024) }
        activity.pick("文件")
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val stored = server.messages(groupId).last()
        @Suppress("UNCHECKED_CAST")
        val sent = stored["file"] as Map<String, Any>
        assertEquals("合同扫描.pdf", sent["originalName"])
        waitFor { activity.binding.messageView.messages.any { it.messageData.message.uuid == stored["id"] } }
        // The refused row stays first and the uploaded file's echo follows it, with no local copy
        // left over.
        assertEquals(listOf(refused.uuid, stored["id"]), activity.binding.messageView.messages.map { it.messageData.message.uuid })
        assertEquals(MsgStatusEnum.fail, refused.status)
        val row = activity.binding.messageView.indexOf(stored["id"] as String)
        // Tapping the file bubble opens the preview with the stored url.
        activity.row(row).getChildAt(2).performClick()
        val shown = shadowOf(activity).nextStartedActivity
        assertEquals(FileDisplayPreActivity::class.java.name, shown.component!!.className)
        assertEquals(sent["url"], shown.getStringExtra("url"))
        // Saving writes to the path FileObject derives from the url, and the copies match once
        // their lengths do.
        activity.act(row, "保存")
        val saved = File(FileObject.getUrlToPath(sent["url"] as String))
        waitFor { saved.length() == file.length() }

        // The group-file entry opens the file list for this group, with needSendMsg "1".
        activity.pick("群文件")
        val files = shadowOf(activity).nextStartedActivity
        assertEquals(ChatFileActivity::class.java.name, files.component!!.className)
        assertEquals("1", files.getStringExtra("needSendMsg"))
        assertEquals(groupId, files.getStringExtra("chat_account"))
    }

    @Test
    fun imageVideoAndVoiceAreSent() {
        val activity = open()
        val dir = activity.cacheDir
        val image = File(dir, "photo.png")
        val video = File(dir, "clip.mp4")
        // A one-frame 32x32 red image and a 5 s, 64x64 video at 5 frames per second.
        ffmpeg("-f lavfi -i color=c=red:s=32x32:d=1 -frames:v 1", image)
        ffmpeg("-f lavfi -i testsrc=d=5:s=64x64:r=5 -pix_fmt yuv420p", video)
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records every MediaPlayer made, so the check after sending can see that each one was
        // released.
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        for (f in listOf(image, video)) {
            activity.pick("图片/视频")
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        }
        // Hold to talk for two seconds; the recorder's file gets a tone, as a microphone would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val input = activity.binding.inputView.binding
        input.btnVoice.performClick()
        // Pressing the voice tip starts the recorder.
        input.chatMessageVoiceInTip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The recorder's private "file" field is read by reflection to learn where it writes.
        val field = RecordView::class.java.getDeclaredField("file").apply { isAccessible = true }
        ffmpeg("-f lavfi -i sine=d=2 -c:a aac", field.get(input.chatMessageRecordView) as File)
        // Holds the press for two seconds of looper time before the release below sends the note.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        input.chatMessageVoiceInTip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitFor { server.messages(groupId).size == 3 }
        @Suppress("UNCHECKED_CAST")
        val files = server.messages(groupId).map { it["file"] as Map<String, Any> }
        // Types 1, 2, 3 follow the send order: image, video, voice.
        assertEquals(listOf(1, 2, 3), files.map { it["type"] })
        // The 2 s sine written by ffmpeg is stored as duration 2.
        assertEquals(2, files[2]["duration"])
        // The list holds exactly the stored messages, in the server's order.
        waitFor { activity.binding.messageView.messages.map { it.messageData.message.uuid } == server.messages(groupId).map { it["id"] } }
        // The players that read the video's length are released.
        assertTrue(players.isNotEmpty() && players.all { it.state == ShadowMediaPlayer.State.END })

        // The picture opens in the viewer, whose download button saves it.
        activity.row(0).getChildAt(2).performClick()
        // The viewer is built from the intent the bubble tap started, not launched by the app.
        val viewer = Robolectric.buildActivity(WatchImageActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        viewer.findViewById<android.view.View>(com.nortanix.xindongfawu.R.id.media_download).performClick()
        val saved = File(FileObject.getUrlToPath(files[0]["url"] as String))
        waitFor { saved.length() == image.length() }

        // The video plays in the viewer: its progress bar hides after three seconds and is back on pause.
        activity.row(1).getChildAt(2).performClick()
        val watch = Robolectric.buildActivity(WatchImageActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val bar = watch.get().findViewById<android.view.View>(com.netease.yunxin.kit.chatkit.ui.R.id.video_progress_layout)
        // After three seconds of playback the progress bar hides; pausing brings it back.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(android.view.View.GONE, bar.visibility)
        watch.pause()
        assertEquals(android.view.View.VISIBLE, bar.visibility)
    }

    @Test
    fun videoOfAnyNameIsSentAgainAndABrokenOneFails() {
        val activity = open()
        val mov = File(activity.cacheDir, "my clip.mov")
        ffmpeg("-f lavfi -i testsrc=d=1:s=64x64:r=5 -pix_fmt yuv420p", mov)
        val broken = File(activity.cacheDir, "broken.mp4").apply { writeText("not a video") }
        // The same file twice checks that a repeat pick is sent again.
        for (f in listOf(mov, mov, broken)) {
            activity.pick("图片/视频")
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        }
        // 2: both copies of the .mov were stored, while the broken file never reached the server.
        assertEquals(2, server.messages(groupId).size)
        val failed = activity.binding.messageView.messages.map { it.messageData.message }
            .single { (it.attachment as? VideoAttachment)?.path == broken.path }
        assertEquals(MsgStatusEnum.fail, failed.status)
        // The echo of a later text replaces that text's own copy and leaves the failed row.
        activity.sendText("收到了吗")
        waitFor { activity.binding.messageView.messages.any { it.messageData.message.uuid == server.messages(groupId).last()["id"] } }
        // === checks that the failed message object itself is still in the list, not a
        // replacement.
        assertTrue(activity.binding.messageView.messages.any { it.messageData.message === failed })
    }

    @Test
    fun readReceiptsCountAndNameWhoHasRead() {
        val activity = open()
        // Tapping tvHzxx before sending makes the stored message carry isAck 1, as asserted next.
        activity.binding.inputView.binding.tvHzxx.performClick()
        activity.sendText("请确认收到")
        val id = server.messages(groupId).last()["id"] as String
        assertEquals(1, server.messages(groupId).last()["isAck"])
        waitFor { activity.binding.messageView.indexOf(id) >= 0 }
        // The lawyer reads it.
        Api.mRequest.readAck(staffId, groupId, id).blockingFirst()
        val row = activity.binding.messageView.indexOf(id)
        // readCount reaches 1 once the socket reports the staff member's read.
        waitFor { activity.binding.messageView.messages[row].readCount == 1 }
        // Child 3 of the row is the read footer, which is right-aligned with the bubble.
        val footer = activity.row(row).getChildAt(3) as TextView
        assertEquals("1人已读", footer.text.toString())
        activity.row(row).alignedRight(3)
        // Tapping the footer opens a dialog naming who has read the message.
        footer.performClick()
        val text = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(text, text.contains("已读（1）：李律师"))

        // A message of the lawyer's that asks for a receipt is acknowledged once shown.
        Api.mRequest.talkText(mapOf("receiverId" to groupId, "userId" to staffId, "content" to "请签收",
            "isAck" to "1", "recordId" to "ack-$tel")).blockingFirst()
        waitFor { activity.texts().contains("请签收") }
        // 1 shows that this user acknowledged the message just by having it shown.
        assertEquals(1, server.messages(groupId).last()["readCount"])
    }

    /** The text of each of these rows' children ends where the bubble (child 2) does. */
    private fun android.view.ViewGroup.alignedRight(vararg children: Int) {
        // Needs the layout from row(), since TextView.layout is null before a layout pass.
        for (i in children) {
            val t = getChildAt(i) as TextView
            // left plus the first line's right edge is where that line's text ends, in row
            // coordinates; it must equal the bubble's right edge.
            assertEquals(getChildAt(2).right, t.left + t.layout.getLineRight(0).toInt())
        }
    }

    // Concatenates the text of every TextView under view, depth-first, each followed by a newline.
    private fun texts(view: android.view.View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    private fun ffmpeg(args: String, out: File) {
        // -y overwrites the output and -loglevel error limits the log. args are split on single
        // spaces, so no argument may itself contain one, while out.path stays a single list
        // element even with spaces, as in "my clip.mov".
        val p = ProcessBuilder(listOf("ffmpeg", "-y", "-loglevel", "error") + args.split(" ") + out.path)
            .redirectErrorStream(true).start()
        // The merged output is read fully before waitFor, so a full pipe cannot stall ffmpeg; the
        // output becomes the failure message when the exit code is not 0.
        assertEquals(p.inputStream.bufferedReader().readText(), 0, p.waitFor())
    }
}
