package com.nortanix.xindongfawu.bean

/**
 * models defaults to null; totalCount and totalPages must always be given.
 */
data class CrmPageData<T>(
    var models: List<T>? = null,//数据
    var totalCount: Int,//数据总数
    var totalPages: Int//页数
)
