/*
 * Base for file-viewing screens: initView reads the file's url, path, title, type and name from
 * the launch intent and turns the title bar's right icon into a menu. The menu is a bottom sheet
 * that either sends the path to SelectGroupActivity, hands the file to another app through
 * openOther, or just closes. Subclasses can read the extras as fields once initView has run.
 */
package com.nortanix.xindongfawu.base

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.tamsiree.rxui.view.dialog.RxDialog
import com.nortanix.xindongfawu.activity.SelectGroupActivity
import com.nortanix.xindongfawu.utils.FileObject
import com.nortanix.yifatong.R
import java.io.File

abstract class FileBaseActivity : ActivityBase() {

    lateinit var path: String
    lateinit var type: String
    lateinit var url: String
    lateinit var name: String
    override fun initView() {
        // Missing extras become empty strings, so every lateinit field here is set once this
        // method returns.
        url = intent.getStringExtra("url") ?: ""
        path = intent.getStringExtra("path") ?: ""
        val title: String  = intent.getStringExtra("title") ?: FileObject.getFileName(path)
        type = intent.getStringExtra("type") ?: ""
        name = intent.getStringExtra("name") ?: ""
        // A non-empty name wins over the title; the title falls back to
        // FileObject.getFileName(path) when no title extra is given.
        if (name.isEmpty()) {
            rxTitle?.setTitle(title)

        } else {
            rxTitle?.setTitle(name)
        }

        rxTitle?.setRightIconVisibility(true)
         rxTitle?.setRightIcon(R.drawable.ic_more_point)
        // Runs after ActivityBase has wired the right side from rightTitle, so this listener
        // replaces any set there.
        rxTitle?.setRightOnClickListener {
            showOpenFileDialog()
        }
    }

    //显示选择操作博框。
    fun showOpenFileDialog() {
        val dialog = RxDialog(mContext, 1f, Gravity.BOTTOM)
        val view = LayoutInflater.from(mContext).inflate(com.nortanix.xindongfawu.R.layout.dialog_open_file, null)
        dialog.setContentView(view)
        view.findViewById<View>(com.nortanix.xindongfawu.R.id.tv_group).setOnClickListener {
            val intent=Intent(this,  SelectGroupActivity::class.java)
            intent.putExtra("type", "file")
            intent.putExtra("path", path)
            startActivity(intent)
            dialog.dismiss()
        }
        view.findViewById<View>(com.nortanix.xindongfawu.R.id.open_other).setOnClickListener {
            openOther()
            dialog.dismiss()
        }

        view.findViewById<View>(com.nortanix.xindongfawu.R.id.tv_close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setFullScreenWidth()
        dialog.show()
    }


    fun openOther() {
        try {
            //文件扩展名
            val file = File(path)
            // The MIME type comes from the extension alone; for example, a path ending in .pdf
            // gives application/pdf, while an unknown or missing extension gives null.
            val extensionType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension)
            intent = Intent(Intent.ACTION_VIEW)
            val uri:Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N a plain file URI in an intent is refused, so a content URI is
                // built instead. The authority must match a provider declared in the manifest, and
                // a file outside its configured paths throws, which the catch below only logs.
                uri = FileProvider.getUriForFile(this, "com.nortanix.yifatong.provider", file)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                uri = Uri.fromFile(file)
            }

            intent.setDataAndType(uri, extensionType)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                      Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                      Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(Intent.createChooser(intent, "打开方式"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
