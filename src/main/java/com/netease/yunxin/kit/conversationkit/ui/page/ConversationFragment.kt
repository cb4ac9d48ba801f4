/*
 * Builds its RecyclerView in code and links it to a ConversationAdapter that uses a
 * DefaultViewHolderFactory. While the view exists, the fragment listens on EventBus and asks for
 * the list. Each result is sorted, turned into beans by the same factory and shown on the main
 * thread. A tap turns the tapped bean into JSON and posts it in an OpenActivityEvent. The factory
 * and adapter are fields, so they outlive each view and keep their list across view rebuilds.
 */
package com.netease.yunxin.kit.conversationkit.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity
import com.netease.yunxin.kit.conversationkit.ui.event.QueryConversation
import com.netease.yunxin.kit.conversationkit.ui.event.QueryConversationResult
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationAdapter
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.nortanix.base.event.OpenActivityEvent
import com.nortanix.base.model.ConversationInfoImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The list of the user's service groups. MainActivity loads them and posts
 * QueryConversationResult; a tap posts OpenActivityEvent, which MainActivity turns into the chat
 * page.
 */
class ConversationFragment : Fragment() {

    /**
     * One factory instance both builds the beans in onMessageEvent and creates the holders in the
     * adapter, so the view type that CreateBean stores always has a matching holder.
     */
    private val factory = DefaultViewHolderFactory()
    private val adapter = ConversationAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        adapter.setViewHolderFactory(factory)
        recyclerView.adapter = adapter
        // The isCheck argument is ignored here: with the plain factory,
        // ConversationViewHolder.onClick returns 0. The listener's return value of true is not
        // read by the adapter.
        adapter.setViewHolderClickListener { data, _ ->
            val bean = data as ConversationBean
            val info = bean.infoData
            // The chat page takes the group as its peer ("chat_account").
            if (info.userInfo == null) {
                // This changes the shared ConversationInfoImpl before serialization, so userInfo
                // ends up in the JSON. It happens only on the first tap, and later taps reuse the
                // same object.
                info.userInfo = UserInfo(info.contactId, info.name, info.avatar)
            }
            // Gson serializes the whole bean, infoData included. The class argument tells the
            // receiver what type to parse the JSON back into.
            EventBus.getDefault().post(
                OpenActivityEvent(ChatP2PActivity::class.java, Gson().toJson(bean), ConversationBean::class.java)
            )
            true
        }
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before posting QueryConversation lets the MAIN-thread answer reach this
        // fragment. Pairing register with onDestroyView's unregister keeps a second onViewCreated
        // from registering twice.
        EventBus.getDefault().register(this)
        // The list may have been loaded before this page existed: ask for it again.
        EventBus.getDefault().post(QueryConversation(null, null, null))
    }

    override fun onDestroyView() {
        // After this, results are no longer delivered while the view is gone, though the adapter
        // field keeps its last list.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Runs on the main thread, so setData and its notifyDataSetChanged touch the views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QueryConversationResult) {
        // Pinned groups first, then the latest message first.
        val list = event.params.sortedWith(
            compareByDescending<ConversationInfoImpl> { it.isStickTop }.thenByDescending { it.time }
        )
        // Replaces the whole list. Example: a pinned group at time 5 comes before an unpinned one
        // at time 9, and among unpinned ones time 9 comes before time 5.
        adapter.setData(list.map { factory.CreateBean(it) })
    }
}
