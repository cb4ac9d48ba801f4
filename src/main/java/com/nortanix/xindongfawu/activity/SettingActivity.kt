/*
 * Builds the settings list (phone, password, agreements, account deletion, version) through
 * ViewUtils.initSetView. It wires row clicks either to other activities or to WebviewActivity,
 * which receives a "title" and "url" extra. Each onResume refetches the user's info and stores it
 * and the id string in AppCache. It then calls initView again, so the rows show the fresh data and
 * the click listeners are set again.
 */
package com.nortanix.xindongfawu.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.tamsiree.rxkit.RxAppTool
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.YFTUserInfoBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver
import com.nortanix.xindongfawu.utils.ViewUtils

class SettingActivity : ActivityBase() {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The description is empty when no user is cached or tel is null.
        ViewUtils.initSetView(
            findViewById(R.id.v_phone),
            "手机号",
            false,
            desc = AppCache.YFTUserInfoBean?.tel ?: ""
        )
        // haspw == 0 picks the "set password" label with the "not set" hint. Any other value,
        // including a null user (null == 0 is false), picks "change password" with an empty hint.
        ViewUtils.initSetView(
            findViewById(R.id.v_password),
            if (AppCache.YFTUserInfoBean?.haspw == 0) "设置密码" else "修改密码",
            true,
            if (AppCache.YFTUserInfoBean?.haspw == 0) "未设置" else ""
        )
        ViewUtils.initSetView(
            findViewById(R.id.v_xy),
            "服务协议",
        )
        ViewUtils.initSetView(
            findViewById(R.id.v_role),
            "平台规则",
        )
        ViewUtils.initSetView(
            findViewById(R.id.v_yisi),
            "隐私政策",
        )
        ViewUtils.initSetView(
            findViewById(R.id.v_yonghu),
            "用户协议",
        )
        ViewUtils.initSetView(
            findViewById(R.id.v_zx),
            "账号注销",
            true,
            "注销后账号无法恢复，请谨慎操作"
        )
        ViewUtils.initSetView(
            findViewById(R.id.v_version),
            "版本",
            false,
            RxAppTool.getAppVersionName(this) ?: ""
        )

        // Both password labels open the same ChangePwdActivity.
        findViewById<View>(R.id.v_password).setOnClickListener {
            toActivity(ChangePwdActivity::class.java)
        }
        // The service agreement row and the user agreement row load the same bundled asset page;
        // the privacy row loads a different asset.
        findViewById<View>(R.id.v_xy).setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext, WebviewActivity::class.java
                ).apply {
                    putExtra("title", "服务协议")
                    putExtra("url", "file:///android_asset/yonghufuwu.html")
                },
            )
        }
        findViewById<View>(R.id.v_role).setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext, WebviewActivity::class.java
                ).apply {
                    putExtra("title", "平台规则")
                    // This is the one remote page: a fixed address is passed through
                    // network.server before it reaches WebviewActivity.
                    putExtra("url", com.nortanix.xindongfawu.network.server("https://live.legal-platform.example/#/my/rule"))
                },
            )
        }
        findViewById<View>(R.id.v_yisi).setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext, WebviewActivity::class.java
                ).apply {
                    putExtra("title", "隐私协议")
                    putExtra("url", "file:///android_asset/yingsi.html")
                },
            )
        }
        findViewById<View>(R.id.v_yonghu).setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext, WebviewActivity::class.java
                ).apply {
                    putExtra("title", "用户协议")
                    putExtra("url", "file:///android_asset/yonghufuwu.html")
                },
            )
        }
        findViewById<View>(R.id.v_zx).setOnClickListener {
            toActivity(DeleteActivity::class.java)
        }
    }

    /**
     * The fetch runs on every return to this screen, for example after ChangePwdActivity finishes,
     * so the password row picks up a changed haspw.
     */
    override fun onResume() {
        super.onResume()
        val observable = Api.mYFTRequest.myInfo()
        // Only onSuccess is overridden, so on failure AppCache and the rows keep their previous
        // values.
        RetrofitClient.execute(observable,object:YFTObserver<YFTUserInfoBean>(){
            override fun onSuccess(data: YFTUserInfoBean?) {
                AppCache.YFTUserInfoBean = data
                // userId becomes an empty string when data or its id is null.
                AppCache.userId = data?.id?.toString() ?: ""
                initView()
            }
        })
    }

    override fun centerTitle(): String {
        return "设置"
    }

    override fun initData() {
    }

    override fun layoutID(): Int {
        return R.layout.activity_setting
    }

}
