package com.nortanix.xindongfawu.bean

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the jeecg backend (ApiService): success flag, message, code and the payload.
 * BaseObserver treats code 200 as success and 410 as an expired login.
 */
data class BaseResponse<out T>(
    @SerializedName("success") val isSuccess: Boolean,
    val message: String?,
    val code: Int,
    val result: T?
)
