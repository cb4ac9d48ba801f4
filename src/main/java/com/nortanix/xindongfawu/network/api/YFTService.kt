/*
 * Declares the Retrofit endpoints for login, account, QR code and CRM service data, all returning
 * RxJava Observables. Most wrap their data in YFTResponse<T>, the type YFTObserver consumes by
 * branching on its code. The Common_Crm methods instead return
 * CrmResponse<CrmResponse.Response<T>>, send a JSON body map and differ only in the trailing path
 * number and result type.
 */
package com.nortanix.xindongfawu.network.api

import com.nortanix.base.model.YFTQueryGroupBean
import com.nortanix.xindongfawu.bean.BindTelBean
import com.nortanix.xindongfawu.bean.CrmPageData
import com.nortanix.xindongfawu.bean.CrmResponse
import com.nortanix.xindongfawu.bean.ExpeditedServiceCount
import com.nortanix.xindongfawu.bean.OutlineOrder
import com.nortanix.xindongfawu.bean.ServiceDetails
import com.nortanix.xindongfawu.bean.UserQrcode
import com.nortanix.xindongfawu.bean.WechatLoginBean
import com.nortanix.xindongfawu.bean.YFTResponse
import com.nortanix.xindongfawu.bean.YFTUserInfoBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface YFTService {

    companion object {

        /**
         * Works like ApiService.BASE_URL: server() is applied to this host, and because it is a
         * var, it can be replaced before Retrofit is built.
         */
        var BASE_URL = com.nortanix.xindongfawu.network.server("http://test.company.example:28098/")

    }

    /**
     * Posts the map as the request body and yields a BindTelBean, the same result type
     * oneClickLogin returns.
     */
    @POST("api3/login/bindTel")
    fun bindTel(@Body params: Map<String, String>): Observable<YFTResponse<BindTelBean>>


    /**
     * 一键登录
     */
    @GET("api3/Login/oneClickLogin")
    fun oneClickLogin(@Query("aliToken") aliToken: String): Observable<YFTResponse<BindTelBean>>


    /**
     * 登录
     */
    @POST("api3/auth/redirect_uri")
    fun redirect_uri(@Body params: Map<String, String>): Observable<YFTResponse<WechatLoginBean>>


    /**
     * 请求验证码
     */
    @GET("api3/login/getCode")
    fun getCode(@Query("tel") tel: String): Observable<YFTResponse<Any>>


    /**
     * 找回密码
     */
    @GET("api3/Login/resetpass")
    fun resetpass(@Query("tel") tel: String, @Query("code") code: String, @Query("password") password: String): Observable<YFTResponse<Any>>


    /********************************************我的界面  */

    /**
     * 我的详细信息
     */
    @POST("api3/home/myInfo")
    fun myInfo(): Observable<YFTResponse<YFTUserInfoBean>>

    /********************************************问题反馈   */
    /**
     * 添加反馈
     *
     * @param type
     * @param content
     */
    @GET("api3/Feedback/add")
    fun addFeedback(@Query("type") type: String, @Query("content") content: String): Observable<YFTResponse<Any>>

    /********************************************用户相关 安全中心  */

    /**
     * 修改密码
     *
     * @param params
     */

    @POST("api3/User/updatePass")
    fun updatePass(@Body params: Map<String, String>): Observable<YFTResponse<Any>>

    /**
     * 删除用户
     *
     * @param LOGINEDUSER
     */
    @GET("api3/user/delete")
    fun delete(@Query("LOGINEDUSER") LOGINEDUSER: String): Observable<YFTResponse<Any>>


    /********************************************退出  */
    /**
     * 退出
     *
     * @param LOGINEDUSER
     */
    @GET("api3/Login/loginOut")
    fun loginOut(@Query("LOGINEDUSER") LOGINEDUSER: String): Observable<YFTResponse<Any>>


    /********************************************扫一扫 二维码  */


    /**
     * 二维码
     */
    @POST("api3/Qrcode/getQrcode")
    fun getQrcode(@Query("type") type: String = "3"): Observable<YFTResponse<UserQrcode>>




    /**
     * 二维码授权登录
     */
    @GET("api3/auth/auth")
    fun auth(): Observable<YFTResponse<Any>>


    /**
     * 群聊内的用户列表
     */
    @POST("api3/user/userGroupChat")
    fun userGroupChat(): Observable<YFTResponse<YFTQueryGroupBean>>


    /**
     * This is a POST whose parameters travel in the query string rather than a body. type is sent
     * as "1" whenever a Kotlin caller omits it, and getQrcode does the same with "3".
     */
    @POST("api3/user/userAddDel")
    fun userAddDel(@Query("user_id") id: String, @Query("type") type: String = "1"): Observable<YFTResponse<Any>>



    /*************以下是关键时刻*****/
    /**
     * 加急服务次数
     *查询关键时刻信息
     */
    @Headers("Content-Type: application/json")
    @POST("api3/Common_Crm/getServiceData/13")
    fun CheckExpeditedServiceCountByCustomer(@Body params: Map<String, String>): Observable<CrmResponse<CrmResponse.Response<ExpeditedServiceCount>>>


    /**
     * The data type is Any, so the payload reaches the caller untyped; getUrgentService is
     * declared the same way.
     */
    @Headers("Content-Type: application/json")
    @POST("api3/Common_Crm/getServiceData/2")
    fun getServiceUrging(@Body params: Map<String, String>): Observable<CrmResponse<CrmResponse.Response<Any>>>


    /**
     * Same JSON header and map body as the other getServiceData calls, but the data is parsed into
     * ServiceDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("api3/Common_Crm/getServiceData/5")
    fun getServiceDetails(@Body params: Map<String, String>): Observable<CrmResponse<CrmResponse.Response<ServiceDetails>>>

    //9.我的电子大纲列表
    @Headers("Content-Type: application/json")
    @POST("api3/Common_Crm/getServiceData/9")
    fun getServiceInfoList(@Body params: Map<String, String>): Observable<CrmResponse<CrmResponse.Response<CrmPageData<OutlineOrder>>>>

    //3.关键时刻加急弹层
    @Headers("Content-Type: application/json")
    @POST("api3/Common_Crm/getServiceData/3")
    fun getUrgentService(@Body params: Map<String, String>): Observable<CrmResponse<CrmResponse.Response<Any>>>


}
