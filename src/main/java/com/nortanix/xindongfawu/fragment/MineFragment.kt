/*
 * Renders a profile screen from the user data held in AppCache and routes taps to login, settings,
 * about, membership and logout screens. initView only reads AppCache, so it shows whatever the
 * cache holds at call time. onResume either hides the membership and logout views when there is no
 * session, or fetches fresh user info, writes it into AppCache and calls initView again to redraw.
 * Logout confirms in a dialog, then chains two requests before clearing the cache and returning to
 * the login screen.
 */
package com.nortanix.xindongfawu.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.emoji2.widget.EmojiTextView

import com.bumptech.glide.Glide
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.AboutUsActivity
import com.nortanix.xindongfawu.activity.CodeActivity
import com.nortanix.xindongfawu.activity.LoginPreActivity
import com.nortanix.xindongfawu.activity.LookImageActivity
import com.nortanix.xindongfawu.activity.SettingActivity
import com.nortanix.xindongfawu.base.FragmentBase
import com.nortanix.xindongfawu.bean.YFTUserInfoBean
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.BaseObserver
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver
import com.nortanix.xindongfawu.utils.ViewUtils

class MineFragment: FragmentBase() {

    companion object {
        /**
         * Takes no arguments; every field the screen shows comes from AppCache, not from fragment
         * arguments.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun layoutID(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        // Returns early if the inflated layout has no about row, so none of the lookups below run
        // against a layout missing these views.
        if (requireView().findViewById<View>(R.id.v_about) == null) {
            return
        }
        ViewUtils.initSetView(requireView().findViewById<View>(R.id.v_about), "关于我们")
        ViewUtils.initSetView(requireView().findViewById<View>(R.id.v_logout), "退出登录", false)
        requireView().findViewById<ImageView>(R.id.iv_set)
            .setOnClickListener {
                // A user counts as logged out only when both the cached info is null and the token
                // is empty; either one being present opens settings instead.
                if (AppCache.YFTInfo == null && TextUtils.isEmpty(AppCache.YFT_token)) {
                    toActivity(LoginPreActivity::class.java)
                } else {
                    toActivity(SettingActivity::class.java)
                }
            }
        requireView().findViewById<LinearLayout>(R.id.ll_user)
            .setOnClickListener {
                // Tapping the user area does something only when logged out; a logged-in tap is
                // ignored.
                if (AppCache.YFTInfo == null && TextUtils.isEmpty(AppCache.YFT_token)) {
                    toActivity(LoginPreActivity::class.java)
                }
            }
        requireView().findViewById<View>(R.id.v_logout)
            .setOnClickListener {
                // The cast assumes the fragment's context is an Activity, which the dialog needs.
                var dialog = RxDialogSureCancel(mContext as Activity)
                dialog.sureView.setOnClickListener {
                    // The logout request runs only after cleanClientId reports success, so the two
                    // calls happen strictly in sequence.
                    RetrofitClient.execute(Api.mRequest.cleanClientId(AppCache.userId), object :
                        BaseObserver<Any?>() {
                        override fun onSuccess(t: Any?) {
                            // When no login info is cached, the elvis operator sends a blank user
                            // value instead of null.
                            RetrofitClient.execute(Api.mYFTRequest.loginOut(AppCache.YFTInfo?.LOGINEDUSER ?: ""), object :
                                YFTObserver<Any?>() {
                                override fun onSuccess(t: Any?) {
                                    // These onSuccess bodies are the only place in this code where
                                    // the cache is cleared, so if either request does not succeed
                                    // the session stays and the dialog stays open.
                                    AppCache.clear()
                                    dialog.cancel()
                                    // Tracked activities are finished before login starts, so back
                                    // navigation does not lead to screens from the ended session.
                                    RxActivityTool.finishAllActivity()
                                    toActivity(LoginPreActivity::class.java)
                                }
                            })
                        }
                    })
                }
                dialog.cancelView.setOnClickListener { dialog.cancel() }
                dialog.setContent("确定退出登录？")
                dialog.setTitle("操作提示")
                dialog.show()
            }
        requireView().findViewById<View>(R.id.v_about)
            .setOnClickListener {
                toActivity(AboutUsActivity::class.java)
            }
        // Falls back from name to phone to a login prompt: an empty name with a phone on file
        // shows the phone, and when both are empty the prompt is shown.
        requireView().findViewById<EmojiTextView>(R.id.tv_name).text = if (TextUtils.isEmpty(AppCache.YFTUserInfoBean?.name)) (if (TextUtils.isEmpty(AppCache.YFTUserInfoBean?.tel)) "登录/注册" else AppCache.YFTUserInfoBean?.tel) else AppCache.YFTUserInfoBean?.name
        requireView().findViewById<TextView>(R.id.tv_type).text = AppCache.YFTUserInfoBean?.current_agency_name?: "普通用户"
        // The avatar is left untouched when no user info is cached; otherwise an empty image URL
        // falls back to the bundled default avatar.
        if (AppCache.YFTUserInfoBean != null) {
            var headimg = AppCache.YFTUserInfoBean?.headimg
            if (TextUtils.isEmpty(headimg)) {
                requireView().findViewById<ImageView>(R.id.iv_head).setImageResource(R.drawable.icon_48_default_avatar)
            } else {
                Glide.with(this)
                    .load(headimg?: "")
                    .centerCrop()
                    .circleCrop()
                    .into(requireView().findViewById<ImageView>(R.id.iv_head))
            }
        }

        if (AppCache.YFTUserInfoBean?.appServiceData?.app_service_name == "无") {
            requireView().findViewById<RelativeLayout>(R.id.iv_member).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_group_type).text = AppCache.YFTUserInfoBean?.appServiceData?.app_service_name
        // A service name longer than one character shows the member panel; a null name counts as
        // length 0, and a one-character name such as the one checked above falls into the else
        // branch too, so both hide the panel.
        if ((AppCache.YFTUserInfoBean?.appServiceData?.app_service_name?.length ?: 0) > 1) {
            requireView().findViewById<RelativeLayout>(R.id.iv_member).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_normal).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_vip).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_vip).text = "会员中心"
            requireView().findViewById<TextView>(R.id.tvVipHint).text = "咨询客服"
        } else {
            requireView().findViewById<RelativeLayout>(R.id.iv_member).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_vip).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_normal).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_vip).text = "开通会员，尊享优质的服务"
            requireView().findViewById<TextView>(R.id.tvVipHint).text = "查看我的会员权益"
        }
        // Opens the code screen, passing the contact address from server() under the "id" extra.
        requireView().findViewById<LinearLayout>(R.id.ll_vip).setOnClickListener { startActivity(
            Intent(activity, CodeActivity::class.java)
                .putExtra("id", com.nortanix.xindongfawu.network.server("https://support.example/u/contact"))
        )}
        requireView().findViewById<LinearLayout>(R.id.ll_normal).setOnClickListener { toActivity(LookImageActivity::class.java) }
    }

    override fun initData() {
    }

    /**
     * Runs on every return to the screen, so profile data is fetched again each time a session
     * exists.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null && requireView().findViewById<RelativeLayout>(R.id.iv_member) != null) {
            // With no session, membership and logout views are hidden and no request is made.
            if (AppCache.YFTInfo == null && TextUtils.isEmpty(AppCache.YFT_token)) {
                requireView().findViewById<RelativeLayout>(R.id.iv_member).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_vip_all).visibility = View.GONE
                requireView().findViewById<View>(R.id.v_logout).visibility = View.GONE
            } else {
                RetrofitClient.execute(Api.mYFTRequest.myInfo(), object :
                    YFTObserver<YFTUserInfoBean?>() {
                    override fun onSuccess(t: YFTUserInfoBean?) {
                        // userId is set from the reply before initCache, and the logout flow later
                        // reads it when clearing the client id.
                        AppCache.YFTUserInfoBean = t
                        AppCache.userId = t?.id?.toString() ?: ""
                        AppCache.initCache()
                        // Checked again because the reply arrives later and the fragment's view
                        // may be gone by then (detached, or swiped away in the pager).
                        if (view != null && requireView().findViewById<RelativeLayout>(R.id.iv_member) != null) {
                            requireView().findViewById<RelativeLayout>(R.id.iv_member).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.ll_vip_all).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.v_logout).visibility = View.VISIBLE
                            // Redraws from the updated cache; calling setOnClickListener again
                            // replaces the earlier listeners rather than adding new ones.
                            initView()
                        }
                    }
                })
            }
        }
    }
}
