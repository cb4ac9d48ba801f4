/*
 * Immutable record where every property is nullable and defaults to null when omitted.
 */
package com.nortanix.xindongfawu.bean

data class UserQrcode(
    val id: String? = null,
    val name: String? = null,
    val tel: String? = null,
    val img_url: String? = null,
    val created: String? = null
)
