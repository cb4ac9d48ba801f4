/*
 * Shows the user service agreement as a bundled HTML asset in a DWebView, with JavaScript and file
 * access enabled. initView must assign webView before initData, which dereferences it with !!.
 * onDestroy blanks the page, clears its history, detaches the view from its parent and destroys
 * it. readAssetsTxt reads a ".txt" asset as a UTF-8 string.
 */
package com.nortanix.xindongfawu.activity

import android.view.ViewGroup
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.ext.DWebView
import com.nortanix.xindongfawu.base.ActivityBase
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

class ProtocolActivity : ActivityBase() {
    private var webView: DWebView? = null
    override fun layoutID(): Int {
        return R.layout.ac_protol_term
    }

    override fun initView() {
        rxTitle?.setTitle("用户服务协议")
        webView = findViewById(R.id.wv_protol)
    }

    override fun initData() {
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.allowFileAccess = true
        webView!!.loadUrl("file:///android_asset/yonghufuwu.html")

    }

    //读取本地中的txt
    fun readAssetsTxt(fileName: String): String {
        try {
            //Return an AssetManager instance for your applicationʼs package
            val `is`: InputStream = assets.open("$fileName.txt")
            val size: Int = `is`.available()
            // Read the entire asset into a local byte buffer.
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            // Convert the buffer into a string.
            return String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // On any IOException, this fixed message is returned in place of the file text.
        return "读取错误，请检查文件名"
    }


    override fun onDestroy() {
        if (webView != null) {
            webView!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView!!.clearHistory()
            val parent = webView!!.parent
            (parent as ViewGroup).removeView(webView)
            webView!!.destroy()
            // Nulling the field makes a second onDestroy call skip the cleanup.
            webView = null
        }
        super.onDestroy()
    }

}
