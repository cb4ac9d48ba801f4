/*
 * Searches one conversation's messages by keyword and lists the hits newest first, with links to
 * that conversation's media and file lists. initView takes the account id from the launching
 * intent and wires up the search field, the cancel label, the navigation buttons and the result
 * list. Every text change calls searchMessage, which queries ChatUtils and refills searchBeanList,
 * the list used by both the adapter and showEmpty. showEmpty chooses an empty view from the
 * current label text, so the label must be set before each search.
 */
package com.nortanix.xindongfawu.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.model.IMMessageRecord
import com.netease.yunxin.kit.chatkit.ui.model.ChatSearchBean
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity
import com.netease.yunxin.kit.chatkit.ui.page.adapter.SearchMessageAdapter
import com.netease.yunxin.kit.common.ui.viewholder.BaseBean
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.network.ChatUtils

class ChatHistoryActivity : ActivityBase() {

    lateinit var cancelTv: TextView
    lateinit var searchEt: EditText
    lateinit var accId: String

    override fun layoutID(): Int {
        return R.layout.activity_chat_history
    }

    override fun initData() {
    }

    override fun initView() {
        setTitleF6()
        accId = intent.getStringExtra("chat_account") ?: ""


        // Both the field and the cancel label are looked up inside the included search view rather
        // than in the whole layout.
        searchEt = findViewById<View>(R.id.search).findViewById(com.nortanix.yifatong.R.id.et_search)
        cancelTv = findViewById<View>(R.id.search).findViewById(R.id.tv_cancel)
        // When the field is empty this closes the screen. Otherwise it reruns the search with the
        // current text.
        cancelTv.setOnClickListener {
            if (TextUtils.isEmpty(searchEt.text.toString())) {
                finish()
            } else {
                search()
            }
        }

        findViewById<TextView>(R.id.tv_video).setOnClickListener {
            val intent = Intent(this, ChatImageActivity::class.java)
            intent.putExtra("chat_account", accId)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_file).setOnClickListener {
            val intent = Intent(this, ChatFileActivity::class.java)
            intent.putExtra("chat_account", accId)
            startActivity(intent)
        }

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This runs on every edit, so each keystroke starts a new query. The label is set
            // before searching because showEmpty reads it. Searches always use the team session
            // type, with accId as the session id.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    cancelTv.text = "取消"
                } else {
                    cancelTv.text = "搜索"
                }
                searchMessage(s.toString(), SessionTypeEnum.Team, accId)
            }

        })


        findViewById<RecyclerView>(R.id.rcl_search).layoutManager = LinearLayoutManager(this)
        // searchAdapter can be used here even though it is declared further down, because property
        // initializers run when the activity is constructed, before initView.
        searchAdapter.setViewHolderClickListener(object : ViewHolderClickListener {
            override fun onClick(data: BaseBean, position: Int): Boolean {
                val intent = Intent(this@ChatHistoryActivity, ChatP2PActivity::class.java)
                // This relies on each bean's param being an IMMessage; any other type makes the
                // cast throw ClassCastException. The message and its uuid let the chat page find
                // the hit.
                val message = data.param as IMMessage
                intent.putExtra("chat_account_id", accId)
                intent.putExtra("chat_message", message)
                intent.putExtra("chat_item_id", message.uuid)
                startActivity(intent)
                return true
            }

            override fun onLongClick(data: BaseBean, position: Int): Boolean {
                return false
            }

        })

        findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
        findViewById<TextView>(R.id.tvHint).text = "暂无消息"
        findViewById<RecyclerView>(R.id.rcl_search).adapter = searchAdapter
    }

    /**
     * searchMessage and showEmpty share this list, and it is rebuilt in place for every query.
     */
    val searchBeanList = mutableListOf<ChatSearchBean>()
    val searchAdapter = SearchMessageAdapter()
    fun searchMessage(
        keyword: String?,
        type: SessionTypeEnum?,
        sessionId: String?,
    ) {
        // An empty keyword clears the results and shows the empty state without calling ChatUtils.
        if ("" == keyword) {
            searchBeanList.clear()
            searchAdapter.setData(searchBeanList)
            showEmpty()
            return
        }

        ChatUtils.searchMessage(keyword!!, type!!, sessionId!!, object : FetchCallback<List<IMMessageRecord>> {
            override fun onSuccess(param: List<IMMessageRecord>?) {
                searchBeanList.clear()
                if (null != param) {
                    for (imMessageRecord in param) {
                        searchBeanList.add(ChatSearchBean(imMessageRecord))
                    }
                    showEmpty()
                }

                // newest first
                if (searchBeanList.size > 1) {
                    // Sorting by ascending time and then reversing gives descending order: times
                    // 5, 9, 3 become 3, 5, 9 and then 9, 5, 3. With zero or one item, the reverse
                    // leaves the list unchanged.
                    searchBeanList.sortBy { it.time }
                }
                searchBeanList.reverse()
                searchAdapter.setData(searchBeanList)
            }

            // On failure the previous results are cleared, as for an empty keyword.
            override fun onFailed(code: Int) {
                searchMessage("", type, sessionId)
            }

            override fun onException(exception: Throwable?) {
                searchMessage("", type, sessionId)
            }
        })
    }


    /**
     * When there are no results, the label separates two cases. The empty-field label means
     * nothing was searched, so empty_ll is shown; any other label means the search found nothing,
     * so ll_empty is shown. When there are results, both views are hidden and the list is shown.
     */
    private fun showEmpty() {
        if (searchBeanList.size == 0) {
            if (cancelTv.text == "取消") {
                findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                findViewById<LinearLayout>(R.id.empty_ll).visibility = View.VISIBLE

            } else {
                findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.empty_ll).visibility = View.GONE

            }
            findViewById<RecyclerView>(R.id.rcl_search).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.empty_ll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rcl_search).visibility = View.VISIBLE
        }
    }


    fun search() {
        searchMessage(searchEt.text.toString(), SessionTypeEnum.Team, accId)
    }


}
