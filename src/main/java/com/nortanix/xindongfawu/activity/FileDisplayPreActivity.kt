/*
 * Shows a downloadable file before opening it. If a local copy is found by name or URL, its path
 * goes straight to FileDisplayActivity; otherwise the screen shows the file's name, a type icon
 * and a download button. Tapping the button starts FileObject.downloadFile, and its callback
 * drives the button label and a spinning icon until the finished path is passed to the viewer. The
 * two companion openFile helpers make the same local-copy check to choose between the viewer and
 * this screen, passing the URL and an optional name as extras.
 */
package com.nortanix.xindongfawu.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.network.download.DownloadEntity
import com.nortanix.xindongfawu.utils.FileObject

class FileDisplayPreActivity : ActivityBase() {
    /**
     * Both start empty, so a missing extra becomes "" and the isNotEmpty checks below fall back to
     * the URL.
     */
    private var url = ""
    private var name = ""
    override fun centerTitle(): String {
        return "文件"
    }

    override fun initData() {
    }

    override fun initView() {
        url = intent.getStringExtra("url") ?: ""
        name = intent.getStringExtra("name") ?: ""
        // A non-empty name overrides the URL lookup, so a file opened with a name is only found
        // locally under that name.
        var path = FileObject.getDownloadFilePath(url)
        if (name.isNotEmpty()){
            path = FileObject.getDownloadFilePath(name)
        }
        // Already downloaded: open the local file directly
        path?.let {
            val intent = Intent(this, FileDisplayActivity::class.java)
            intent.putExtra("path", path)
            startActivity(intent)
            finish()
        }
        // finish() does not end initView, so the label, icon and click listener below are still
        // set before this screen closes.
        if (name.isNotEmpty()){
            findViewById<TextView>(R.id.file_name).text = name
            findViewById<ImageView>(R.id.iv_fileType).setImageResource(FileObject.getFileType(name))
        }else{
            // Without a name, both the label and the icon are derived from the URL.
            findViewById<TextView>(R.id.file_name).text = FileObject.getFileName(url)
            findViewById<ImageView>(R.id.iv_fileType).setImageResource(FileObject.getFileType(url))
        }
        // The label starts as 下载, which also keeps the spinner hidden through setDownStr.
        setDownStr("下载")
        findViewById<LinearLayout>(R.id.ll_down).setOnClickListener {
            startDownload()
        }
    }
    private fun startDownload(){
        // The download is keyed by both url and name, and all UI updates from the callback run
        // inside runOnUiThread so the label and icon change on the main thread.
        FileObject.downloadFile(url,name,object : FetchCallback<DownloadEntity> {
            override fun onSuccess(param: DownloadEntity?) {
                runOnUiThread {
                    // Status 0 (failed) puts the download button back and says so. Status 1 shows
                    // progress, e.g. 42 gives "下载42%". Status 2 opens the viewer with the returned
                    // path. A null entity leaves the label unchanged.
                    when(param?.status){
                        0 -> { // 下载失败
                            setDownStr("下载")
                            RxToast.showToast("下载失败")
                        }
                        1 -> { // 下载中
                            setDownStr("下载${param.progress}%")
                        }
                        2 -> { // 下载完成
                            setDownStr("查看")
                            val intent = Intent(this@FileDisplayPreActivity, FileDisplayActivity::class.java)
                            intent.putExtra("path", param.path)
                            startActivity(intent)
                            finish()
                        }
                    }
                    // Only progress spins the icon. startAnim returns early while the icon is
                    // visible, so repeated progress updates do not stack animators.
                    if (param?.status == 1) startAnim()
                }
            }
            override fun onFailed(code: Int) {
            }
            override fun onException(exception: Throwable?) {
            }
        })
    }
    /**
     * Only the exact idle labels 下载 and 查看 hide the spinner, so a progress label such as 下载42%
     * leaves it showing. Any new idle label must be added to this comparison.
     */
    fun setDownStr(str:String){
        findViewById<TextView>(R.id.tv_down).text = str
        if (str == "下载" || str == "查看")
            findViewById<ImageView>(R.id.iv_anim).visibility = View.GONE
    }
    /**
     * Visibility serves as the running flag: once setDownStr sets the icon to GONE, the next call
     * starts a fresh endless 1000 ms linear rotation.
     */
    fun startAnim(){
        if (findViewById<ImageView>(R.id.iv_anim).visibility == View.VISIBLE){
            return
        }
        findViewById<ImageView>(R.id.iv_anim).visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_anim), "rotation", 0f, 360f) // 旋转360度
        animator.duration = 1000 // 动画持续时间（毫秒）
        animator.repeatCount = ObjectAnimator.INFINITE // 无限循环
        animator.repeatMode = ObjectAnimator.RESTART // 重复模式为重新开始
        animator.interpolator = LinearInterpolator() // 线性插值器，使动画持续均匀

        // 启动动画
        animator.start()
    }
    override fun layoutID(): Int {
        return R.layout.activity_file_display_pre
    }
    companion object{
        /**
         * Looks up by URL alone. A local copy goes straight to the viewer with its path; otherwise
         * this screen receives only the url extra and shows a name derived from it.
         */
        fun openFile(url:String,context: Context){
            val path = FileObject.getDownloadFilePath(url)
            if (path != null){
                val intent = Intent(context, FileDisplayActivity::class.java)
                intent.putExtra("path", path)
                context.startActivity(intent)
            }else{
                val intent = Intent(context, FileDisplayPreActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
        }
        /**
         * Makes the same choice keyed by name. A cached "a.pdf" opens the viewer with both path
         * and name, while an uncached one opens this screen with url and name so it looks up and
         * labels the file by name.
         */
        fun openFile(url:String,name:String,context: Context){
            val path = FileObject.getDownloadFilePath(name)
            if (path != null){
                val intent = Intent(context, FileDisplayActivity::class.java)
                intent.putExtra("path", path)
                intent.putExtra("name", name)
                context.startActivity(intent)
            }else{
                val intent = Intent(context, FileDisplayPreActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("name", name)
                context.startActivity(intent)
            }
        }
    }
}
