/*
 * Shows a group's avatar, name and type, and opens AddGroupSendActivity to send a join request.
 * The group id comes from the intent in initView and is then used by the detail request in
 * initData, so initView must run first. A failed detail request closes the screen.
 */
package com.nortanix.xindongfawu.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient

class AddGroupActivity : ActivityBase() {

    /**
     * Group id from the "id" extra, or an empty string when the extra is missing.
     */
    lateinit var id: String

    override fun initView() {
        id = intent.getStringExtra("id") ?: ""
        // Forwards the same group id so the next screen can send the join request for this group.
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            val intent = Intent(this, AddGroupSendActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
        }
    }

    override fun initData() {
        RetrofitClient.execute(Api.mRequest.ydGroupQueryDetail(id, AppCache.userId),
            object :BaseObserver<ChatGroupDetailBean>(){
            override fun onSuccess(t: ChatGroupDetailBean?) {
                // The avatar is loaded only when the URL is non-empty, so the layout's default
                // logo stays otherwise.
                if (!TextUtils.isEmpty(t?.avatar)) {
                    Glide.with(this@AddGroupActivity).load(t?.avatar).into(findViewById<ImageView>(R.id.iv_logo))
                }
                findViewById<TextView>(R.id.tv_name).text = t?.groupName
                findViewById<TextView>(R.id.tv_group_type).text = t?.packgeTypeName
            }

            // Without group details there is nothing to join, so the screen closes after the base
            // handling.
            override fun onFail(e: Throwable) {
                super.onFail(e)
                finish()
            }

        })
    }

    override fun centerTitle(): String {
        return "加入群聊"
    }

    override fun layoutID(): Int {
        return R.layout.activity_add_group
    }
}
