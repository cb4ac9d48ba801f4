/*
 * Keeps one OkHttp WebSocket open for a chat group and turns each JSON text frame into EventBus
 * events, storing incoming chat messages through DBUtils. connect() creates the socket with its
 * listener and starts a 20-second heartbeat timer. onClosed and onFailure schedule reConnect after
 * 2 seconds, which cancels the old socket and timer and calls connect again. heartTimes is shared
 * by the heartbeat, which raises it, and onMessage, which resets it; once it passes maxHeartTimes
 * the heartbeat forces a reconnect. initWebSocket must run before reConnect or destroySocket,
 * because both touch the lateinit websocket and disposable.
 */
package com.nortanix.xindongfawu.network

import android.net.Uri
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.chatkit.ui.page.ChatBaseActivity
import com.netease.yunxin.kit.conversationkit.ui.event.QueryConversation
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.tamsiree.rxkit.RxActivityTool
import com.nortanix.base.event.MsgAgentInTalk
import com.nortanix.base.event.MsgDeleteEvent
import com.nortanix.base.event.MsgReadCountEvent
import com.nortanix.base.event.MsgStatusEvent
import com.nortanix.base.event.ReceiveMessageEvent
import com.nortanix.base.event.RevokeFilterEvent
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.bean.sokcet.ConnectBean
import com.nortanix.xindongfawu.bean.sokcet.EventTalkBean
import com.nortanix.xindongfawu.bean.sokcet.SocketBase
import com.nortanix.xindongfawu.db.DBUtils
import com.nortanix.xindongfawu.model.MessageImpl

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.greenrobot.eventbus.EventBus

//websocket负责处理信息流
class YDWebSocketClass(val groupId:String,val groupname:String,val skillid:String,val skillname:String) {
    /**
     * One Gson instance serves every parse in onMessage.
     */
    val gson = Gson()
    /**
     * The heartbeat subscription of the current connection. connect assigns it, and reConnect and
     * destroySocket dispose it; reading it before the first connect throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disposable: Disposable
    /**
     * The JSON text frame sent on every heartbeat tick.
     */
    val heartBeatStr = "{\"event\":\"imhearbeat\",\"content\":\"ping\"}"
    /**
     * The current socket. connect replaces it on every call, and onFailure compares against it by
     * identity to tell a live socket from a replaced one.
     */
    lateinit var websocket: WebSocket
    /**
     * Pings sent since the last received frame. Starting from 0 with maxHeartTimes 10, ticks 1 to
     * 11 send pings and raise it to 11, and tick 12 sees 11 > 10 and reconnects, so about 240
     * seconds of silence force a reconnect.
     */
    var heartTimes = 3
    var maxHeartTimes = 10
    /**
     * True from onOpen until a close or failure; connect clears it for each new socket.
     */
    var websocketOpen = false
    /**
     * Raised by every reConnect and zeroed by destroySocket.
     */
    var reTimes = 0
    var maxReTimes = 10
    /** Set by destroySocket: a destroyed socket is not reconnected. */
    var destroyed = false
    /**
     * Built once when the object is constructed, so later changes to AppCache do not reach this
     * instance. The names go through Uri.encode so spaces and reserved characters survive in the
     * query, while the ids are appended as they are.
     */
    var url = server("wss://im.example//websocket/im/") + AppCache.userId +
            "?userid=" + AppCache.userId +
            "&username=" + Uri.encode(AppCache.userName) +
            "&groupid=" + groupId +
            "&groupname=" + Uri.encode(groupname) +
            "&skillid=" + skillid +
            "&skillname=" + Uri.encode(skillname)
    /**
     * This one Request is reused by every connect, so each reconnect targets the same URL.
     */
    var request: Request = Request.Builder().get().url(url).build()
    /**
     * One client serves every connect, so reconnects reuse its settings and connection resources.
     */
    val mClient =
        OkHttpClient.Builder().readTimeout(180, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(180, TimeUnit.SECONDS)//设置写的超时时间
            .connectTimeout(180, TimeUnit.SECONDS)//设置连接超时时间
            .build()

    /**
     * Opening the first connection is just a connect call.
     */
    fun initWebSocket(){
        connect()
    }

    /**
     * Cancels the old socket and disposes the old heartbeat before connect() creates new ones, so
     * two timers never ping at once. heartTimes goes back to 0 to give the new connection the full
     * ping budget. Synchronized, so the heartbeat and a failure timer never interleave.
     */
    @Synchronized
    fun reConnect() {
        if (destroyed) return
        websocket.cancel()
        disposable.dispose()
        heartTimes = 0
        reTimes++
        connect()
    }

    //销毁websocket
    @Synchronized
    fun destroySocket() {
        // The flag is set before the cancel, so any reconnect timer that is queued or fires
        // afterwards finds destroyed set and returns.
        destroyed = true
        websocket.cancel()
        disposable.dispose()
        websocket.cancel()
        reTimes = 0
        heartTimes = 0
    }

    //连接websocket

    fun connect() {
        // Cleared before the new socket exists, so the flag describes only the new connection
        // until its onOpen runs.
        websocketOpen = false
        // newWebSocket connects asynchronously. The listener callbacks run on OkHttp's threads,
        // while the heartbeat and retry timers deliver on Rx io threads.
        websocket = mClient.newWebSocket(request, object : WebSocketListener() {
            //连接成功
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                websocketOpen = true
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                // Any frame counts as a sign of life, so the ping counter drops back and the
                // heartbeat does not force a reconnect.
                heartTimes = 0
                maxReTimes = 0
                // The first parse reads only the envelope, with a wildcard payload, to choose a
                // branch. Branches that need the content parse the same text again with their
                // concrete payload type.
                val base = object : TypeToken<SocketBase<*>>() {}.type
                try {
                    val bean: SocketBase<*> = gson.fromJson<SocketBase<*>>(text, base)
                    // An event string that matches no branch is ignored.
                    when (bean.event) {
                        "event_login" -> {
                            Log.e("zrv","socket event_login")
                        }
                        "connect" -> {
                            Log.e("zrv","socket connect $text")
                            // The ConnectBean payload is posted to EventBus for whoever subscribes
                            // to that type.
                            val bean=gson.fromJson<SocketBase<ConnectBean>>(text, object :
                                TypeToken<SocketBase<ConnectBean>>(){}.type)
                            Log.e("zrv","socket connect${bean.content?.ping_interval}")
                            EventBus.getDefault().post(bean.content)
                        }
                        "event_error" -> {
                            Log.e("zrv","socket event_error")
                        }
                        "event_talk" -> {
                            Log.e("zrv","socket event_talk $text")
                            val bean=gson.fromJson<SocketBase<EventTalkBean>>(text, object :
                                TypeToken<SocketBase<EventTalkBean>>(){}.type)
                            //只处理当前会话对象的聊天消息

                            if (groupId==bean.content?.receiver_id) {
                                try {
                                    val sendMsg = bean.content.data
                                    val imMessage: IMMessage =
                                        MessageImpl(sendMsg)
                                    val imMessageInfo = IMMessageInfo(imMessage)
                                    // The message goes to the database only when data is present.
                                    // The sender fields fall back to empty strings when they are
                                    // missing.
                                    if (sendMsg != null) {
                                        DBUtils.insertChat(listOf(sendMsg))
                                    }
                                    imMessageInfo.fromUser = UserInfo(sendMsg?.userId?:"", sendMsg?.sendName?:"", sendMsg?.userAvatar?:"")
                                    // The sender decides the path. A message from someone else is
                                    // posted as received. The user's own message becomes a status
                                    // update when nothing is being sent, and otherwise replaces a
                                    // pending local copy.
                                    if(AppCache.userId!=sendMsg?.userId){
                                        //消息来自对方
                                        EventBus.getDefault().post(ReceiveMessageEvent(listOf(imMessageInfo),groupId))
                                    }else{
                                        //消息来自自己
                                        if(AppCache.sendingIMMessage==null){
                                            EventBus.getDefault().post(MsgStatusEvent(imMessageInfo))
                                        } else {
                                            // An echo of the user's own message replaces the
                                            // oldest pending local copy that has not failed (a
                                            // failed copy stays a failed row). The delete for it
                                            // is posted first, then the server copy, then the
                                            // entry is removed. The lock on the
                                            // MsgStatusEvent class object serializes this block
                                            // against any other block that locks the same object.
                                            synchronized(MsgStatusEvent::class.java) {
                                                // Example: a sendingList of [A fail, B sending, C
                                                // sending] picks B, posts the delete for B's uuid,
                                                // posts the server copy and removes B, so C waits
                                                // for the next echo. If every entry has failed,
                                                // pending is null and this echo is not posted at
                                                // all.
                                                val pending = AppCache.sendingList.firstOrNull { it.status != MsgStatusEnum.fail }
                                                if (pending != null) {
                                                    EventBus.getDefault()
                                                        .post(
                                                            MsgDeleteEvent(
                                                                pending.uuid
                                                            )
                                                        )
                                                    EventBus.getDefault()
                                                        .post(
                                                            ReceiveMessageEvent(
                                                                listOf(imMessageInfo),
                                                                groupId
                                                            )
                                                        )

                                                    AppCache.sendingList.remove(pending)

                                                }
                                            }
                                        }
                                    }
                                    // Messages are marked read only while a chat screen is in
                                    // front; on other screens they stay unread.
                                    if(RxActivityTool.currentActivity() is ChatBaseActivity){
                                        ChatUtils.markP2PMessageRead(groupId, null)
                                    }
                                } catch (e: Exception) {
                                    // A failure while building, storing or posting is swallowed
                                    // here, so the raw content below is still posted.
                                    e.printStackTrace()
                                }
                                // The raw EventTalkBean is posted for every frame that matches the
                                // group, after the typed events above.
                                EventBus.getDefault().post(bean.content)
                            }
                        }
                        "event_talk_revoke" -> {
                            Log.e("zrv","socket event_talk_revoke  $text")
                            val bean=gson.fromJson<SocketBase<EventTalkBean>>(text, object :
                                TypeToken<SocketBase<EventTalkBean>>(){}.type)
                            // The revoke filter is posted only when the revoke is for this group
                            // and customer_id differs from the current user. QueryConversation is
                            // posted for every revoke frame, whether it matches or not.
                            if(groupId==bean.content?.receiver_id&&AppCache.userId!=bean.content.customer_id){
                                EventBus.getDefault().post(RevokeFilterEvent(groupId?:"",null,bean.content.record_id?:""))
                            }
                            EventBus.getDefault().post(QueryConversation(null, null, null))
                        }
                        "event_talk_read_count" -> {
                            val bean:SocketBase<EventTalkBean>?=gson.fromJson(text, object :
                                TypeToken<SocketBase<EventTalkBean>>(){}.type)
                            //消息已读
                            EventBus.getDefault().post(MsgReadCountEvent(bean?.content?.record_id?:"",bean?.content?.readCount?:0,bean?.content?.receiver_id?:""))
                        }
                        "event_agent_in_talk" -> {
                            Log.e("zrv","socket event_agent_in_talk")
                            // MsgAgentInTalk carries no payload from the frame.
                            EventBus.getDefault().post(MsgAgentInTalk())
                        }
                        "event_talk_keyboard" -> {
                            //客户正在输入中...
                            Log.e("zrv","socket event_talk_keyboard")
                        }
                        "event_talk_join_group" -> {
                            //加入群聊
                            Log.e("zrv","socket event_talk_join_group")
                        }
                        "event_contact_apply" -> {
                            //客户申请联系坐席
                            Log.e("zrv","socket event_contact_apply")
                        }
                        "heartbeat" -> {
                            Log.e("zrv","socket imhearbeat")
                        }
                    }
                } catch (e: Exception) {

                    // Malformed JSON or an unexpected shape is swallowed, and the socket stays
                    // open; heartTimes has already been reset for this frame.
                    e.printStackTrace()
                }

            }

            // Binary frames carry nothing this class handles.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
            }

            // The server closing the socket: answer its close, so onClosed follows.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // 1000 is the normal-closure code of the WebSocket protocol.
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                websocketOpen = false
                // After a 2-second delay, reConnect runs on an io thread; observeOn decides that
                // thread, and subscribeOn only affects where the subscription is made.
                Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        reConnect()
                    }
            }

            override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
                super.onFailure(webSocket, throwable, response)
                websocketOpen = false
                // Only the current socket is reconnected: a socket that reConnect cancelled has
                // already been replaced.
                Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (webSocket === websocket) reConnect()
                    }
            }
        })
        // The heartbeat starts as soon as connect runs, not at onOpen. reConnect disposes the
        // previous timer before calling connect, so each connection has its own timer.
        disposable = Observable.interval(20, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // reConnect called from here disposes this very subscription and starts a fresh
                // timer for the new socket.
                if (heartTimes > maxHeartTimes) {
                    reConnect()
                } else {
                    // The counter rises before the send, so a ping that fails to send still counts
                    // toward the reconnect limit.
                    heartTimes++
                    websocket.send(heartBeatStr)
                }
            }


    }
}
