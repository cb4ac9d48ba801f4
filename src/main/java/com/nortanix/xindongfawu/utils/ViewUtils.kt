/*
 * Sets up the reusable pieces of the account forms: labelled input rows, a send-code button with a
 * countdown, the agreement links, checkbox and dialog, settings rows, and input checks.
 * initEdittext configures one inflated row and, when asked, hands its send button to initCode; a
 * click runs sendCode, which validates the phone field with checkTel, requests a code and drives a
 * 60-second countdown kept in the shared disposable. The agreement helpers open bundled HTML pages
 * in WebviewActivity, and the dialog's confirm button posts AgreeEvent on the default EventBus.
 * Each check function shows a toast and returns false when the input is rejected.
 */
package com.nortanix.xindongfawu.utils

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.tamsiree.rxkit.view.RxToast
import com.tamsiree.rxui.view.dialog.RxDialog
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.WebviewActivity
import com.nortanix.xindongfawu.event.AgreeEvent
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

object ViewUtils {

    /**
     * Overload without a hint: passes every argument on to the full overload with a blank hint.
     */
    fun initEdittext(
        editLine: View,
        title: String,
        password: Boolean = false,
        length: Int = 11,
        showSend: Boolean = false,
        phoneEdit: EditText? = null
    ) {
        initEdittext(editLine, title, "", password, length, showSend, phoneEdit)
    }


    /**
     * editLine must contain tv_title, et_input, iv_close, iv_eye and tv_send, since each lookup is
     * used without a null check. The default length of 11 matches the exact length checkTel
     * requires.
     */
    fun initEdittext(
        editLine: View,
        title: String,
        hint: String,
        password: Boolean = false,
        length: Int = 11,
        showSend: Boolean = false,
        phoneEdit: EditText? = null
    ) {
        editLine.findViewById<TextView>(R.id.tv_title).text = title
        val et = editLine.findViewById<EditText>(R.id.et_input)
        // Only these two titles get the phone keypad. The password branch below runs later, so
        // with password true its input type wins.
        if (title == "手机号" || title == "验证码") {
            et.inputType = InputType.TYPE_CLASS_PHONE
        }
        et.hint = hint
        // Assigning a new array replaces any filters the field already had.
        et.filters = arrayOf(InputFilter.LengthFilter(length))
        et.setHintTextColor(et.context.resources.getColor(R.color.color_D3D2D2))
        val clear = editLine.findViewById<ImageView>(R.id.iv_close)
        clear.visibility = View.GONE
        val eye = editLine.findViewById<ImageView>(R.id.iv_eye)
        val view = editLine.findViewById<TextView>(com.nortanix.yifatong.R.id.tv_send)
        if (showSend) {
            view.visibility = View.VISIBLE
            // phoneEdit is the field whose text is sent. If it is null, the button still works,
            // but ed?.text.toString() gives "null", which fails checkTel's length test and shows
            // the toast.
            initCode(view, phoneEdit)
        } else {
            view.visibility = View.GONE
        }
        clear.setOnClickListener {
            et.setText("")
        }
        if (password) {
            et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            eye.visibility = View.VISIBLE
            eye.setOnClickListener {
                // Selected means the password is shown. Each click flips the state and picks the
                // matching variation.
                eye.isSelected = !eye.isSelected
                et.inputType =
                    if (eye.isSelected) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        } else {
            eye.visibility = View.GONE
        }

        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps the clear icon in step with the text: hidden while empty, shown otherwise. It
            // starts hidden because the field may begin empty.
            override fun afterTextChanged(s: Editable?) {
                clear.visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }
        })

    }

    /**
     * Puts the button back into its clickable state. next only chooses between the first-time
     * label and the resend label.
     */
    fun initCode(tv: TextView, ed: EditText?, next: Boolean = false) {
        tv.text = if (next) "重新发送" else "获取验证码"
        tv.isSelected = false
        tv.isEnabled = true
        tv.setOnClickListener {
            sendCode(tv, ed)
        }
    }

    /**
     * One field for the whole object, so only one countdown runs at a time. Starting a new one
     * disposes the previous subscription first.
     */
    var disposable: Disposable? = null

    fun sendCode(tv: TextView, ed: EditText?) {
        if (!checkTel(ed?.text.toString())) {
            return
        }
        // The countdown starts at 60. For example, the label reads 60, and each one-second tick
        // lowers it, down to 0.
        var s = 60
        tv.text = "重新发送(${s}秒)"
        // Disabled before the request goes out, so a second tap can't send another code while the
        // request is pending.
        tv.isEnabled = false
        tv.isSelected = true
        RetrofitClient.execute(
            Api.mYFTRequest.getCode(ed?.text.toString()),
            object : YFTObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    disposable?.dispose()
                    // one-second countdown until the code can be requested again
                    disposable = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Ticks 1 to 60 count s from 59 down to 0. The 61st tick resets the
                            // button and stops the timer, so a resend is possible about 61 seconds
                            // after success.
                            if (s > 0) {
                                s--
                                tv.text = "重新发送($s" + "秒)"
                            } else {
                                initCode(tv, ed, true)
                                disposable?.dispose()
                            }
                        }
                }

                override fun onFail(e: Throwable) {
                    super.onFail(e)
                    // A failed request restores the first-time label and re-enables the button so
                    // the user can retry.
                    initCode(tv, ed, false)
                }
            })
    }


    /**
     * view must contain tv_user and tv_ys. Both open WebviewActivity with a title and a bundled
     * asset page.
     */
    fun initAgree(view: View) {
        view.findViewById<View>(R.id.tv_user).setOnClickListener {
            val intent = Intent(view.context, WebviewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", "file:///android_asset/yonghufuwu.html")
            view.context.startActivity(intent)
        }
        view.findViewById<View>(R.id.tv_ys).setOnClickListener {
            val intent = Intent(view.context, WebviewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", "file:///android_asset/yingsi.html")
            view.context.startActivity(intent)
        }
    }

    /**
     * Returns the checkbox state. When it is unchecked, it also shows the agreement dialog, so
     * callers can simply stop on false.
     */
    fun getAgree(view: View): Boolean {
        val checked = view.findViewById<CheckBox>(R.id.cb_agree).isChecked
        if (!checked) {
            showAgreeDialog(view.context)
        }
        return checked
    }

    fun setAgree(view: View, check: Boolean) {
        view.findViewById<CheckBox>(R.id.cb_agree).setChecked(check)
    }


    fun showAgreeDialog(mContext: Context) {
        val dialog = RxDialog(mContext, 1f, Gravity.BOTTOM)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_agree, null)
        dialog.setContentView(view)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_user).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(mContext, WebviewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", "file:///android_asset/yonghufuwu.html")
            mContext.startActivity(intent)
        }
        view.findViewById<View>(R.id.tv_ys).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(mContext, WebviewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", "file:///android_asset/yingsi.html")
            mContext.startActivity(intent)
        }
        // Confirming only posts AgreeEvent and closes the dialog; it does not tick the checkbox
        // itself. Whatever receives the event decides the result.
        view.findViewById<View>(com.nortanix.yifatong.R.id.btn_login).setOnClickListener {
            EventBus.getDefault().post(AgreeEvent())
            dialog.dismiss()
        }
        // Full-screen width together with bottom gravity shows the dialog as a bottom sheet.
        dialog.setFullScreenWidth()
        dialog.show()
    }


    /**
     * The arrow shows by default. The description is hidden whenever desc is empty.
     */
    fun initSetView(v: View, title: String, next: Boolean = true, desc: String = "") {
        v.findViewById<TextView>(R.id.tv_title).text = title
        v.findViewById<TextView>(R.id.tv_desc).text = desc
        v.findViewById<TextView>(R.id.tv_desc).visibility =
            if (TextUtils.isEmpty(desc)) View.GONE else View.VISIBLE
        v.findViewById<View>(R.id.iv_next).visibility = if (next) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only the length is tested. Any 11-character string passes, digits or not.
     */
    fun checkTel(tel: String): Boolean {
        if (tel == "" || tel.length != 11) {
            RxToast.showToast("请输入正确账号")
            return false
        }
        return true
    }

    fun checkCode(code: String): Boolean {
        // Accepts a code of exactly 5 characters, of any kind.
        if (code == "" || code.length != 5) {
            RxToast.showToast(("验证码有误"))
            return false
        }
        return true
    }

    fun checkPwd(pwd: String): Boolean {
        // Requires at least 8 characters, with no rule on which characters.
        if (pwd == "" || pwd.length < 8) {
            RxToast.showToast(("密码必须8位及以上"))
            return false
        }
        return true
    }

    /**
     * Checks only that the two entries match. Length is left to the single-argument overload.
     */
    fun checkPwd(pwd: String, re: String): Boolean {
        if (pwd != re) {
            RxToast.showToast(("两次密码不一致"))
            return false
        }
        return true
    }

    /**
     * Turns null into an empty string. After the isEmpty test content can't be null, so the
     * non-null assertion can't throw.
     */
    fun emptyString(content: String?): String {
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        return content!!
    }
}
