/*
 * Holds one user's profile as an immutable data class, with four nested data classes that group
 * related values. Every property is nullable and has no default, so each constructor call must
 * pass all of them, nulls included, and readers must handle null for each one.
 */
package com.nortanix.xindongfawu.bean

/**
 * description: 用户信息
 */

data class YFTUserInfoBean (
    val appServiceData: AppServiceData?,
    val credits: String?,
    val crm_id: Int?,
    val crm_status: Int?,
    val current_agency_id: Int?,
    val current_agency_name: String?,
    val has_bind_status: Int?,
    val haspw: Int?,
    val headimg: String?,
    val email: String?,
    val phone: String?,
    val id: Int?,
    val identity: Int?,
    val im_identity: Int?,
    val is_director: Int?,
    val is_manager: Int?,
    val is_tvb_admin: Int?,
    val is_withdraw: Int?,
    val myinviter: String?,
    val myinviterTel: String?,
    val myqrcode: String?,
    val mysharers: String?,
    val name: String?,
    val qrcodes: Any?,
    val re_user_name: String?,
    val rebate_percent: Int?,
    val referrer_unqid: String?,
    val renew_state: Int?,
    val salaryNum: String?,
    val share_log_state: Int?,
    val share_register_unqid: String?,
    val share_user_name: String?,
    val star_level: Int?,
    val subUserList: String?,
    val subUserParentData: Any?,
    val subUserState: Int?,
    val superiorUserArr: SuperiorUserArr?,
    val superior_headimg: String?,
    val crm_customer_id: String?,
    val crm_contact_id: String?,
    val tel:String?,
    val unqid: String?,
    val userRole:  UserRole?,
    val userinfo: Userinfo?,
    val vip: Int?,
    val vip_from_crm: Int?
        ){
    /**
     * Type of appServiceData. Its start and end times are plain strings, so they must be parsed
     * before any date comparison.
     */
    data class AppServiceData(
        val app_service_end_time: String?,
        val app_service_id: Int?,
        val app_service_name: String?,
        val app_service_start_time: String?,
        val company: String?,
        val im_route_state: Int?,
        val user_major: Int?
    )

    /**
     * Type of superiorUserArr. agency_id is Any?, unlike the outer Int? current_agency_id, so its
     * type must be checked before use.
     */
    data class SuperiorUserArr(
        val agency_id: Any?,
        val crmState: Int?
    )

    /**
     * Type of userRole. roleId and roleName are separate nullable values, so either one may be
     * present without the other.
     */
    data class UserRole(
        val material_role_status: Int?,
        val roleId: Int?,
        val roleName: String?
    )

    /**
     * Type of userinfo, with three nullable Int? values.
     */
    data class Userinfo(
        val accountState: Int?,
        val my_order_service_state: Int?,
        val sub_applyCount: Int?
    )

}
