/*
 * Holds one page of service order results: page counters wrap a list of order records, and each
 * record carries two lists of attached file entries. These classes hold values only; every
 * property is nullable, so readers must handle null at each level, lists included.
 */
package com.nortanix.xindongfawu.bean

/**
 * Several properties are typed Any?, so their contents have no fixed Kotlin type and need a
 * runtime check or cast before use.
 */
data class ServiceOrderBean(
    val countId: Any?,
    val current: Int?,
    val maxLimit: Any?,
    val optimizeCountSql: Boolean?,
    val orders: List<Any>?,
    val pages: Int?,
    val records: List<Record>?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?
) {
    /**
     * As a data class, two records with equal properties compare equal and share a hash code.
     */
    data class Record(
        val agentServiceId: String?,
        val auditForm: Int?,
        val auditTag: String?,
        val completeTime: Any?,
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
        val ydOriginalContractFilesList: List<YdOriginalContractFiles>?,
        val ydOtherFilesList: List<YdOtherFiles>?
    ) {
        /**
         * Same properties as YdOtherFiles but a separate type, so one cannot be passed where the
         * other is expected.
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
         * Equality compares all thirteen constructor properties.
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
}
