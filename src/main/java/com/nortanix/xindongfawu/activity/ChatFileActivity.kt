/*
 * Lists stored files from the chat with the account named in the intent and filters them by name
 * as the search text changes. When opened with a non-empty needSendMsg extra, it also lets the
 * user pick files to send. The full list is loaded once from DBUtils into searchBeanList and never
 * changed, and fillter hands the adapter a filtered copy. In pick mode the title's right text
 * downloads each selected file to a path FileObject2 derives from its url. It sends each finished
 * download as a one-to-one file message to accId and closes the page once every selection is
 * counted as finished or failed.
 */
package com.nortanix.xindongfawu.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.base.utils.FileObject2
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.ChatFileAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.db.ChatRoomEntity
import com.nortanix.xindongfawu.db.DBUtils
import com.nortanix.xindongfawu.network.ChatUtils
import com.nortanix.xindongfawu.network.download.DownloadEntity
import com.nortanix.xindongfawu.network.download.DownloadManage
import com.nortanix.xindongfawu.utils.FileObject
import java.io.File

class ChatFileActivity : ActivityBase() {

    /**
     * Unfiltered source list; fillter reads it each time, so clearing the search brings every file
     * back.
     */
    val searchBeanList: MutableList<ChatRoomEntity> = mutableListOf()
    val searchAdapter = ChatFileAdapter()
    /**
     * Both accId and needSendMsg are filled in initView and fall back to empty strings when the
     * intent extras are absent.
     */
    lateinit var accId: String
    /**
     * An empty value keeps the list read-only; any other value turns on selection and the done
     * button.
     */
    lateinit var needSendMsg: String
    override fun layoutID(): Int {
        return R.layout.activity_file_history
    }

    override fun initView() {
        setTitleF6()
        accId = intent.getStringExtra("chat_account") ?: ""
        needSendMsg = intent.getStringExtra("needSendMsg") ?: ""
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
               fillter()
            }
        })

        findViewById<RecyclerView>(R.id.rcl_search).layoutManager = LinearLayoutManager(this)
        // Loaded before the adapter gets the list, so the first display shows every stored record
        // returned for accId.
        searchBeanList.addAll(DBUtils.getFileByGroup(listOf(4),accId))
        findViewById<RecyclerView>(R.id.rcl_search).adapter = searchAdapter
        searchAdapter.setList(searchBeanList)
        if (needSendMsg != ""){
            searchAdapter.selectEnable = true
            rxTitle?.setRightText("完成")
            rxTitle?.setRightTextVisibility(true)
            rxTitle?.setRightOnClickListener {
                // With nothing selected the tap does nothing and no loading dialog appears.
                if (searchAdapter.selectData.size > 0){
                    loading.show()
                    // counts finished downloads; the page closes once every selected file is done
                    var fileIndex = 0
                    searchAdapter.selectData.forEach {
                        // Records without a file url start no download and count as done at once.
                        if (it.file?.url == null && ++fileIndex == searchAdapter.selectData.size) {
                            loading.dismiss()
                            finish()
                        }
                        it.file?.url?.let {url->
                            DownloadManage().downloadFile(
                                url, FileObject2.getUrlToPathSD(url), object :
                                    FetchCallback<DownloadEntity> {
                                    // Each failure path adds one to the same counter as a success,
                                    // so a failing file does not keep the page open.
                                    override fun onFailed(failed: Int) {
                                        fileIndex += 1
                                        if (fileIndex == searchAdapter.selectData.size){
                                            loading.dismiss()
                                            finish()
                                        }
                                    }

                                    override fun onSuccess(t: DownloadEntity?) {
                                        if(t!=null){
                                            // Status 2 sends the file and counts it, status 0 (a
                                            // failed download) counts as a failure, progress leaves
                                            // fileIndex unchanged. Example: with three files
                                            // selected, one fails and two reach status 2, and the
                                            // third counted callback closes the page.
                                            if (t.status == 0) runOnUiThread { onFailed(0) }
                                            if(t.status==2){
                                                // The file message goes to accId as a one-to-one
                                                // session, named from the local path's file name;
                                                // the three flags are passed to
                                                // ChatUtils.sendMessage as they stand.
                                                val message = MessageBuilder.createFileMessage(accId, SessionTypeEnum.P2P,File(FileObject2.getUrlToPathSD(url)), FileObject.getFileName(FileObject2.getUrlToPathSD(url)));
                                                ChatUtils.sendMessage(message, false,true,false)
                                                fileIndex += 1
                                                if (fileIndex == searchAdapter.selectData.size){
                                                    loading.dismiss()
                                                    finish()
                                                }
                                            }
                                        }
                                    }
                                    // A thrown exception is counted the same way as onFailed.
                                    override fun onException(exception: Throwable) {
                                        fileIndex += 1
                                        if (fileIndex == searchAdapter.selectData.size){
                                            loading.dismiss()
                                            finish()
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Filters by substring match against the file name taken from each record's url; a null url is
     * matched as an empty string, and empty search text matches every record. Example: with a.pdf
     * and b.doc stored, typing pdf leaves one row and hides the empty view.
     */
    fun fillter(){
        searchAdapter.setList(searchBeanList.filter { FileObject.getFileNameAll(it.file?.url ?: "").contains(findViewById<EditText>(R.id.et_search).text.toString()) }.toMutableList())
        searchAdapter.notifyDataSetChanged()
        // The empty view follows the filtered data, not the full list, so it also shows when
        // stored files exist but none match.
        if (searchAdapter.data.size == 0){
            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
        }
    }

    override fun initData() {
    }

    override fun centerTitle(): String {
        return "文件"
    }
}
