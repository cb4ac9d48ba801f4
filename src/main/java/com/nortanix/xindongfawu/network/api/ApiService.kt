/*
 * Declares the Retrofit endpoints for the chat backend, all under the jeecg-boot path prefix.
 * Every method except download returns an RxJava Observable of BaseResponse<T>, whose T is the
 * type the converter deserializes the data into. Requests use three shapes: query parameters, a
 * String map sent as the request body, or, for the Multipart methods, a query map plus one file
 * part. download instead returns a plain Call<ResponseBody> and takes a full URL through @Url, so
 * it skips the base URL and must be executed or enqueued by the caller.
 */
package com.nortanix.xindongfawu.network.api

import com.google.gson.internal.LinkedTreeMap
import com.nortanix.base.model.QueryGroupBean
import com.nortanix.xindongfawu.bean.AddGroupBean
import com.nortanix.xindongfawu.bean.BaseResponse
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean
import com.nortanix.xindongfawu.bean.ChatSettingUserBean
import com.nortanix.xindongfawu.bean.ChatSettingZhixunBean
import com.nortanix.xindongfawu.bean.MultipartInitiateBean
import com.nortanix.xindongfawu.bean.ResponseTalkHistoryBean
import com.nortanix.xindongfawu.bean.SelectUserBean
import com.nortanix.xindongfawu.bean.ServiceOrderBean
import com.nortanix.xindongfawu.bean.ServiceOrderDetailBean
import com.nortanix.xindongfawu.bean.TalkRecordsAcks

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * Holding the base URL in the companion object lets code read or replace it as
     * ApiService.BASE_URL without an instance of the interface.
     */
    companion object {

        /**
         * The value is whatever server() returns for the given host string. Because it is a var,
         * it can be reassigned at runtime. A Retrofit instance already built from it keeps the
         * base URL it was built with, so a change only affects instances created afterwards.
         */
        var BASE_URL = com.nortanix.xindongfawu.network.server("https://api.company.example")

    }

    /**
     * 获得登陆Token
     */
    @Headers("Content-Type: application/json")
    @POST("jeecg-boot/sys/getAccessToken")
    fun getAccessToken(@Body params: Map<String, String>): Observable<BaseResponse<LinkedTreeMap<String, String>>>


    /**
     * 给用户发消息
     */
    @POST("jeecg-boot/api/kfclient/talk/text")
    fun talkText(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     *  转发文件
     */
    @POST("jeecg-boot/api/kfclient/talk/forwardFile")
    fun forwardFile(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 根据用户id获取分组列表
     */
    @GET("jeecg-boot/api/kfclient/group/groupByUserId")
    fun queryGroup(@Query("userId") userId: String): Observable<BaseResponse<List<QueryGroupBean>>>


    /**
     * 消息列表
     */
    @GET("jeecg-boot/api/kfclient/talk/records")
    fun talkRecords(@Query("isAgentMes") isAgentMes: String = "0"): Observable<BaseResponse<List<QueryGroupBean>>>

    /**
     * user/bindClientId 绑定推送id
     */
    @GET("jeecg-boot/api/kfclient/user/bindClientId")
    fun bindClientId(@Query("clientId") clientId: String,
                     @Query("platform") platform: String,
                     @Query("userId") userId: String): Observable<BaseResponse<Any>>

    /**
     * cleanClientId 取消绑定推送id
     */
    @GET("jeecg-boot/api/kfclient/user/cleanClientId")
    fun cleanClientId(@Query("userId") userId: String, @Query("platform") platform: String = "android"): Observable<BaseResponse<Any>>

    /**
     * readAck 消息已读
     */
    @GET("jeecg-boot/api/kfclient/talk/readAck")
    fun readAck(@Query("userId") userId: String,
                @Query("groupId") groupId: String,
                @Query("recordIds") recordIds: String): Observable<BaseResponse<Any>>

    /**
     * 获取平台信息
     */
    @GET("jeecg-boot/api/kfclient/info/platfromInfo")
    fun platfromInfo(@Query("isAgentMes") isAgentMes: String = "0"): Observable<BaseResponse<List<QueryGroupBean>>>

    /**
     * 获取未读紧急提醒消息
     */
    @GET("jeecg-boot/api/kfclient/group/queryDetail")
    fun queryDetail(@Query("customerId") customerId: String): Observable<BaseResponse<List<QueryGroupBean>>>

    /**
     * 判断是否有 神策智询 权限，返回其id
     */
    @GET("jeecg-boot/kefu/ydAccess/getAgent")
    fun getAgent(@Query("skillsId") skillsId: String, @Query("pageSize") pageSize: Int = 100): Observable<BaseResponse<ChatSettingZhixunBean>>

    /**
     * 加入专家问答
     */
    @POST("jeecg-boot/kefu/ydAgentService/iseValuate")
    fun ydAgentServiceIseValuate(@Body params: Map<String, String>): Observable<BaseResponse<List<QueryGroupBean>>>

    /**
     * 专家问答是否加入
     */
    @GET("jeecg-boot/kefu/ydAgentService/add")
    fun ydAgentServiceAdd(@Query("customerId") customerId: String): Observable<BaseResponse<List<QueryGroupBean>>>

    /**
     * 专业顾问 为 置顶会话
     */
    @POST("jeecg-boot/api/kfclient/group/topping")
    fun topping(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 专业顾问 为 消息免扰
     */
    @POST("jeecg-boot/api/kfclient/group/isDisturb")
    fun isDisturb(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 专业顾问 是否趋动里-单聊使用
     */
    @POST("jeecg-boot/api/kfclient/group/isInSala")
    fun isInSala(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 知询群聊 发送消息 已读
     */
    @GET("jeecg-boot/api/kfclient/talk/unread/clear")
    fun unreadClear(@Query("receiver_id") receiver_id: String, @Query("user_id") user_id: String, @Query("talk_type") talk_type: String = "2"): Observable<BaseResponse<Any>>

    /**
     * 关键时刻-服务列表
     */
    @GET("jeecg-boot/api/kfclient/serviceOrder/list")
    fun serviceOrder(@Query("pageNo") pageNo: Int, @Query("orderName") orderName: String,
                     @Query("userId") userId: String,
                     @Query("serviceProgress") serviceProgress: Int?,
                     @Query("groupId") agentServiceId: String,
                     @Query("column") column: String = "createTime",
                     @Query("order") order: String = "order",
                     @Query("pageSize") pageSize: String = "10"): Observable<BaseResponse<ServiceOrderBean>>

    /**
     * 知询群聊 所有用户列表
     */
    @GET("jeecg-boot/api/kfclient/group/customerUserList")
    fun customerUserList(@Query("customerId") customerId: String, @Query("groupId") groupId: String): Observable<BaseResponse<List<SelectUserBean>>>

    /**
     * 知询群聊 群成员列表
     */
    @GET("jeecg-boot/api/kfclient/group/groupMemberList")
    fun groupMemberUserList(@Query("groupId") groupId: String): Observable<BaseResponse<List<SelectUserBean>>>

    /**
     * 知询群聊 删除群成员
     */
    @GET("jeecg-boot/api/kfclient/group/deleteGroupMember")
    fun deleteGroupMember(@Query("ids") id: String, @Query("groupId")  groupId: String): Observable<BaseResponse<Any>>

    /**
     * 两个历史记录的内容
     */
    @GET("jeecg-boot/api/kfclient/talk/history")
    fun talkHistory(@Query("recordId") recordId: String,
                    @Query("receiverId") receiverId: String,
                    @Query("talkType") talkType: String,//(uid私聊、群标识群聊)
                    @Query("skillId") skillId: String,
                    @Query("pageNo") pageNo: Int,
                    @Query("pageSize") pageSize: Int = 100): Observable<BaseResponse<ResponseTalkHistoryBean>>

    /**
     * 获取通知
     */
    @GET("jeecg-boot/api/kfclient/agentService/queryById")
    fun agentServiceQueryById(@Query("customerId") customerId: String): Observable<BaseResponse<List<QueryGroupBean>>>

    /**
     *
     *查询群公告
     */
    @GET("jeecg-boot/api/group/notice/list")
    fun noticeList(@Query("customerId") customerId: String): Observable<BaseResponse<List<QueryGroupBean>>>

    /**
     * 查询置顶公告
     *   tops
     */
    @GET("jeecg-boot/kefu/ydArticle/queryDetailById")
    fun queryDetailById(@Query("isAgentMes") isAgentMes: String = "0"): Observable<BaseResponse<List<QueryGroupBean>>>


    /**
     * 删除所有会话
     */
    @DELETE("jeecg-boot/api/kfclient/group/deleteGroupMemberAll")
    fun deleteGroupMemberAll(@Query("userId") id: String): Observable<BaseResponse<Any>>

    /**
     * 审批入群 通过
     */
    @GET("jeecg-boot/api/kfclient/group/passGroupMemberVerify")
    fun passGroupMemberVerify(@Query("id") id: String): Observable<BaseResponse<Any>>

    /**
     * 审批入群 拒绝
     */
    @GET("jeecg-boot/api/kfclient/group/refuseGroupMemberVerify")
    fun refuseGroupMemberVerify(@Query("id") id: String): Observable<BaseResponse<Any>>
    /**
     * 查看群聊用户列表信息(详情）
     */
    @GET("jeecg-boot/kefu/ydGroupMember/list")
    fun ydGroupMemberList(@Query("groupId") groupId: String,@Query("pageSize") pageSize: Int = 100): Observable<BaseResponse<ChatSettingUserBean>>

    /**
     * 查看群聊详情
     */
    @GET("jeecg-boot/api/kfclient/group/queryDetail")
    fun ydGroupQueryDetail(@Query("groupId") groupId: String, @Query("userId") userId: String): Observable<BaseResponse<ChatGroupDetailBean>>

    /**
     * 邀请入群
     * jeecg-boot/api/kfclient/group/groupMemberAdd
     */
    @POST("jeecg-boot/api/kfclient/group/groupMemberAdd")
    fun ydGroupMember(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     *通知审批列表
     */
    @GET("jeecg-boot/api/kfclient/group/groupMemberVerifyList")
    fun groupMemberVerifyList(@Query("groupId") groupId: String): Observable<BaseResponse<List<AddGroupBean>>>

    /**
     *群审批
     */
    @POST("jeecg-boot/api/kfclient/group/groupMemberAddVerify")
    fun groupMemberAddVerify(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     *群内详情
     */
    @GET("jeecg-boot/api/kfclient/group/groupMemberList")
    fun groupMemberList(@Query("groupId") groupId: String): Observable<BaseResponse<ChatGroupDetailBean>>


    /**
     * 查看群消息已读回执列表
     */
    @GET("jeecg-boot/api/kfclient/talk/getTalkRecordsAcksByRecordId")
    fun getTalkRecordsAcksByRecordId(@Query("recordId") recordId: String): Observable<BaseResponse<List<TalkRecordsAcks>>>

    /**
     * 一键撤回
     * talk/revoke
     */
    @GET("jeecg-boot/api/kfclient/talk/revoke")
    fun talkRevoke(@Query("recordId") recordId: String, @Query("record_id") record_id: String): Observable<BaseResponse<Any>>

    /**
     * 发送邮件
     *  serviceOrder/sendMail
     */
    @POST("jeecg-boot/api/kfclient/serviceOrder/sendMail")
    fun sendMail(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 关键时刻-服务详情
     */

    @GET("jeecg-boot/api/kfclient/serviceOrder/queryById")
    fun serviceOrderDetail(@Query("id") id: String): Observable<BaseResponse<ServiceOrderDetailBean>>

    /**
     * 多媒体初始化请求
     */
    @POST("jeecg-boot/api/kfclient/upload/initiateMultipart")
    fun multipartInitiate(@Body params: Map<String, String>): Observable<BaseResponse<MultipartInitiateBean>>

    /**
     * 文件 文件上传
     */
    @POST("jeecg-boot/api/kfclient/talk/multipartFile")
    fun talkFile(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     *file 文件上传
     */
    @Multipart
    @POST("jeecg-boot/api/kfclient/talk/file")
    fun talkFile(@QueryMap params: MutableMap<String, String>, @Part file: MultipartBody.Part): Observable<BaseResponse<Any>>

    //image 发消息-图片
    @Multipart
    @POST("jeecg-boot/api/kfclient/talk/image")
    fun talkImage(@QueryMap params: MutableMap<String, String>, @Part file: MultipartBody.Part): Observable<BaseResponse<Any>>

    //下载文件
    @GET
    fun  download(@Url fileUrl:String): Call<ResponseBody>
    /**
     * 多媒体文件上传
     */
    @Multipart
    @POST("jeecg-boot/api/kfclient/upload/multipart")
    fun talkMultipart(@QueryMap params: MutableMap<String, String>, @Part file: MultipartBody.Part): Observable<BaseResponse<Any>>


    /**
     * 获取系统表情
     */
    @GET("jeecg-boot/api/v1/emoticon/system/list")
    fun systemList(@Query("customerId") customerId: String): Observable<BaseResponse<List<QueryGroupBean>>>
}
