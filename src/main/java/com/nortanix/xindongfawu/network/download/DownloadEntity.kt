/*
 * Holds one download update: the target path, a status code, the percent progress and the error
 * text.
 */
package com.nortanix.xindongfawu.network.download

class DownloadEntity(
    val path: String,
    val status: Int,// 0失败 1进行中 2成功
    val progress: Int =0,
    val error: String = ""
)
