/*
 * Shows a QR card for a cached group or for the current user, and saves that card as a PNG image.
 * initView reads the group id from the intent. With a cached group the code is drawn locally from
 * the id; otherwise the code image and the name come from a server request. The title bar's right
 * icon opens a bottom dialog. Its save option snapshots the ll_logo layout through its drawing
 * cache, writes the picture under external storage, then asks the media scanner to index it. save
 * and saveBitmap2SelfDirectory hold a second save path through MediaStore, split on the Android
 * version.
 */
package com.nortanix.xindongfawu.activity

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tamsiree.rxfeature.tool.RxQRCode
import com.tamsiree.rxkit.view.RxToast
import com.tamsiree.rxui.view.dialog.RxDialog
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.bean.UserQrcode
import com.nortanix.xindongfawu.network.Api
import com.nortanix.xindongfawu.network.RetrofitClient
import com.nortanix.xindongfawu.network.YFTObserver
import com.nortanix.xindongfawu.utils.ImageLoaderUtil

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class CodeActivity : ActivityBase() {

    /**
     * Set at the start of initView from the "id" extra. An absent extra gives the empty string, so
     * the field is initialized before anything below reads it.
     */
    lateinit var groupId:String

    override fun initView() {
        groupId = intent.getStringExtra("id") ?: ""
        // May be null. Every use below goes through safe calls, and null selects the
        // server-fetched code instead of a locally drawn one.
        val group = AppCache.getGroupById(groupId)
        // The avatar loads only when it is non-empty. A null group gives a null avatar, which
        // TextUtils.isEmpty treats as empty, so nothing loads.
        if (!TextUtils.isEmpty(group?.avatar)) {
            Glide.with(this).load(group?.avatar).into(findViewById<ImageView>(R.id.iv_logo))
        }
        // With a null group this sets a null text, leaving the name blank until the server reply
        // sets it in onSuccess.
        findViewById<TextView>(R.id.tv_name).text = group?.groupName

        if (group == null){
            rxTitle?.setTitle("咨询二维码")
            // A non-null reply replaces both the name and the code image. A null reply leaves the
            // card as it is.
            RetrofitClient.execute(Api.mYFTRequest.getQrcode(), object : YFTObserver<UserQrcode>() {
                override fun onSuccess(t: UserQrcode?) {
                    if (t != null) {
                        findViewById<TextView>(R.id.tv_name).text = t.name
                        ImageLoaderUtil.loadNormal(this@CodeActivity,t.img_url,findViewById(R.id.iv_code),R.drawable.icon_60_logo)
                    }
                }
            })
        }else{
            // The QR payload is the raw group id, drawn 600 pixels per side, black on white, with
            // the app logo and a border of 1.
            RxQRCode.builder(groupId)
                .backColor(Color.WHITE)
                .codeColor(Color.BLACK)
                .codeSide(600)
                .codeLogo(resources.getDrawable(R.drawable.icon_60_logo))
                .codeBorder(1)
                .into(findViewById(R.id.iv_code))
        }

        rxTitle?.setRightIcon(R.drawable.icon_24_details)
        rxTitle?.setRightIconVisibility(true)
        // The right icon is the only way into the save dialog.
        rxTitle?.setRightOnClickListener {
            showOpenFileDialog()
        }
    }

    /**
     * 生成随机字符串
     */
    fun makeCheckCode(): String {
        // Five iterations (0..4 inclusive) each append one digit from 0 to 9. The result is a
        // five-digit string that may start with zero; for example, a random 0.734 times 10 is
        // 7.34, which truncates to the digit 7.
        val sb = StringBuffer()
        for (i in 0..4) {
            sb.append((Math.random() * 10).toInt())
        }
        return sb.toString()
    }

    private fun saveCardToPictureDir(){
        // The drawing cache snapshots ll_logo as it is currently laid out, so the card must
        // already have been measured and drawn when saving starts.
        findViewById<RelativeLayout>(R.id.ll_logo).buildDrawingCache()
        val bitmap = findViewById<RelativeLayout>(R.id.ll_logo).drawingCache
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val buf = baos.toByteArray()

        // Files go to a picture folder at the root of shared external storage, not to the app's
        // own directory.
        var filePath = Environment.getExternalStorageDirectory()
            .absolutePath + "/picture"
        val dir = File(filePath)
        if (!dir.isFile) {
            dir.mkdir()
        }
        // Names come from only 100000 values. A repeated name makes FileOutputStream truncate and
        // overwrite the earlier image.
        val file = File(filePath, "${makeCheckCode()}.png")
        try {
            FileOutputStream(file).use { out ->
                out.write(buf, 0, buf.size)
                out.flush()
            }
            // Both this scanFile call and the scan broadcast below ask the system media index to
            // pick up the new file, so galleries can show it.
            MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null,
                null
            )
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri: Uri = Uri.fromFile(file)
            intent.data = uri
            sendBroadcast(intent)
            // The toast is reached only after the write succeeds. Failures are logged and told.
            RxToast.showToast("保存成功")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            RxToast.showToast("保存失败")
        } catch (e: IOException) {
            e.printStackTrace()
            RxToast.showToast("保存失败")
        }
    }

    private fun saveCardToAppPictures(){
        // This is the app-specific pictures directory. It is null when external storage is
        // unavailable, and it is handed to save as the target directory.
        val file = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        findViewById<RelativeLayout>(R.id.ll_logo).buildDrawingCache()
        val bitmap = findViewById<RelativeLayout>(R.id.ll_logo).drawingCache
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)

        // The PNG bytes are wrapped in a stream because save reads its image from an InputStream.
        val ins = ByteArrayInputStream(baos.toByteArray())
        save(baseContext, ins, file)
    }

    /**
     * Saves a PNG stream to the gallery. Below Android 10 the bytes are written as fileName inside
     * file, then a MediaStore row pointing at that path is inserted and a scan broadcast is sent
     * for the returned uri. From Android 10 a row is inserted under Pictures/ and the stream is
     * copied straight into it. In both branches the input stream is read to the end and closed.
     */
    fun save(
        context: Context,
        input: InputStream,
        file: File?,
        fileName: String = "shareQChanger.png"
    ) {
        //1.将图片保存导应用内部文件夹中(我们程序自己的文件夹中)
        //2.获取系统媒体的访问url。使用MediaStore ,将图片存入mediaStore。
        //3.发送通知，通知系统媒体数据库更新。这样，系统相册等程序，会通过扫描mediafile的service发现它需要扫描更新的图片，从而显示在用户的相册中。

        //1.将图片存入应用内部自己的文件夹
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //<29 将图片保存到私有内部文件夹中
            saveBitmap2SelfDirectory(input, file, fileName)
            //然后，用ContentResolver 将图片存入mediaStore。这一步非常重要，是系统添加该图片到媒体库的入口，不然用户的相册中找不到。
            val values = ContentValues()
            // DATA holds the absolute path, built from the directory plus fileName; the default
            // name gives <directory>/shareQChanger.png.
            values.put(MediaStore.Images.Media.DATA, file?.absolutePath + "/" + fileName)
            //.bmp   ->image/bmp
            //.png   ->image/png
            //.jpg   ->image/jpeg
            //.gif   ->image/gif
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // The returned row uri is what the scan broadcast below carries.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            //2.通知系统媒体库更新  通过发送广播通知系统去扫描sd
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = uri
            context.sendBroadcast(mediaScanIntent)
        } else {
            //Q及以上  保存图片  使用 ContentResolver.insert(CONTENT_URI, newImageDetails)
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DESCRIPTION, "This is an qr image")
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // DISPLAY_NAME sets the stored file name from fileName, while TITLE is a fixed label
            // that does not follow fileName.
            values.put(MediaStore.Images.Media.TITLE, "Image.png")
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "Pictures/"
            )
            val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val resolver: ContentResolver = context.contentResolver
            // insert returns null when the row cannot be created. In that case no stream opens and
            // the toast reports failure.
            val insertUri: Uri? = resolver.insert(external, values)
            val inputStreamTmp = BufferedInputStream(input)
            var os: OutputStream? = null
            try {
                if (insertUri != null) {
                    os = resolver.openOutputStream(insertUri)
                }
                if (os != null) {
                    // The loop copies in 4096-byte chunks until read returns -1. A 10000-byte PNG
                    // takes three writes: 4096, 4096 and 1808 bytes.
                    val buf = ByteArray(4096)
                    var len: Int
                    while (inputStreamTmp.read(buf).also { len = it } != -1) {
                        os.write(buf, 0, len)
                    }
                    os.flush()
                }
                // Success only when the bytes went into an opened row.
                RxToast.showToast(if (os != null) "保存成功" else "保存失败")
            } catch (e: IOException) {
                // An IOException during the copy skips the toast, so the user sees no result
                // message.
                e.printStackTrace()
            } finally {
                if (os != null) {
                    os.close()
                }
                inputStreamTmp.close()
                if (insertUri != null) {
                    // After the streams close, the row is updated with the same values, whether or
                    // not the copy succeeded.
                    resolver.update(insertUri, values, null, null)
                }
            }
        }
    }


    /**
     * Copies the stream into fileDirectory/fileName, creating or truncating that file. Open and
     * write errors are printed and not rethrown, so the caller cannot tell whether the file was
     * written.
     */
    private fun saveBitmap2SelfDirectory(
        inputStream: InputStream,
        fileDirectory: File?,
        fileName: String
    ) {
        val file = File(fileDirectory,fileName)
        val inputStreamTmp = BufferedInputStream(inputStream)
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(file)
            val buf = ByteArray(4096)
            var len: Int
            while (inputStreamTmp.read(buf).also { len = it } != -1) {
                os.write(buf, 0, len)
            }
            os.flush()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Both streams are closed whether or not the write threw.
            os?.close()
            inputStreamTmp.close()
        }
    }

    fun showOpenFileDialog() {
        // A full-width dialog anchored to the bottom of the screen, offering the save and close
        // options.
        val dialog = RxDialog(mContext, 1f, Gravity.BOTTOM)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_save, null)
        dialog.setContentView(view)
        view.findViewById<View>(R.id.tv_group).setOnClickListener {
            // The tap saves to the shared picture folder first and dismisses afterwards. The whole
            // save runs on the main thread before the dialog closes.
            saveCardToPictureDir()
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setFullScreenWidth()
        dialog.show()
    }

    /**
     * Empty, because all setup happens in initView.
     */
    override fun initData() {
    }


    /**
     * This is the default title. initView replaces it with 咨询二维码 when no cached group matches the
     * id.
     */
    override fun centerTitle(): String = "群二维码名片"

    override fun layoutID(): Int = R.layout.activity_code
}
