/*
 * Generic page of records with paging counters; `more` sits outside the constructor, so data-class
 * equality and copy ignore it.
 */
package com.nortanix.xindongfawu.bean

/**
 * 分页请求封装
 */
data class ListModel<T>(
    var records: List<T>? = null,
    val pages: Int = 1,
    val pageRowNum: Int = 10,
    val totalPageNum: Int = 0,
    val total: Int = 0,
    val current: Int = 0,
    val size: Int = 0,
    val totalRowNum: Int = 0
) {
    var more = true
}
