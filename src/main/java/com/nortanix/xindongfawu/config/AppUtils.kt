package com.nortanix.xindongfawu.config

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

object AppUtils {
    /**
     * Screen width in pixels. Without a context the system metrics are used.
     */
    fun getPhoneWidthPixels(context: Context?): Int = metrics(context).widthPixels

    fun dp2px(context: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context))

    private fun metrics(context: Context?): DisplayMetrics =
        (context?.resources ?: Resources.getSystem()).displayMetrics
}
