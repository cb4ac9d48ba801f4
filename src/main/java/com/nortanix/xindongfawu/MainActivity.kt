package com.nortanix.xindongfawu

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.chockqiu.login.wechat.WechatLoginUtils
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.igexin.sdk.PushManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.chatkit.ui.ChatMessageRepo
import com.netease.yunxin.kit.conversationkit.ui.event.QueryConversation
import com.netease.yunxin.kit.conversationkit.ui.event.QueryConversationResult
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.tamsiree.rxkit.RxSPTool
import com.tamsiree.rxkit.view.RxToast
import com.tencent.smtt.sdk.QbSdk
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.utils.AppUpdateUtils
import com.vector.update_app_kotlin.Callback
import com.vector.update_app_kotlin.updateApp
import com.nortanix.base.event.OpenActivityEvent
import com.nortanix.base.model.ConversationInfoImpl
import com.nortanix.base.model.QueryGroupBean
import com.nortanix.base.model.YFTQueryGroupBean
import com.nortanix.xindongfawu.activity.ProtocolActivity
import com.nortanix.xindongfawu.activity.TermActivity
import com.nortanix.xindongfawu.activity.ext.PrivateDialog
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.AccessTokenBean
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean
import com.nortanix.xindongfawu.bean.YFTUserInfoBean
import com.nortanix.xindongfawu.bean.sokcet.EventTalkBean
import com.nortanix.xindongfawu.cache.UserInfo
import com.nortanix.xindongfawu.common.PermissionUtils
import com.nortanix.xindongfawu.db.DBUtils
import com.nortanix.xindongfawu.fragment.ConversationFragment
import com.nortanix.xindongfawu.fragment.HomeFragment
import com.nortanix.xindongfawu.fragment.MineFragment
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.ChatUtils
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YDWebSocketClass
import com.nortanix.xindongfawu.network.YFTObserver
import com.nortanix.xindongfawu.network.api.YFTService
import com.nortanix.xindongfawu.utils.DateFormatUtils
import com.nortanix.xindongfawu.utils.UpdateAppHttpUtil

import java.io.Serializable
import java.util.Arrays

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.json.JSONObject

class MainActivity : ActivityBase() {
    var IsVip = false
    private var mBackPressed: Long = 0
    companion object {
        private const val TIME_INTERVAL = 2000
        const val REQUEST_CODE = 101
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private val REQUEST_CODE_PERMISSIONS = 2

    override fun onRequestPermissionsResult(
        reqestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(reqestCode, permissions, grantResults)
        modelFVPList[view_pager!!.getCurrentItem()].onRequestPermissionsResult(reqestCode, permissions, grantResults)
        PermissionUtils.onRequestMorePermissionsResult(
            mContext,
            permissions,
            object : PermissionUtils.PermissionCheckCallBack {
                override fun onUserHasAlreadyTurnedDown(vararg permission: String?) {

                }

                override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String?) {
                }

                override fun onHasPermission() {
                }
            }
        )

    }
    override fun initView() {
        if (!AppCache.isFirstEnterApp()) {
            PrivateDialog
                    .getInstace()
                    .message("")
                    .sure("同意")
                    .cancle("退出应用")
                    .setOnTipItemClickListener(object : PrivateDialog.OnTipItemClickListener {
                        override fun cancleClick() {
                            finishAffinity()
                        }

                        override fun sureClick() {
                            AppCache.setFirstEnterApp()
                            initShow()
                        }

                        override fun userClick() {
                            startActivity(Intent(this@MainActivity, ProtocolActivity::class.java))
                        }

                        override fun termsClick() {
                            startActivity(Intent(this@MainActivity, TermActivity::class.java))
                        }
                    })
                    .create(this)
        } else {
            initShow()
        }
    }
    private fun initShow() {
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(p0: Boolean) {
                Log.e("zrb", "onViewInitFinished")
            }

            override fun onCoreInitFinished() {
                Log.e("zrb", "onCoreInitFinished")
            }

        })
        PushManager.getInstance().setDebugLogger(this) { s -> Log.i("PUSH_LOG", s) }
        PushManager.getInstance().initialize(this)

        WechatLoginUtils.getInstance().registerApp(this, "YOUR_WECHAT_APP_ID")
        var array = arrayOf<String>()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            array = arrayOf(
                Manifest.permission.USE_FULL_SCREEN_INTENT,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE
            )
        } else {
            array = arrayOf(
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE
            )
        }

        PermissionUtils.checkMorePermissions(
            mContext,
            array,
            object : PermissionUtils.PermissionCheckCallBack {
                override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String?) {
                    PermissionUtils.requestMorePermissions(
                        mContext,
                        array,
                        REQUEST_CODE_PERMISSIONS
                    )
                }

                override fun onHasPermission() {
                }

                override fun onUserHasAlreadyTurnedDown(vararg permission: String?) {
                }
            }
        )

        if (modelFVPList.isEmpty()) {
            modelFVPList.add(HomeFragment.newInstance())
            modelFVPList.add(ConversationFragment())
            modelFVPList.add(MineFragment.newInstance())
        }
        view_pager!!.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = modelFVPList.size
            override fun getItem(p0: Int) = modelFVPList[p0]
        }
        initTabLayout()
        ChatMessageRepo.initSDK(ChatUtils)

    }

    private fun initYYChange() {
        RetrofitClient.execute(
            Api.mRequest.getAccessToken(
                mapOf(
                    "appId" to "YOUR_APP_ID",
                    "appSecret" to "YOUR_APP_SECRET"
                )
            ),
            object : BaseObserver<LinkedTreeMap<String, String>>() {
                override fun onSuccess(t: LinkedTreeMap<String, String>?) {
                    val bean = AccessTokenBean(
                        t?.get("Expire_Time") ?: "",
                        t?.get("X-Access-Token") ?: ""
                    )
                    AppCache.token = t?.get("X-Access-Token") ?: ""
                    RxSPTool.putJSONCache(
                        this@MainActivity,
                        "AccessTokenBean",
                        Gson().toJson(bean)
                    )
                    loadGroup()

                }
            })


        if (AppCache.getYFTInfo() != null || !TextUtils.isEmpty(
                AppCache.getYFT_token()
            )
        ) {
            RetrofitClient.execute(
                Api.mYFTRequest.myInfo(),
                object : YFTObserver<YFTUserInfoBean>() {
                    override fun onSuccess(t: YFTUserInfoBean?) {
                        AppCache.setYFTUserInfoBean(t)
                        AppCache.userId = t?.id?.toString() ?: ""
                        loadGroup()
                        bindClientId()
                    }
                })
        }


    }

    private fun bindClientId() {
        if (!TextUtils.isEmpty(AppCache.clientid)) {
            RetrofitClient.execute(
                Api.mRequest
                    .bindClientId(
                        AppCache.clientid,
                        "android",
                        AppCache.userId
                    ),
                object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                    }
                })
        }
    }

    fun updateItem(index: Int) {
        view_pager!!.setCurrentItem(index)
    }

    override fun hideStatusBar() = true

    override fun layoutID() = R.layout.activity_main

    override fun initData() {
        NIMClient.initSDK()
        initYYChange()

        updateByApkUrl()
    }

    private val modelFVPList: MutableList<Fragment> = mutableListOf()

    private fun initTabLayout() {
        ll_home.setOnClickListener {
            view_pager!!.currentItem = 0
        }
        ll_mine.setOnClickListener {
            view_pager!!.currentItem = 2
        }


        iv_main.setOnClickListener {
            view_pager!!.currentItem = 1
        }
        tv_main.setOnClickListener {
            view_pager!!.currentItem = 1
        }
        view_pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        ll_home.setSelected(true)
                        ll_mine.setSelected(false)
                        iv_main.setSelected(false)
                        tv_main.setSelected(false)
                    }
                    1 -> {
                        ll_home.setSelected(false)
                        ll_mine.setSelected(false)
                        iv_main.setSelected(true)
                        tv_main.setSelected(true)
                    }
                    2 -> {
                        ll_home.setSelected(false)
                        iv_main.setSelected(false)
                        tv_main.setSelected(false)
                        ll_mine.setSelected(true)
                    }
                    else -> {}
                }

            }

        })
        view_pager!!.setCurrentItem(2)
    }

    override fun onBackPressed() {
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed()
            return
        } else {
            RxToast.info("再次点击返回键退出")
        }
        mBackPressed = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()

        loadGroup()


        AppCache.responseHistoryMap.clear()

        AppCache.initCache()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OpenActivityEvent) {
        val intent = Intent(this, event.clazz)
        if (event.jsonClazz == ConversationBean::class.java) {
            val bean = Gson().fromJson(event.dataJson, ConversationBean::class.java)
            val groupBean = Gson().fromJson(bean.infoData.dataJSON, QueryGroupBean::class.java)
            intent.putExtra("chat_account_id", bean.infoData.contactId)
            intent.putExtra("chat_account", bean.infoData.userInfo as Serializable)
            startActivity(intent)
        } else if (event.jsonClazz == String::class.java) {
            intent.putExtra("accId", event.dataJson)
            startActivity(Intent(intent))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QueryConversation) {
        loadGroup(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventTalkBean) {
        Log.e("zrb", "onMessageEvent")
        loadGroup()
    }

    private fun loadGroup(data: ConversationInfoImpl? = null) {
        if (AppCache.token == "" || AppCache.userId == "") {
            return
        }


        RetrofitClient.execute(
            Api.mRequest.queryGroup(AppCache.userId),
            object : BaseObserver<List<QueryGroupBean>>() {
                override fun onSuccess(t: List<QueryGroupBean>?) {
                    initGroupList(t, data)
                }
            })

    }


    private fun loadGroupYFT(data: ConversationInfoImpl? = null) {
        if (AppCache.token == "" || AppCache.userId == "") {
            return
        }

        RetrofitClient.execute(
            Api.mYFTRequest.myInfo(),
            object : YFTObserver<YFTUserInfoBean>() {
                override fun onSuccess(t: YFTUserInfoBean?) {
                    AppCache.setYFTUserInfoBean(t)

                    RetrofitClient.execute(
                        Api.mYFTRequest.userGroupChat(),
                        object : YFTObserver<YFTQueryGroupBean>() {
                            override fun onSuccess(t: YFTQueryGroupBean?) {
                                val yftList: MutableList<QueryGroupBean> = mutableListOf()
                                t?.let {
                                    it.list?.forEach {
                                        yftList.add(QueryGroupBean.getQueryGroupBean(it))
                                    }
                                }
                                initGroupList(yftList, data)
                            }
                        })
                }
            })


    }


    fun initGroupList(t: List<QueryGroupBean>?, data: ConversationInfoImpl? = null) {
        AppCache.groupList = t ?: mutableListOf()

        var count = 0
        val list: MutableList<ConversationInfoImpl> = mutableListOf()
        for (v in t ?: mutableListOf()) {
            AppCache.addUserInfo(UserInfo(v.id ?: "", v.groupName ?: "", v.avatar ?: ""))

            val websocket = YDWebSocketClass(v.id ?: "", v.groupName ?: "", v.skillsId ?: "", v.skillsId ?: "")
            AppCache.addWebsocket(websocket)


            DBUtils.insertGroup(v)
            DBUtils.getGroupCount()
            val is_disturb = if (v.ydTalkSession?.isDisturb == 1) 1 else 0

            if (is_disturb == 0) {
                count += v.unread_num?.toInt() ?: 0
            }


            list.add(
                ConversationInfoImpl(
                    v.avatar ?: "",//头像
                    v.groupName,//昵称
                    v.id,//chat_account_id
                    DateFormatUtils.getTime("yyyy-MM-dd HH:mm:ss", v.lastTime),//时间
                    MsgTypeEnum.text,//MsgTypeEnum是网易云信的聊天类型
                    v.msgText,//聊天内容
                    v.unread_num?.toInt() ?: 0,//未读数
                    v.isMention ?: 0,
                    v.ydTalkSession?.isDisturb ?: 0,
                    v.ydTalkSession?.isTop == 1,
                    SessionTypeEnum.P2P,//SessionTypeEnum是网易云信的会话类型
                    v.packgeTypeName,
                    Gson().toJson(v)
                )
            )

        }


        if (count > 99) {
            tv_unread_num.setVisibility(View.VISIBLE)
            tv_unread_num.setText("99+")
        } else {
            tv_unread_num.setVisibility(if (count > 0) View.VISIBLE else View.GONE)
            tv_unread_num.setText("$count")
        }
        PushManager.getInstance().setBadgeNum(this, count)


        /**
         * 把所有群的头像昵称信息整理出来
         */
        for (item in t ?: mutableListOf()) {
            RetrofitClient.execute(
                Api.mRequest.ydGroupQueryDetail(item.id ?: "", AppCache.userId),
                object : BaseObserver<ChatGroupDetailBean>() {
                    override fun onSuccess(t: ChatGroupDetailBean?) {
                        t?.apply {
                            for (users in ydUsersList ?: mutableListOf()) {
                                AppCache.addUserInfo(
                                    UserInfo(
                                        users?.userId ?: "",
                                        users?.nickname ?: "", users?.avatar ?: ""
                                    )
                                )
                            }
                        }
                        t?.apply {
                            for (users in ydOrganizationUsersList ?: mutableListOf()) {
                                AppCache.addUserInfo(
                                    UserInfo(
                                        users?.userId ?: "",
                                        users?.nickname ?: "", users?.avatar ?: ""
                                    )
                                )
                            }
                        }
                        t?.apply {
                            for (users in ydSellUsersList ?: mutableListOf()) {
                                AppCache.addUserInfo(
                                    UserInfo(
                                        users?.userId ?: "",
                                        users?.nickname ?: "", users?.avatar ?: ""
                                    )
                                )
                            }
                        }

                    }
                })
        }

        IsVip = list.isNotEmpty()
        EventBus.getDefault().post(QueryConversationResult(list, data))
    }


    private fun updateByApkUrl() {
        val path = Environment.getExternalStorageDirectory().absolutePath
        val params: MutableMap<String, String> = HashMap()
        params["platform"] = "android"
        val appCode = AppUpdateUtils.getVersionCode(this)
        AppUpdateUtils.getVersionName(this)

        updateApp(YFTService.BASE_URL+"/api3/App_Version/getVersion",UpdateAppHttpUtil()) {
            setPost(false)
            setParams(params)
            setTargetPath(path)
        }.checkNewApp(Callback().apply {
            parseJson { json ->
                val jsonObject = JSONObject(json)
                val data = jsonObject.optJSONObject("data")
                val version = data.optString("version")
                // 版本号去掉点号后按整数比较
                val newVer = Integer.parseInt(version.replace(".", ""))
                val update_flag = data.optString("update_flag")
                val constraint = Integer.parseInt(update_flag)==1
                if (newVer > appCode) {
                    UpdateAppBean()
                        .setUpdate("Yes")
                        .setNewVersion(data.getString("version"))
                        .setApkFileUrl(data.getString("publish_url"))
                        .setUpdateLog(data.getString("descption"))
                        .setConstraint(constraint)
                } else {
                    UpdateAppBean()
                        .setUpdate("No")
                }
            }
            noNewApp {
            }
        })
    }

    private fun showExplainDialog(permission: Array<String>, yesListener: DialogInterface.OnClickListener?) {
        val dialog = AlertDialog.Builder(mContext)
        dialog.setTitle("申请权限")
            .setMessage("我们需要" + Arrays.toString(permission) + "权限")
            .setPositiveButton("确定", yesListener)
            .show()
    }

    private fun showToAppSettingDialog() {
        val dialog = AlertDialog.Builder(mContext)
        dialog.setTitle("需要权限")
            .setMessage("我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
            .setPositiveButton("前往",object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {
                    PermissionUtils.toAppSetting(mContext);
                }
            })
            .setNegativeButton("取消", null)
            .show()
    }

}
