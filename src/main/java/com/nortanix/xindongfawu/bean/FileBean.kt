/*
 * Describes one file record, including its URLs, path, name, suffix, size, type and owner ids;
 * every field is nullable with no default, and the class is Serializable.
 */
package com.nortanix.xindongfawu.bean

import java.io.Serializable

data class FileBean(
    val createTime: String?,
    val drive: Int?,
    val fileUrl: String?,
    val id: String?,
    val isDelete: Int?,
    val originalName: String?,
    val path: String?,
    val recordId: String?,
    val size: Int?,
    val source: Int?,
    val suffix: String?,
    val type: Int?,
    val duration: Int?,
    val url: String?,
    val userId: String?
):Serializable
