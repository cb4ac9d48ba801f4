/*
 * Holds a file attachment's fields, built directly or from a FileBean.
 */
package com.nortanix.xindongfawu.model

import com.nortanix.xindongfawu.bean.FileBean

class FileAttachmentJSON (
    var path: String?,
    // 名称
    var name: String?,
    // 文件大小
    var size: Int?,
    // md5
    var md5: String,
    var url: String,
    // 后缀
    var ext: String,
    var sen: String,
    var force_upload: String,
    // 过期时间
    var expire: String,
){
    /**
     * Null url and suffix become empty strings, and md5, sen, force_upload and expire start empty.
     */
    constructor(file: FileBean): this(file.path, file.originalName, file.size, "", file.url?:"", file.suffix?:"","", "", "")
}
