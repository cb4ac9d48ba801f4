/*
 * Turns a download URL into a local file name and path, and downloads the URL to that path. The
 * name helpers split on "." or the path separator and take the last piece. getUrlToPath decides
 * where files go, and both downloadFile and getDownloadFilePath rely on it, so a file is later
 * found at the same place it was saved.
 */
package com.nortanix.base.utils

import android.os.Environment
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.tamsiree.rxkit.RxFileTool
import com.nortanix.base.AppObject
import com.nortanix.xindongfawu.network.download.DownloadEntity
import com.nortanix.xindongfawu.network.download.DownloadManage
import java.io.File

object FileObject2 {
    /**
     * Gives the text after the last dot, so "a/b.pdf" gives "pdf"; with no dot the whole url comes
     * back.
     */
    fun getFileEnd(url: String): String {
        val list = url.split(".")
        if (list.size > 1) {
            return list[list.size - 1]
        }
        return url
    }

    /**
     * Keeps only the part of the last segment before its first dot, so "a/b.tar.gz" gives "b".
     */
    fun getFileName(url: String): String {
        val list = url.split(File.separator)
        if (list.size > 1) {
            return list[list.size - 1].split(".")[0]
        }
        return url
    }

    fun getFileNameAll(url: String): String {
        val list = url.split(File.separator)
        if (list.size > 1) {
            return list[list.size - 1]
        }
        return url
    }


    /**
     * Builds the path <external storage>/yft/<last segment> and creates the yft folder if it does
     * not exist; a null url gives "".
     */
    fun getUrlToPathSD(url: String?):String {
        if (url == null){
            return ""
        }
        val fileName = getFileNameAll(url)
        var path = Environment.getExternalStorageDirectory().path + File.separator + "yft"
        RxFileTool.createOrExistsDir(path)
        path += File.separator + fileName
        return path
    }

    fun getUrlToPathApp(url: String):String {
        val fileName = getFileNameAll(url)
        var path = AppObject.app?.filesDir?.absolutePath + File.separator + "yft"
        RxFileTool.createOrExistsDir(path)
        path += File.separator + fileName
        return path
    }

    /**
     * Downloads and lookups both go through this, so they always use the external storage folder,
     * not getUrlToPathApp.
     */
    fun getUrlToPath(url: String):String {
        return getUrlToPathSD(url)
    }

    fun downloadFile(url: String,fetchCallback: FetchCallback<DownloadEntity>){
        // Deletes any existing file at the target path, so the new download starts from nothing
        // rather than next to an old copy.
        val file = File(getUrlToPath(url))
        if (file.exists()){
            file.delete()
        }
        val downloadManage = DownloadManage()
        downloadManage.downloadFile(url,getUrlToPath(url),fetchCallback)
    }

    /**
     * Gives null when nothing has been saved yet for this url, so callers can tell whether they
     * must call downloadFile first.
     */
    fun getDownloadFilePath(url: String):String? {
        val path = getUrlToPath(url)
        return if (File(path).exists()) {
            path
        }else{
            null
        }
    }
}
