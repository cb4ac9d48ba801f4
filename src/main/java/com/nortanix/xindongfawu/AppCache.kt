/*
 * Holds the logged-in session in memory and in SharedPreferences through RxSPTool: tokens, the
 * user profile, bound phone info, chat history, groups, user infos and open web sockets. Getters
 * that read SharedPreferences replace the in-memory copy whenever AppObject.app exists, so a
 * stored value wins over one set only in memory. initCache fills userId, userName and userAvatar
 * from the stored profile, so setYFTUserInfoBean must run first. The userId set there is also part
 * of the ACK-read keys and is sent by clear. clear resets all of this on logout.
 */
package com.nortanix.xindongfawu

import android.util.Log
import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.tamsiree.rxkit.RxSPTool
import com.nortanix.base.AppObject
import com.nortanix.base.model.QueryGroupBean
import com.nortanix.xindongfawu.bean.BindTelBean
import com.nortanix.xindongfawu.bean.ResponseTalkHistoryBean
import com.nortanix.xindongfawu.bean.YFTUserInfoBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YDWebSocketClass

object AppCache {
    private const val SP_IS_FIRST_ENTER_APP = "SP_IS_FIRST_ENTER_APP"
    /**
     * In-memory token. It can be written only through setYFT_token, which may also save it.
     */
    var YFT_token: String = ""
        @JvmName("yftTokenInMemory") get
        private set
    private var YFT_info: BindTelBean? = null

    var token: String = ""
        get() {
            AppObject.app?.let {
                field = RxSPTool.getString(it,"IM_token")
            }
            return field
        }
        set(value) {
            field = value
            AppObject.app?.let {
                RxSPTool.putString(it,"IM_token",field)
            }
        }

    //影飞通的用户信息
    var yFTUserInfoBean: YFTUserInfoBean? = null
        @JvmName("yftUserInfoBeanInMemory") get
        private set

    // Property forms of the functions below, for the callers that read and write them that way.
    var YFTUserInfoBean: YFTUserInfoBean?
        @JvmName("yftUserInfoBean") get() = getYFTUserInfoBean()
        @JvmName("yftUserInfoBean") set(value) = setYFTUserInfoBean(value)
    var YFTInfo: BindTelBean?
        @JvmName("yftInfo") get() = getYFTInfo()
        @JvmName("yftInfo") set(value) = setYFTInfo(value)


    var userInfoList = ArrayList<com.nortanix.xindongfawu.cache.UserInfo>()//用户信息
    var responseHistoryMap = HashMap<String, ResponseTalkHistoryBean>()//聊天信息,根据聊天商家的id缓存
    var chatPageNo = 1
    var userId = ""
    var userName = ""
    var userAvatar = ""
    var clientid = ""
    var userInfo = UserInfo(userId, userName, userAvatar)

    var groupList: List<QueryGroupBean> = ArrayList()

    var sendingList = ArrayList<IMMessage>()

    /** websocket链接列表  */
    val webSocketList = ArrayList<YDWebSocketClass>()

    var sendingIMMessage:IMMessage? = null

    /**
     * The cleanClientId call receives userId before it is blanked below, and its result is
     * ignored.
     */
    fun clear(){
        RetrofitClient.execute(
            Api.mRequest.cleanClientId(userId),
            object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                }
            })
        setYFT_token("")
        setYFTInfo(null)
        setYFTUserInfoBean(null)
        userInfoList.clear()
        sendingIMMessage = null
        yFTUserInfoBean = null
        userId = ""
        userName = ""
        userAvatar = ""
        clientid = ""
        sendingList.clear()
        // Each socket is destroyed before the list is cleared, so none is left open without a
        // reference.
        for (ydwsc in webSocketList) {
            ydwsc.destroySocket()
        }
        webSocketList.clear()
        responseHistoryMap.clear()
        AppObject.app?.let {
            RxSPTool.putString(it,"IM_token",null)
        }
    }
    fun initCache(){
        userId = getYFTUserInfoBean()?.id?.toString() ?: ""
        // An empty name falls back to the phone number. A null name gives "". Each call parses the
        // saved profile again.
        userName = if (getYFTUserInfoBean()?.name==""){
            getYFTUserInfoBean()?.tel ?: ""
        } else{
            getYFTUserInfoBean()?.name ?: ""
        }
        userAvatar = getYFTUserInfoBean()?.headimg ?: ""
        userInfo = UserInfo(userId, userName, userAvatar)
        // Appends without the skillsId check that addUserInfo makes, so calling initCache twice
        // adds a second entry.
        userInfoList.add(com.nortanix.xindongfawu.cache.UserInfo(userId, userName, userAvatar))
    }

    fun getYFT_token(): String {
        // Prefers the stored value whenever the app exists, so a token set with tosp = false is
        // not seen here; getYFT_tokenMemoryFirst prefers memory instead.
        return AppObject.app?.let { RxSPTool.getString(it,"YFT_token") } ?: YFT_token
    }
    /**
     * Reads SharedPreferences only while the memory token is "", so a token set with tosp = false
     * is returned here.
     */
    fun getYFT_tokenMemoryFirst(): String {
        return if (YFT_token == ""){
            AppObject.app?.let { RxSPTool.getString(it,"YFT_token") } ?: YFT_token
        }else{
            YFT_token
        }
    }

    fun setYFT_token(token: String,tosp:Boolean = true) {
        YFT_token = token
        if (tosp) {
            AppObject.app?.let {
                RxSPTool.putString(it,"YFT_token",YFT_token)
            }
        }
    }

    /**
     * Gson writes null as "null", and reading that back gives null, so passing null clears the
     * saved profile.
     */
    fun setYFTUserInfoBean(bean: YFTUserInfoBean?) {
        AppObject.app?.let {
            RxSPTool.putString(it,"YFTUserInfoBean",Gson().toJson(bean))
        }
        yFTUserInfoBean = bean
    }

    /**
     * The memory value is returned as-is only when there is no app. Otherwise it is overwritten by
     * the parsed stored JSON.
     */
    fun getYFTUserInfoBean(): YFTUserInfoBean? {
        AppObject.app?.let {
            yFTUserInfoBean = Gson().fromJson(RxSPTool.getString(it,"YFTUserInfoBean"),com.nortanix.xindongfawu.bean.YFTUserInfoBean::class.java)
        }
        return yFTUserInfoBean
    }

    /**
     * 保存聊天信息:
     * [id] 与你聊天的用户id
     */
    fun addResponseTalkHistoryBean(id: String, bean: ResponseTalkHistoryBean) {
        // Both branches store the bean, so any earlier history for id is replaced.
        if (responseHistoryMap[id] == null) {
            responseHistoryMap[id] = bean
        } else {
            responseHistoryMap[id] = bean
        }
    }

    /***
     * 根据组id获取群组信息
     */
    fun getGroupById(tid: String): QueryGroupBean? {
        // Gives the first group whose id matches, or null.
        val list = groupList.filter { it.id == tid }
        if (list.isNotEmpty()) {
            return list[0]
        }
        return null
    }


    fun addUserInfo(info: com.nortanix.xindongfawu.cache.UserInfo) {
        var needAdd = true
        // Entries are matched by skillsId, and the first one added for an id is kept.
        userInfoList.forEach {
            if (it.skillsId == info.skillsId) {
                needAdd = false
            }
        }
        if (needAdd) {
            userInfoList.add(info)
        }
    }

    /**
     * Never returns null: an unknown id gives a UserInfo with three empty strings.
     */
    fun getUserInfo(id: String): com.nortanix.xindongfawu.cache.UserInfo {
        val list = userInfoList.filter { it.skillsId == id }
        if (list.isNotEmpty()) {
            return list[0]
        }
        return com.nortanix.xindongfawu.cache.UserInfo("", "", "")
    }

    /**
     * 添加socket，不重复
     *
     * @param socket the    socket
     */
    fun addWebsocket(socket: YDWebSocketClass) {
        var needAdd = true
        // Only one socket is kept per groupId. A duplicate is neither initialized nor added.
        for (ydwsc in webSocketList) {
            if (ydwsc.groupId == socket.groupId) {
                needAdd = false
            }
        }
        if (needAdd) {
            socket.initWebSocket()
            webSocketList.add(socket)
        }
        Log.e("zrb", "webSocketList " + webSocketList.size)
    }

    fun setYFTInfo(t: BindTelBean?) {
        YFT_info = t
        AppObject.app?.let {
            RxSPTool.putString(it,"BindTelBean",Gson().toJson(YFT_info))
        }
    }

    /**
     * Unreadable stored JSON gives null. Without an app this gives null even if setYFTInfo filled
     * YFT_info.
     */
    fun getYFTInfo(): BindTelBean? {
        AppObject.app?.let {
            return try {
                Gson().fromJson(RxSPTool.getString(it,"BindTelBean"),BindTelBean::class.java)
            }catch (e: Exception){
                null
            }
        }
        return null
    }

    fun setFirstEnterApp() {
        AppObject.app?.let {
            RxSPTool.putBoolean(it,SP_IS_FIRST_ENTER_APP,true)
        }
    }
    /**
     * Gives the flag that setFirstEnterApp stores as true, or false when there is no app.
     */
    fun isFirstEnterApp(): Boolean {
        AppObject.app?.let {
            return RxSPTool.getBoolean(it,SP_IS_FIRST_ENTER_APP)
        }
        return false
    }

    /**
     * The key joins uuid and userId, for example "m1" and "42" give "m142", so read marks are kept
     * per user.
     */
    fun getACKRead(uuid: String): Boolean {
        AppObject.app?.let {
            return RxSPTool.getBoolean(it,uuid + userId)
        }
        return false
    }

    /**
     * toSp is the value stored, so passing false marks the message as unread.
     */
    fun setACKRead(uuid: String, toSp: Boolean=true) {
        AppObject.app?.let {
            RxSPTool.putBoolean(it, uuid + userId, toSp)
        }
    }
}
