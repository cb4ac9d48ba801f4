/*
 * Shows the settings screen for one group chat: its name, contact phone and validity period, three
 * member grids, and three switches (do not disturb, pin to top, isInSala). initData reads accId
 * from the intent, fills the header from the AppCache group entry and sets up the grids. onResume
 * then calls loadDetail and loadUnread, which fetch server data and refill the grids, switches and
 * pending-request badge. loadDetail also stores customerId and gounpId, which the switch requests
 * and the remove-member screen send. A switch used before that response arrives therefore sends an
 * empty receiverId.
 */
package com.nortanix.xindongfawu.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.ChatSettingAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.AddGroupBean
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean
import com.nortanix.xindongfawu.bean.UserInfoBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient

class ChatSettingActivity : ActivityBase() {



    /**
     * Each adapter backs one five-column grid: zixunAdapter feeds rcl_zixun, userAdapter feeds
     * rcl_user and zengzhiAdapter feeds rcl_zengzhi.
     */
    lateinit var zixunAdapter: ChatSettingAdapter
    lateinit var userAdapter: ChatSettingAdapter
    lateinit var zengzhiAdapter: ChatSettingAdapter

    /**
     * Starts at 3 and is replaced by groupUserCount from the detail response. loadDetail compares
     * it with the member count to decide whether the add entry appears.
     */
    var maxUser=3
    /**
     * Filled by loadDetail, empty if the response has no customerId. It is only forwarded to
     * SelectDelUserActivity.
     */
    var customerId="";
    /**
     * The detail id. It is sent as receiverId by the three switch requests and as groupId to the
     * remove screen, and stays empty until loadDetail succeeds.
     */
    var gounpId = ""


    override fun layoutID(): Int = R.layout.activity_chat_setting;
    override fun initView() {

        // The badge stays hidden until loadUnread finds at least one pending request.
        findViewById<LinearLayout>(R.id.ll_unread_num).visibility=View.GONE



        // The selection is flipped before the call because isDisturb reads the ImageView's new
        // state to build the request. The other two switches follow the same order.
        findViewById<ImageView>(R.id.ivNoTrouble).setOnClickListener {
            findViewById<ImageView>(R.id.ivNoTrouble).isSelected=!findViewById<ImageView>(R.id.ivNoTrouble).isSelected;
            isDisturb();
        }
        findViewById<ImageView>(R.id.IvMsgTop).setOnClickListener {
            findViewById<ImageView>(R.id.IvMsgTop).isSelected=!findViewById<ImageView>(R.id.IvMsgTop).isSelected;
            doTop();
        }

        findViewById<ImageView>(R.id.ivAuthorization).setOnClickListener {
            findViewById<ImageView>(R.id.ivAuthorization).isSelected=!findViewById<ImageView>(R.id.ivAuthorization).isSelected;
            isInSala();
        }


        // Opens the pending join-request list for this group. The extra is null if accId has no
        // cached group.
        findViewById<LinearLayout>(R.id.ll_unread_num).setOnClickListener {
            val intent= Intent(this,AddGroupListActivity::class.java)
            intent.putExtra("id",AppCache.getGroupById(accId)?.id)
            startActivity(intent)
        }


        // Copies whatever tv_name currently shows, which is the cached group name set in initData.
        findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            val cmb = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, findViewById<TextView>(R.id.tv_name).text))
            RxToast.showToast("已复制")
        }


        findViewById<LinearLayout>(R.id.ll_code).setOnClickListener {
            val intent=  Intent(this, CodeActivity::class.java )
            intent.putExtra("id",AppCache.getGroupById(accId)?.id)

            startActivity(intent)
        }


        // The history screen receives the cached group id under the key "chat_account", not "id".
        findViewById<LinearLayout>(R.id. ll_search).setOnClickListener {
            val intent=  Intent(this, ChatHistoryActivity::class.java )
            intent.putExtra("chat_account",AppCache.getGroupById(accId)?.id)
            startActivity(intent)
        }




    }

    /**
     * Sends nothing when accId has no cached group. isInSala is "1" when the switch is selected,
     * otherwise "0". talkType is fixed at "2" here, as in doTop and isDisturb, and the empty
     * onSuccess leaves the local switch state as it is.
     */
    private fun isInSala() {

        AppCache.getGroupById(accId)?.let {
            val map= mapOf(
                "isInSala" to (if(findViewById<ImageView>(R.id.ivAuthorization).isSelected) "1" else "0"),
                "receiverId" to gounpId,
                "talkType" to "2",
                "userId" to AppCache.userId)
            RetrofitClient.execute(Api.mRequest.isInSala(map),object :BaseObserver<Any?>(){
                override fun onSuccess(t: Any?) {
                }

            })

        }

    }

    private fun doTop() {

        AppCache.getGroupById(accId)?.let {
            val map= mapOf(
                "isTop" to (if(findViewById<ImageView>(R.id.IvMsgTop).isSelected) "1" else "0"),
                "receiverId" to gounpId,
                "talkType" to "2",
                "userId" to AppCache.userId)
            RetrofitClient.execute(Api.mRequest.topping(map),object :BaseObserver<Any?>(){
                override fun onSuccess(t: Any?) {
                }

            })

        }


    }

    private fun isDisturb() {

        AppCache.getGroupById(accId)?.let {
            val map= mapOf(
                "isDisturb" to (if(findViewById<ImageView>(R.id.ivNoTrouble).isSelected) "1" else "0"),
                "receiverId" to gounpId,
                "talkType" to "2",
                "userId" to AppCache.userId)
            RetrofitClient.execute(Api.mRequest.isDisturb(map),object :BaseObserver<Any?>(){
                override fun onSuccess(t: Any?) {
                }

            })

        }
    }



    /**
     * Counts the group's pending join requests and shows that number in the badge. A null or empty
     * list hides the badge again, so a stale count clears after the requests are handled.
     */
    fun loadUnread(){
        AppCache.getGroupById(accId)?.let { t->

            t.id?.let {
                RetrofitClient.execute(Api.mRequest.groupMemberVerifyList(it),object :BaseObserver<List<AddGroupBean>?>(){
                    override fun onSuccess(t: List<AddGroupBean>?) {
                        if(t==null||t.isEmpty()){
                            findViewById<LinearLayout>(R.id. ll_unread_num).visibility=View.GONE
                        }else{
                            findViewById<LinearLayout>(R.id. ll_unread_num).visibility=View.VISIBLE
                            findViewById<TextView>(R.id. tv_unread_num).text=t.size.toString()
                        }
                    }
                })
            }

        }

    }


    /**
     * Set in initData from the "accId" extra, or empty if absent, before any click handler can
     * read it. loadDetail reads the extra again on every call.
     */
    lateinit var accId:String

    override fun initData() {



        accId=intent.getStringExtra("accId")?:""

        val groupBean=AppCache.getGroupById(accId)

        // Cached values act as placeholders. loadDetail overwrites tv_time and tv_phone once the
        // server answers.
        findViewById<TextView>(R.id. tv_name).text=groupBean?.groupName
        findViewById<TextView>(R.id. tv_phone).text=groupBean?.contactsPhone
        findViewById<TextView>(R.id. tv_time).text=groupBean?.lastTime


        userAdapter= ChatSettingAdapter()
        findViewById<RecyclerView>(R.id.rcl_user).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.rcl_user).adapter = userAdapter
        // uuid "-1" is the add-member entry, "-2" the remove-member entry
        userAdapter.setOnItemClickListener { adapter, view, position ->

            if("-1"==userAdapter.data[position].uuid){
                // The "-1" entry opens the group code screen.
                val intent=  Intent(this, CodeActivity::class.java )
                intent.putExtra("id",AppCache.getGroupById(accId)?.id)
                startActivity(intent)
            }else  if("-2"==userAdapter.data[position].uuid){
                // The "-2" entry opens the removal screen with request code 1. onActivityResult
                // reloads the detail when it returns.
                val intent=  Intent(this, SelectDelUserActivity::class.java) ;
                intent.putExtra("customerId",customerId);
                intent.putExtra("groupId",gounpId);
                startActivityForResult(intent,1);
            }
        }


        // The zixun grid gets no click listener, so its entries, including the fixed duty entry,
        // do nothing when tapped.
        zixunAdapter= ChatSettingAdapter()
        findViewById<RecyclerView>(R.id.rcl_zixun).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.rcl_zixun).adapter = zixunAdapter


        zengzhiAdapter= ChatSettingAdapter()
        findViewById<RecyclerView>(R.id.rcl_zengzhi).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.rcl_zengzhi).adapter = zengzhiAdapter

        // Uses the same "-1"/"-2" handling as the user grid, but only "-2" is ever added to this
        // grid.
        zengzhiAdapter.setOnItemClickListener { adapter, view, position ->

            if("-1"==zengzhiAdapter.data[position].uuid){
                val intent=  Intent(this, CodeActivity::class.java )
                intent.putExtra("id",AppCache.getGroupById(accId)?.id)
                startActivity(intent)
            }else if("-2"==zengzhiAdapter.data[position].uuid){
                val intent=  Intent(this, SelectDelUserActivity::class.java ) ;
                intent.putExtra("customerId",customerId);
                intent.putExtra("groupId",gounpId);
                startActivityForResult(intent,1);
            }
        }

        zengzhiAdapter.notifyDataSetChanged();

    }

    /**
     * Fetches the group detail and rebuilds all three grids from scratch. It runs on every resume
     * and after every activity result, and does nothing when accId has no cached group or that
     * group has no id.
     */
    private fun loadDetail() {
        accId=intent.getStringExtra("accId")?:""

        AppCache.getGroupById(accId)?.let { t->
            t.id?.let {
                RetrofitClient.execute(Api.mRequest.ydGroupQueryDetail(it, AppCache.userId),object :BaseObserver<ChatGroupDetailBean>() {
                    override fun onSuccess(t: ChatGroupDetailBean?) {
                        // Missing values become empty strings, so later requests send "" rather
                        // than null.
                        customerId=t?.customerId?:""
                        gounpId=t?.id?:""
                        // Shows validTime alone unless validTimeBegin is non-empty. With begin "A"
                        // and end "B" the text becomes "A-B".
                        findViewById<TextView>(R.id. tv_time).text=t?.validTime

                        if(!TextUtils.isEmpty(t?.validTimeBegin)){
                            findViewById<TextView>(R.id. tv_time).text= (  ( t?.validTimeBegin)+"-"+  t?.validTime )
                        }


                        t?.groupUserCount?.let {
                            maxUser=it.toInt()
                        }



                        // A switch is selected only when the server value is exactly 1. Any other
                        // value, including null, leaves it unselected. A missing session keeps the
                        // current states.
                        t?.ydTalkSession?.let { data->
                            findViewById<ImageView>(R.id.ivNoTrouble).isSelected=(data.isDisturb==1)
                            findViewById<ImageView>(R.id.IvMsgTop).isSelected=(data.isTop==1)
                            findViewById<ImageView>(R.id.ivAuthorization).isSelected=(data.isInSala==1)
                        }




                        // Each grid is cleared before refilling, so repeated loads do not
                        // duplicate members. Null fields in an entry become empty strings.
                        userAdapter.data.clear()
                        t?.ydUsersList?.let { ydUsersList->
                            for (users in ydUsersList) {
                                userAdapter.data.add(UserInfoBean(users?.userId?:"",users?.nickname?:"",users?.avatar?:""))
                            }
                        }


                        zixunAdapter.data.clear()
                        t?.ydOrganizationUsersList?.let { ydUsersList->
                            for (users in ydUsersList) {
                                zixunAdapter.data.add(UserInfoBean(users?.userId?:"",users?.nickname?:"",users?.avatar?:""))
                            }
                        }

                        // The zixun grid always ends with one extra entry that has an empty uuid
                        // and the label 值班法务.
                        zixunAdapter.data.add(UserInfoBean("","值班法务",""))


                        zengzhiAdapter.data.clear()
                        t?.ydSellUsersList?.let { ydUsersList->
                            for (users in ydUsersList) {
                                zengzhiAdapter.data.add(UserInfoBean(users?.userId?:"",users?.nickname?:"",users?.avatar?:""))
                            }
                        }

                        // The section is hidden only when the list exists and is empty. A null
                        // list gives null==0, which is false, so the section stays visible.
                        if(t?.ydSellUsersList?.size==0){
                            findViewById<LinearLayout>(R.id.llZengzhi).visibility=View.GONE
                            findViewById<RecyclerView>(R.id.rcl_zengzhi).visibility=View.GONE
                            findViewById<View>(R.id.zengzhi).visibility=View.GONE
                        }else {
                            findViewById<LinearLayout>(R.id.llZengzhi).visibility=View.VISIBLE
                            findViewById<RecyclerView>(R.id.rcl_zengzhi).visibility=View.VISIBLE
                            findViewById<View>(R.id.zengzhi).visibility=View.VISIBLE

                        }

                        // The remove entry is always appended, even when the section above was
                        // hidden.
                        zengzhiAdapter.data.add(UserInfoBean("-2", "", ""))

                        // Only when isCompany is 1 does the user grid get control entries. With
                        // maxUser 3 and 2 members it gets "-1" then "-2". With 3 members it gets
                        // only "-2".
                        if (t?.isCompany==1) {
                            // the add entry is only offered while the group is below its member limit
                            if ((t.ydUsersList?.size ?: 0) < maxUser) {
                                userAdapter.data.add(UserInfoBean("-1", "", ""))
                            }
                            userAdapter.data.add(UserInfoBean("-2", "", ""))
                        }
                        userAdapter.notifyDataSetChanged();
                        zixunAdapter.notifyDataSetChanged();
                        zengzhiAdapter.notifyDataSetChanged();
                        // Replaces the cached phone shown by initData with the server value, or
                        // clears it if the response is null.
                        findViewById<TextView>(R.id. tv_phone).text=t?.contactsPhone
                    }

                })
            }


        }

    }

    /**
     * Reloads on any result, whatever the request code or result code, so removals made on
     * SelectDelUserActivity show up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadDetail();

    }


    /**
     * Every return to this screen refetches both the detail and the pending-request count.
     */
    override fun onResume() {
        super.onResume()
        loadDetail();
        loadUnread()
    }


    override fun centerTitle(): String = "群聊信息"


}
