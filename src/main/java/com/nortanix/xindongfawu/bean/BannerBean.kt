package com.nortanix.xindongfawu.bean

/**
 * One home banner; url is the image shown.
 */
data class BannerBean(
    val url: String?
)
