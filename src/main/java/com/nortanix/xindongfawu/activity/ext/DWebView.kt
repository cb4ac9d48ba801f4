package com.nortanix.xindongfawu.activity.ext

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of the protocol pages (layout ac_protol_term); the screens configure it themselves.
 */
class DWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
