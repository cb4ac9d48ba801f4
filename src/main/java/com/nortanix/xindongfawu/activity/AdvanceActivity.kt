/*
 * Collects complaint and suggestion text and submits it as feedback. A text watcher keeps a
 * character counter beside the field, and submission is refused below 10 characters. A successful
 * submit clears the field, which in turn resets the counter.
 */
package com.nortanix.xindongfawu.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver

class AdvanceActivity : ActivityBase() {

    /**
     * Upper figure shown in the counter. Nothing in this class enforces it as a limit.
     */
    var length = 100
    override fun initView() {

        findViewById<EditText>(R.id.tv_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, so typing 25 characters shows "25/100" and clearing the field
            // shows "0/100".
            override fun afterTextChanged(s: Editable) {
                findViewById<TextView>(R.id.tv_num).setText(s.length.toString() + "/" + length)
            }
        })

        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // Text of 9 or fewer characters only shows a toast and sends nothing.
            if (findViewById<EditText>(R.id.tv_text).text.length < 10) {
                RxToast.showToast("请输入不少于10个字的描述")
                return@setOnClickListener
            }
            RetrofitClient.execute(
                Api.mYFTRequest.addFeedback("4",findViewById<EditText>(R.id.tv_text).text.toString()),
                object : YFTObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                        RxToast.showToast("提交成功")
                        // Clearing fires afterTextChanged again, which resets the counter to zero.
                        findViewById<EditText>(R.id.tv_text).setText("")
                    }
                })
        }
    }

    override fun centerTitle(): String {
        return "投诉与建议"
    }

    override fun initData() {

    }

    override fun layoutID(): Int {
        return R.layout.activity_advance
    }
}
