/*
 * Immutable result holding a token, two flags and an optional nested WxinfoBean, with every
 * property nullable, so callers must check each before use.
 */
package com.nortanix.xindongfawu.bean

data class WechatLoginBean(
    val token: String?,
    val nouser: Boolean?,
    val is_new_user: Int?,
    val wxinfo: WxinfoBean?
) {
    /**
     * Profile record whose twelve properties are all nullable Strings.
     */
    data class WxinfoBean(
        val openid: String?,
        val nickname: String?,
        val sex: String?,
        val language: String?,
        val city: String?,
        val province: String?,
        val country: String?,
        val headimgurl: String?,
        val unionid: String?,
        val isLoginCode: String?,
        val froms: String?,
        val from_flag: String?
    )
}
