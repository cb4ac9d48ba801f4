/*
 * Tree-shaped entry linked by id and parentId, with children typed as an untyped List<Any>.
 */
package com.nortanix.xindongfawu.bean

data class Children(
    val children: List<Any>,
    val id: Int,
    val navigationTitle: String,
    val parentId: Int,
    val routePath: String
)
