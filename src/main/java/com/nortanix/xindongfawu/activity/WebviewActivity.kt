package com.nortanix.xindongfawu.activity

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase

/**
 * Shows the page of the "url" extra (a bundled asset or a web page) under the "title" extra.
 */
class WebviewActivity : ActivityBase() {
    private var webView: WebView? = null

    override fun layoutID(): Int {
        return R.layout.activity_webview
    }

    override fun centerTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun initView() {
        webView = findViewById(R.id.webview)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.allowFileAccess = true
        // Links open inside this screen rather than in an outside browser.
        webView?.webViewClient = WebViewClient()
    }

    override fun initData() {
        webView?.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onDestroy() {
        webView?.let {
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
