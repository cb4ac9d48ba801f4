/*
 * Shows a bundled privacy page in a DWebView. initView sets the title and finds the view, and
 * initData enables JavaScript and file access and loads the asset. initData therefore needs
 * webView already set, or its !! throws. onDestroy blanks, clears, detaches and destroys the view
 * before the superclass teardown.
 */
package com.nortanix.xindongfawu.activity

import android.view.ViewGroup
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.ext.DWebView
import com.nortanix.xindongfawu.base.ActivityBase
import java.io.IOException
import java.nio.charset.Charset

class TermActivity : ActivityBase() {
    private var webView: DWebView? = null

    override fun initView() {
        rxTitle?.setTitle("隐私政策")
        webView = findViewById(R.id.wv_protol)
    }

    override fun initData() {

        webView!!.settings.let {
            it.javaScriptEnabled = true
            it.allowFileAccess = true
        }

        webView!!.loadUrl("file:///android_asset/yingsi.html")
    }

    /**
     * Appends ".txt" itself, so "terms" opens "terms.txt". On IOException it returns a fixed error
     * message instead of throwing.
     */
    fun readAssetsTxt(fileName: String): String {
        try { //Return an AssetManager instance for your application's package
            val input = assets.open("$fileName.txt")
            val size = input.available() //Find out the size of the file
            val buffer = ByteArray(size)
            //Read the entire asset into a local byte buffer.
            input.read(buffer)
            input.close()
            return String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return "读取错误，请检查文件名"
    }

    override fun onDestroy() {
        if (webView != null) {
            // An empty page replaces the current document first. The view is then detached from
            // its parent before destroy and set to null, so a repeat call skips this block.
            webView!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView!!.clearHistory()
            val parent = webView!!.parent as ViewGroup
            parent.removeView(webView)
            webView!!.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun layoutID(): Int {
        return R.layout.ac_protol_term
    }
}
