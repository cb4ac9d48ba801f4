/*
 * Maps download URLs to local file names, paths under a "yft" folder, extensions and icon
 * drawables, and turns picked Uris into file paths. Download calls work out the target path
 * through getUrlToPath, delete any old copy, then hand the URL and path to DownloadManage.
 * getDownloadFilePath works out the same path to find a finished file. Uri lookup tries a
 * MediaStore query first and falls back to copying the content stream into the external cache dir.
 * The object keeps no state between calls.
 */
package com.nortanix.xindongfawu.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.tamsiree.rxkit.RxFileTool
import com.nortanix.base.AppObject
import com.nortanix.xindongfawu.network.download.DownloadEntity
import com.nortanix.xindongfawu.network.download.DownloadManage
import com.nortanix.yifatong.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

object FileObject {

    /**
     * 获取文件名称
     */
    fun getFileName(url: String): String {

        val list = url.split(File.separator)
        return if (list.size > 1) {
            // Only the text before the first dot is kept, so "a/b/report.v2.pdf" gives "report".
            list[list.size - 1].split(".")[0]
        } else {
            // With no separator the whole input comes back unchanged, extension included.
            url
        }

    }

    /**
     * 获取全部文件名称
     */
    fun getFileNameAll(url: String): String {

        val list = url.split(File.separator)
        return if (list.size > 1) {
            list[list.size - 1]
        } else {
            url
        }

    }


    /**
     * 根据地址获取本地文件路径（SD卡）
     */
    fun getUrlToPathSD(url: String): String {

        val fName = getFileNameAll(url)

        // The folder is created on every call, so callers get a path whose parent exists.
        val path = "${Environment.getExternalStorageDirectory().path}${File.separator}yft"
        RxFileTool.createOrExistsDir(path)

        return "${path}${File.separator}${fName}"

    }


    /**
     * 根据地址获取本地文件路径（App）
     */
    fun getUrlToPathApp(url: String): String {

        val fName = getFileNameAll(url)

        // Same layout as the SD variant, but rooted in the app's private files directory.
        val path = "${AppObject.app?.filesDir?.absolutePath}${File.separator}yft"
        RxFileTool.createOrExistsDir(path)

        return "${path}${File.separator}${fName}"

    }

    /**
     * 根据地址获取本地文件路径
     */
    fun getUrlToPath(url: String): String {

        //保存到SD卡
        return getUrlToPathSD(url)
    }

    /**
     * 根据地址获取保存的文件后缀
     */
    fun getFileEnd(url: String): String {

        val list = url.split(".")
        return if (list.size > 1) {
            // Takes the text after the last dot, so "x/y.tar.gz" gives "gz"; input with no dot
            // comes back whole.
            list[list.size - 1]
        } else {
            url
        }

    }

    /**
     * 下载文件
     */
    fun downloadFile(url: String, fetchCallback: FetchCallback<DownloadEntity>) {

        // The download target is derived from the URL's last path segment, matching what
        // getDownloadFilePath later checks.
        val file = File(getUrlToPath(url))
        //原来存在先删除
        if (file.exists()) {
            file.delete()
        }
        DownloadManage().downloadFile(url, getUrlToPath(url), fetchCallback)

    }


    /**
     * 下载文件
     */
    fun downloadFile(url: String, name: String, fetchCallback: FetchCallback<DownloadEntity>) {

        var path = getUrlToPath(url)
        if (name.isNotEmpty()) {
            // A non-empty name replaces the URL only for choosing the local file; only its last
            // segment is kept, and the URL is still what gets downloaded.
            path = getUrlToPath(name)
        }

        val file = File(path)
        //原来存在先删除
        if (file.exists()) {
            file.delete()
        }
        DownloadManage().downloadFile(url, path, fetchCallback)

    }


    /**
     * 获取本地文件 如果没有下载就返回空
     */
    fun getDownloadFilePath(url: String): String? {

        // Existence is the only check, so a partly written file also counts as downloaded.
        val path = getUrlToPath(url)
        val file = File(path)
        if (file.exists()) {
            return path
        }

        return null

    }

    /**
     * 根据文件后缀获取图标
     */
    fun getFileType(url: String): Int {

        val list = url.split(".")
        if (list.size > 1) {

            // The extension is lowercased, so "Report.XLSX" matches "xlsx".
            val end = list[list.size - 1].lowercase(Locale.getDefault())

            // Each group's extensions are appended to this one list before its check, so later
            // checks also match earlier groups. Earlier groups have already returned by then, so
            // each extension still reaches its own icon.
            val types: MutableList<String> = java.util.ArrayList()

            //图片
            types.add("png")
            types.add("jpg")
            types.add("jpeg")
            types.add("bmp")
            types.add("gif")
            if (types.contains(end)) {
                return R.drawable.icon_48_file
            }

            //文本类型
            types.add("txt")
            if (types.contains(end)) {
                return R.drawable.icon_48_file
            }


            //Excel类型
            types.add("xls")
            types.add("xlsx")
            if (types.contains(end)) {
                return R.drawable.icon_48_excel
            }


            //Word类型
            types.add("doc")
            types.add("docx")
            if (types.contains(end)) {
                return com.nortanix.xindongfawu.R.drawable.icon_48_word
            }

            //PDF类型
            types.add("pdf")
            if (types.contains(end)) {
                return R.drawable.icon_48_pdf
            }

            //压缩包类型
            types.add("rar")
            types.add("zip")
            if (types.contains(end)) {
                return R.drawable.icon_48_zip
            }

        }

        // Unknown extensions and names without a dot get the generic file icon.
        return R.drawable.icon_48_file

    }

    fun getFileFromUri(context: Context, uri: Uri): String? {
        // Only content-scheme Uris are queried; any other scheme has its path component used
        // directly as a file path.
        return if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            getFilePathFromContentUri(context, uri)
        } else File(uri.path).absolutePath
    }

    fun getFilePathFromContentUri(context: Context, uri: Uri): String? {
        var filePath: String? = null
        val cursor: Cursor? = context.contentResolver.query(
            uri,
            arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME),
            null,
            null,
            null
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex: Int = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                // If the provider has no DATA column, the stream is copied to a local file named
                // after DISPLAY_NAME.
                filePath = if (columnIndex > -1) {
                    cursor.getString(columnIndex)
                } else {
                    val fileName: String = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    getPathFromInputStreamUri(context, uri, fileName)
                }
            }
            cursor.close()
        }
        // Null when the cursor is null, has no rows, or the stream copy fails.
        return filePath
    }


    private fun getPathFromInputStreamUri(context: Context, uri: Uri, fileName: String): String? {
        var inputStream:InputStream? = null
        var filePath: String? = null
        // Without an authority nothing is opened and null is returned.
        if (uri.authority != null) {
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                val file: File? = createTemporalFileFrom(context, inputStream, fileName)
                filePath = file?.path
            }catch (e: Exception) {
                // Open and copy errors are caught here, so callers see null instead of an
                // exception.
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (ignored: Exception) {
                    // ignored
                }
            }
        }
        return filePath
    }


    @Throws(IOException::class)
    fun createTemporalFileFrom(context: Context, inputStream: InputStream?, fileName: String): File? {
        var targetFile: File? = null
        if (inputStream != null) {
            var read: Int
            val buffer = ByteArray(8 * 1024)
            // Only the last path segment is kept, so "../x/a.pdf" becomes "a.pdf" and the copy
            // stays inside the cache directory.
            val name = File(fileName).name
            if (name.isEmpty() || name == "." || name == "..") {
                throw IOException("Invalid file name: $fileName")
            }
            // Files with the same display name share one cache path, and a newer copy replaces an
            // older one.
            targetFile = File(context.externalCacheDir, name)
            if (targetFile.exists()) {
                targetFile.delete()
            }
            val outputStream: OutputStream = FileOutputStream(targetFile)
            try {
                // Copies in 8 KiB chunks until read returns -1 at end of stream.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            } finally {
                try {
                    // The output stream is closed here, but the input stream is left for the
                    // caller to close.
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return targetFile
        }
        // Reached only when the input stream is null, so it returns null.
        return targetFile
    }

}
