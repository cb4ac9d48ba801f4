/*
 * Immutable value classes describe one service order and the file records attached to it, with
 * every property nullable. The outer class holds the order's fields plus three nullable lists of
 * nested file records; the two nested classes carry identical file metadata.
 */
package com.nortanix.xindongfawu.bean

/**
 * All properties are nullable, so readers must null-check each one. realServiceCycle and
 * serviceCycle are typed Any?, so their concrete type must be checked before use. The file lists
 * may be null and may also contain null elements.
 */
data class ServiceOrderDetailBean(
    val agentServiceId: String?,
    val auditForm: Int?,
    val auditTag: String?,
    val completeTime: String?,
    val contactBy: String?,
    val contactPhone: String?,
    val createBy: String?,
    val createTime: String?,
    val customerId: String?,
    val enterBy: String?,
    val groupId: String?,
    val id: String?,
    val majorTag: String?,
    val orderName: String?,
    val packgeType: Int?,
    val realServiceCycle: Any?,
    val remark: String?,
    val serviceAging: Int?,
    val serviceCycle: Any?,
    val servicePersonnel: String?,
    val serviceProgress: Int?,
    val updateBy: String?,
    val updateTime: String?,
    val ydOriginalContractFilesList: List<YdOriginalContractFiles?>?,
    val ydOtherFilesList: List<YdOtherFiles?>?,
    val ydProcessFilesList: List<YdOtherFiles?>?
) {
    /**
     * Has the same fields as YdOtherFiles but is a distinct type, so values of the two never
     * compare equal or substitute for each other.
     */
    data class YdOriginalContractFiles(
        val businessId: String?,
        val businessType: Int?,
        val createTime: String?,
        val drive: Int?,
        val id: String?,
        val isDelete: Int?,
        val originalName: String?,
        val path: String?,
        val size: Int?,
        val suffix: String?,
        val type: Int?,
        val url: String?,
        val userId: String?
    )

    /**
     * Serves as the element type of both ydOtherFilesList and ydProcessFilesList.
     */
    data class YdOtherFiles(
        val businessId: String?,
        val businessType: Int?,
        val createTime: String?,
        val drive: Int?,
        val id: String?,
        val isDelete: Int?,
        val originalName: String?,
        val path: String?,
        val size: Int?,
        val suffix: String?,
        val type: Int?,
        val url: String?,
        val userId: String?
    )
}
