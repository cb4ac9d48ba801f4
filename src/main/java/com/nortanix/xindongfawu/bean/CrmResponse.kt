/*
 * Wraps a CRM result with nullable success and authorization flags, all defaulting to null.
 */
package com.nortanix.xindongfawu.bean

import java.io.Serializable

/**
 * CRM统一返回结果格式
 */
data class CrmResponse<T>(
    var isSuccess: Boolean? = null,
    var isAuthorized: Boolean? = null,
    var result: T? = null
) : Serializable{
    /**
     * Separate code, message and data envelope, not declared Serializable.
     */
    data class Response<T>(
        val respCode: String? = null,
        val message: String? = null,
        val data: T? = null
    )
}
