/*
 * Immutable holder of five nullable fields: two strings, two booleans and one Int.
 */
package com.nortanix.xindongfawu.bean

data class BindTelBean(
    val LOGINEDUSER: String?,
    val token: String?,
    val commodo_e: Boolean?,
    val irure_2: Int?,
    val laborefd0: Boolean?
)
