/*
 * Immutable holder of two non-null strings: an access token and its expiry time.
 */
package com.nortanix.xindongfawu.bean

data class AccessTokenBean(
    val Expire_Time: String,
    val XAccessToken: String
)
