/*
 * Shows a local file given by path. Image extensions are displayed with Glide in an ImageView; any
 * other file goes to the TBS reader view inside documentReaderView. If the reader view could not
 * be created, or preOpen rejects the format, the web view cache is cleared, the other-app button
 * appears and openOther runs right away. The reader is stopped in onDestroy before the base class
 * teardown.
 */
package com.nortanix.xindongfawu.activity

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tamsiree.rxkit.view.RxToast
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.FileBaseActivity
import com.nortanix.xindongfawu.utils.FileObject

import java.io.File

class FileDisplayActivity : FileBaseActivity(), TbsReaderView.ReaderCallback {

    private var tbsView:TbsReaderView? = null
    /**
     * This is the reader's scratch directory at the root of shared external storage. It is passed
     * to openFile under the tempPath key.
     */
    private val tempPath = Environment.getExternalStorageDirectory().toString() + "/tbsTempFilePath"

    override fun initView() {
        super.initView()
        // The served tbssdk refuses TbsReaderView ("Current SDK not support TbsReaderView."): tbsView
        // then stays null and loadPdf falls back to another app.
        tbsView = try { TbsReaderView(this, this) } catch (e: IllegalAccessError) { null }
        val fileEnd = FileObject.getFileEnd(path)

        // Only these lowercase extensions take the image branch. Every other value, including an
        // empty one, goes to the reader.
        when(fileEnd){
            "bmp","gif","jpg" ,"png","jpeg" -> {

                findViewById<FrameLayout>(R.id.documentReaderView).visibility = View.GONE
                findViewById<ImageView>(R.id.iv).visibility = View.VISIBLE
                Glide.with(this).load(File(path)).into(findViewById<ImageView>(R.id.iv))
            }
            else -> {
                findViewById<FrameLayout>(R.id.documentReaderView).visibility = View.VISIBLE
                // With no reader view nothing is added here, and loadPdf then takes its fallback
                // branch.
                tbsView?.let { findViewById<FrameLayout>(R.id.documentReaderView).addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
                loadPdf(path)
            }
        }

        findViewById<TextView>(R.id.tvOtherOpen).setOnClickListener {
            openOther()
        }

    }

    /**
     * Called for every non-image file, not only PDFs.
     */
    private fun loadPdf(pdfFilePath:String){
        val bsTempFile = File(tempPath)

        if (!bsTempFile.exists()) {
            // mkdir creates only the last directory level. A failure is just logged, and opening
            // carries on.
            val mkdir = bsTempFile.mkdir()
            if (!mkdir) {
                Log.d("callback", "onCreate: bsTempFile文件创建失败")
            }
        }

        //将filePath和tempPath传入bundle中
        val bundle = Bundle()
        bundle.putString("filePath", pdfFilePath)
        bundle.putString("tempPath", tempPath)

        //加载文件
        if (tbsView?.preOpen(parseFormat(pdfFilePath), true) ?: false) {
            findViewById<TextView>(R.id.tvOtherOpen).visibility = View.GONE
            tbsView?.openFile(bundle)
        } else {
            QbSdk.clearAllWebViewCache(this, true)
            findViewById<TextView>(R.id.tvOtherOpen).visibility = View.VISIBLE
            RxToast.showToast("插件打不开，请选择其他应用打开")
            openOther()
        }

    }

    private fun parseFormat(fileName: String): String {
        // Returns the text after the last dot, so report.final.docx gives docx. With no dot,
        // lastIndexOf returns -1 and the +1 makes it 0, so the whole name comes back.
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }

    override fun initData() {
    }

    override fun layoutID(): Int = R.layout.activity_file_display

    override fun onDestroy() {
        // Stops the reader before the base class tears down the activity.
        tbsView?.onStop()
        super.onDestroy()
    }

    override fun onCallBackAction(actionType: Int?, arg1: Any?, arg2: Any?) {
        // Reader callbacks are only logged; no action type changes the screen.
        Log.e("onCallBackAction", "onCallBackAction")
    }

}
