package com.nortanix.xindongfawu.activity.ext

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import com.nortanix.xindongfawu.databinding.ActivityPrivatesDialogBinding

/**
 * The consent dialog shown before first use. It cannot be dismissed except through its two
 * buttons; the user agreement and privacy policy links in its text stay clickable while it shows.
 */
class PrivateDialog private constructor() {
    private var message = ""
    private var sure = ""
    private var cancle = ""
    private var listener: OnTipItemClickListener? = null

    fun message(message: String): PrivateDialog {
        this.message = message
        return this
    }

    fun sure(sure: String): PrivateDialog {
        this.sure = sure
        return this
    }

    fun cancle(cancle: String): PrivateDialog {
        this.cancle = cancle
        return this
    }

    fun setOnTipItemClickListener(listener: OnTipItemClickListener): PrivateDialog {
        this.listener = listener
        return this
    }

    /**
     * Builds and shows the dialog. An empty message hides the message line; the layout's statement
     * lines stay.
     */
    fun create(context: Context): Dialog {
        val binding = ActivityPrivatesDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // The layout draws its own rounded background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        binding.tvSavaDialogMessage.text = message
        binding.tvSavaDialogMessage.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        if (sure.isNotEmpty()) binding.tvSavaDialogConfirg.text = sure
        if (cancle.isNotEmpty()) binding.tvSavaDialogCancel.text = cancle

        binding.tvSavaDialogCancel.setOnClickListener {
            dialog.dismiss()
            listener?.cancleClick()
        }
        binding.tvSavaDialogConfirg.setOnClickListener {
            dialog.dismiss()
            listener?.sureClick()
        }
        // 《用户服务协议》 and 《隐私政策》 in the "read and agree" line
        binding.tvSavaDialogMessageTwo.setOnClickListener { listener?.userClick() }
        binding.tvSavaDialogMessageFour.setOnClickListener { listener?.termsClick() }

        dialog.show()
        return dialog
    }

    interface OnTipItemClickListener {
        fun cancleClick()

        fun sureClick()

        fun userClick()

        fun termsClick()
    }

    companion object {
        fun getInstace(): PrivateDialog = PrivateDialog()
    }
}
