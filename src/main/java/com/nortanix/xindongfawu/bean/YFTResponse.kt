/*
 * Serializable envelope of nullable code and msg around data; out T lets YFTResponse<Sub> pass as
 * YFTResponse<Super>.
 */
package com.nortanix.xindongfawu.bean

import java.io.Serializable

data class YFTResponse<out T>(val code:Int?, val msg:String?,
                          val data: T
) : Serializable
