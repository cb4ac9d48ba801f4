/*
 * Sets up an RxDialog when it is built: it has no title bar, a transparent background and full
 * opacity, and its layout params are set to full height and anchored to the bottom.
 */
package com.nortanix.xindongfawu.dialog

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import com.tamsiree.rxui.view.dialog.RxDialog
import com.nortanix.yifatong.R

class SelectOpenFileDialog(context: Context) : RxDialog(context) {
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Window features must be requested before content is set, which is why this runs from the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.drawable.transparent_bg)

        mContext = context

        layoutParams = window!!.attributes
        layoutParams?.alpha = 1.0f
        window!!.attributes = layoutParams

        if (layoutParams != null) {
            layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.gravity = Gravity.BOTTOM
        }
    }
}
