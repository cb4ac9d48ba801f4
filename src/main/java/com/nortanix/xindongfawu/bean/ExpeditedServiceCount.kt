/*
 * Pairs a service count with a maximum count, both nullable and defaulting to zero.
 */
package com.nortanix.xindongfawu.bean

data class ExpeditedServiceCount(
    val serviceCount:Int?=0,
    val maxCount:Int?=0,
)
