/*
 * Immutable navigation node holding a title, route path, parent id and child entries.
 */
package com.nortanix.xindongfawu.bean

data class NavitoBean(
    val children: List<Children>,
    val id: Int,
    val navigationTitle: String,
    val parentId: Any,
    val routePath: String
)
