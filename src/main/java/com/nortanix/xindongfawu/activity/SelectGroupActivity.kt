/*
 * Lets the user pick one or more chats from the cached group list and send the file at `path` to
 * each one as a peer-to-peer file message. The file path comes either from the "path" extra or
 * from a share intent (`ACTION_VIEW`/`ACTION_SEND`), handled in `onCreate` and `onNewIntent`.
 * `initData` turns `AppCache.groupList` into `ConversationBean` rows for `ConversationAdapter`. In
 * single-select mode a tap opens a preview dialog with an optional remark. In multi-select mode
 * taps build `contactIdSet`, and the title-bar button confirms a batch send. Both send paths call
 * `finish()` right after sending.
 */
package com.nortanix.xindongfawu.activity

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.netease.yunxin.kit.conversationkit.ui.page.DefaultViewHolderFactory
import com.netease.yunxin.kit.conversationkit.ui.page.SelectorViewHolderFactory
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationAdapter
import com.tamsiree.rxkit.view.RxToast
import com.tamsiree.rxui.view.dialog.RxDialog
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel
import com.nortanix.base.model.ConversationInfoImpl
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.cache.UserInfo
import com.nortanix.xindongfawu.network.ChatUtils
import com.nortanix.xindongfawu.network.YDWebSocketClass
import com.nortanix.xindongfawu.utils.DateFormatUtils
import com.nortanix.xindongfawu.utils.FileObject
import java.io.File
import java.io.IOException

class SelectGroupActivity : ActivityBase() {
    lateinit var adapter: ConversationAdapter
    var IssingleSelect = true
    /**
     * Holds the chats ticked in multi-select mode. A non-empty set turns the right title button
     * into a batch-send confirm, and the toggle between modes is only allowed while the set is
     * empty.
     */
    var contactIdSet = HashSet<ConversationBean>()
    lateinit var path: String
    lateinit var type: String
    var forwardMessage: IMMessageInfo? = null
    override fun initView() {
        path = intent.getStringExtra("path") ?: ""
        type = intent.getStringExtra("type") ?: ""
        rxTitle?.setLeftIconVisibility(false)
        rxTitle?.setLeftText("关闭")
        rxTitle?.setLeftTextVisibility(true)
        rxTitle?.setRightText("多选")
        rxTitle?.setRightTextVisibility(true)
        rxTitle?.setRightOnClickListener {
            rightClick()
        }
        findViewById<RecyclerView>(R.id.rcl_view).layoutManager = LinearLayoutManager(this)
        adapter = ConversationAdapter()
        findViewById<RecyclerView>(R.id.rcl_view).adapter = adapter
        // The listener returns true for every tap. In single-select mode `data` is cast to
        // `ConversationBean` without a type check. In multi-select mode an `isCheck` of 1 adds the
        // row and any other value removes it.
        adapter.setViewHolderClickListener { data, isCheck ->
            if (IssingleSelect) {
                showForwardDialog(data as ConversationBean)
            } else {
                if (data is ConversationBean) {
                    if (isCheck == 1) {
                        contactIdSet.add(data)
                    } else {
                        contactIdSet.remove(data)
                    }
                    updateTitleBar()
                }
            }
            true
        }
    }

    private fun updateTitleBar() {
        // The right button shows a count built from the `sure_count_title` format string, so with
        // 3 chats ticked it is filled with 3. With nothing ticked it goes back to the mode-switch
        // label.
        if (contactIdSet.size == 0) {
            rxTitle?.setRightText("单选")
        } else {
            val format = resources.getString(com.nortanix.yifatong.R.string.sure_count_title)
            val result = String.format(format, contactIdSet.size)
            rxTitle?.setRightText(result)
        }
    }

    override fun rightClick() {
        super.rightClick()
        // A tap on the right button does one of two things. With an empty selection it flips the
        // mode. Otherwise it opens the batch confirm.
        if (contactIdSet.size == 0) {
            IssingleSelect = !IssingleSelect
            if (IssingleSelect) {
                rxTitle?.setRightText("多选")
                rxTitle?.setTitle("选择一个聊天")
                // Swapping the view holder factory alone leaves the existing rows as they are.
                // Setting the adapter again on the `RecyclerView` makes it create new holders from
                // the new factory.
                adapter.setViewHolderFactory(DefaultViewHolderFactory())
                findViewById<RecyclerView>(R.id.rcl_view).adapter = adapter
            } else {
                rxTitle?.setTitle("选择多个聊天")
                rxTitle?.setRightText("单选")
                adapter.setViewHolderFactory(SelectorViewHolderFactory())
                findViewById<RecyclerView>(R.id.rcl_view).adapter = adapter
            }
        } else {
            showForwardDialog()
        }
    }

    /**
     * Batch confirm, reached only from `rightClick` when `contactIdSet` is non-empty. The two
     * buttons are relabelled so that `cancelView` reads as the confirm and runs `forwardFiles`,
     * while `sureView` reads as cancel and just closes the dialog.
     */
    fun showForwardDialog() {
        val rxDialogSureCancel = RxDialogSureCancel(this)
        rxDialogSureCancel.sureView.setOnClickListener {
            rxDialogSureCancel.cancel()
        }
        rxDialogSureCancel.cancelView.setOnClickListener {
            forwardFiles()
        }
        rxDialogSureCancel.setContent("确定要转发？")
        rxDialogSureCancel.setTitle("")
        rxDialogSureCancel.cancelView.text = "确定"
        rxDialogSureCancel.sureView.text = "取消"
        rxDialogSureCancel.cancelView.setTextColor(resources.getColor(com.nortanix.yifatong.R.color.color_4C75FA))
        rxDialogSureCancel.show()
    }

    private fun forwardFiles() {
        // Sends one file message per selected chat, using each bean's `contactId` with
        // `SessionTypeEnum.P2P`. The success toast and `finish()` follow right after the send
        // calls.
        for (item in contactIdSet) {
            val imMessage = MessageBuilder.createFileMessage(
                item.infoData.contactId,
                SessionTypeEnum.P2P,
                File(path), FileObject.getFileName(path)
            )
            ChatUtils.sendMessage(imMessage, false, true, false)
        }
        RxToast.showToast("发送成功")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Share intents are handled both on first launch and when a running instance receives a
        // new intent.
        receiveActionSend(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        receiveActionSend(intent)
    }

    private fun receiveActionSend(data: Intent?) {
        val action = data?.action
        // The intent is ignored unless it has a MIME type and is `ACTION_VIEW` or `ACTION_SEND`.
        // The URI comes from the intent data, or from `EXTRA_STREAM` when the data is null.
        if (data?.type != null) {
            if (action == Intent.ACTION_VIEW || action == Intent.ACTION_SEND) {
                var uri = data?.data
                if (uri == null) {
                    uri = data?.getParcelableExtra(Intent.EXTRA_STREAM)
                }
                if (uri != null) {
                    // URIs that point inside this app's own data directory are dropped, and so are
                    // URIs whose path `FileObject` cannot resolve to a non-empty string.
                    if (isAppPrivateFileUri(uri!!)) {
                        return
                    }
                    val filepath: String? = FileObject.getFileFromUri(this, uri!!)
                    if (TextUtils.isEmpty(filepath)) {
                        return
                    }
                    // The user is sent to login only when both `YFTInfo` is null and the token is
                    // empty. In that case `path` and `type` stay unchanged.
                    if (AppCache.YFTInfo == null && TextUtils.isEmpty(AppCache.YFT_token)) {
                        toActivity(LoginPreActivity::class.java)
                    } else {
                        if (filepath != null) {
                            path = filepath
                        }
                        type = "file"
                    }
                }
            }
        }
    }

    private fun isAppPrivateFileUri(uri: Uri): Boolean {
        val scheme = uri.scheme
        // A non-file scheme such as content returns false right away. A null scheme is treated
        // like a file URI. A missing path, or a failure while canonicalizing it, counts as
        // private.
        if (scheme != null && !ContentResolver.SCHEME_FILE.equals(scheme, ignoreCase = true)) {
            return false
        }
        return try {
            val target = File(uri.path ?: return true).canonicalFile.path
            val dataDir = File(applicationInfo.dataDir).canonicalFile.path
            // The check compares canonical paths, so `..` segments are resolved first. For
            // example, `<dataDir>/../x` resolves outside the directory and is not matched. The
            // separator suffix keeps a sibling such as `<dataDir>2/...` from matching by prefix.
            target == dataDir || target.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            true
        }
    }

    override fun initData() {
        forwardMessage = intent.getSerializableExtra("message") as IMMessageInfo?
        var data = AppCache.groupList
        var datas = ArrayList<ConversationBean>()
        // Each group is also registered in `AppCache` as a `UserInfo` (id, name, avatar), with
        // null fields replaced by empty strings. An empty `groupList` leaves the adapter with no
        // rows.
        for (item in data) {
            AppCache.addUserInfo(UserInfo(item.id ?: "", item.groupName ?: "", item.avatar ?: ""))
            var websocket = YDWebSocketClass(
                item.id ?: "",
                item.groupName ?: "",
                item.skillsId ?: "",
                item.skillsId ?: ""
            )
            var conversation = ConversationInfoImpl(
                item.avatar ?: "",
                item.groupName,
                item.packgeTypeName,
                item.id,
                DateFormatUtils.getTime(
                    "yyyy-MM-dd HH:mm:ss",
                    item.lastTime
                ), MsgTypeEnum.text,
                item.msgText,
                0,
                SessionTypeEnum.P2P,
                Gson().toJson(item),
                true
            )
            var itemData = ConversationBean(conversation, 1)
            datas.add(itemData)
        }
        adapter.setData(datas)
        adapter.notifyDataSetChanged()
    }

    override fun centerTitle(): String {
        return "选择一个群聊"
    }

    override fun layoutID(): Int {
        return R.layout.activity_select_group
    }


    /**
     * Single-select preview dialog. It shows the target's avatar (falling back to a default image)
     * and name, and shows the file name only when `type` is "file". Confirm passes the remark text
     * to `forwardFile`.
     */
    fun showForwardDialog(bean: ConversationBean) {
        val rxDialog = RxDialog(mContext, 1f, Gravity.CENTER)
        val rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_forward, null)
        rxDialog.setFullScreenWidth()
        rxDialog.setContentView(rootView)
        Glide.with(this)
            .load(bean.infoData.avatar)
            .centerCrop()
            .placeholder(R.drawable.icon_48_default_avatar)
            .into(rootView.findViewById<ImageView>(com.nortanix.yifatong.R.id.iv_head))
        rootView.findViewById<TextView>(com.nortanix.yifatong.R.id.tv_name).setText(bean.infoData.name)
        if (type == "file") {
            rootView.findViewById<TextView>(com.nortanix.yifatong.R.id.file_name).setText(
                "[文件] " + FileObject.getFileName(
                    path
                )
            )
        }
        rootView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            rxDialog.dismiss()
        }
        rootView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            forwardFile(bean, rootView.findViewById<EditText>(com.nortanix.yifatong.R.id.et_remark).text.toString())
        }
        rxDialog.show()
    }

    fun forwardFile(bean: ConversationBean, remark: String) {
        // The file is sent first. A non-empty remark then follows as a separate P2P text message,
        // so its send call comes after the file's. An empty remark sends nothing extra.
        var imMessage = MessageBuilder.createFileMessage(
            bean.infoData.contactId,
            SessionTypeEnum.P2P,
            File(path), FileObject.getFileName(path)
        )
        ChatUtils.sendMessage(imMessage, false, true, false)
        if (!TextUtils.isEmpty(remark)) {
            imMessage = MessageBuilder.createTextMessage(
                bean.infoData.contactId, SessionTypeEnum.P2P,
                remark
            )
            ChatUtils.sendMessage(imMessage, false, true, false)
        }
        RxToast.showToast("发送成功")
        finish()
    }
}
