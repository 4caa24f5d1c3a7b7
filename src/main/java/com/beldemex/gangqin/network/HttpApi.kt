package com.beldemex.gangqin.network

import com.beldemex.gangqin.bean.dj.ActivateBean
import com.beldemex.gangqin.bean.dj.InstallBean
import com.beldemex.gangqin.bean.dj.KINGCommonConfigBean
import com.beldemex.gangqin.bean.dj.KINGHelpQuestionBean
import com.beldemex.gangqin.bean.dj.LTTokenBean
import com.beldemex.gangqin.bean.dj.OpenMemberBean
import com.beldemex.gangqin.bean.dj.ResponseBase
import com.beldemex.gangqin.bean.dj.StartRet
import com.beldemex.gangqin.bean.dj.UserInfoWXBean
import com.beldemex.gangqin.bean.dj.UserStatus
import com.beldemex.gangqin.bean.dj.WhiteListBean

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 接口地址 Kotlin
 */
interface HttpApi {

    /**
     * 获取启动页参数
     */
    @GET("/dj-tools-api/app/config")
    fun getConfigInit(
        @Query("pkgName") pkgName: String,
        @Query("version") version: String,
        @Query("channel") channel: String
    ): Observable<ResponseBase<StartRet>>

    /**
     * 获取启动页参数
     */
    @GET("/dj-tools-api/app/v2/config")
    fun getAppConfig(@QueryMap params: Map<String, String>): Observable<ResponseBase<StartRet>>

    /**
     * 获取登录状态
     */
    @GET("/dj-tools-api/vip/login/status")
    fun getLoginStatus(@QueryMap params: Map<String, String>): Observable<ResponseBase<UserStatus>>


    /**
     * 获取通用配置
     */
    @GET("/dj-tools-api/vip/commonConfig")
    fun getCommonConfig(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<KINGCommonConfigBean>>>


    /**
     * 获取常见问题列表
     */
    @GET("/dj-tools-api/vip/issuesList")
    fun issuesList(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<KINGHelpQuestionBean>>>

    /**
     *   查询签名
     */
    @POST("/dj-tools-api/sign")
    fun getSign(@Body requestBody: RequestBody): Observable<ResponseBase<String>>

    /**
     *  签名回调
     */
    @POST("/dj-tools-api/sign/callback")
    fun signBack(@Body requestBody: RequestBody): Observable<ResponseBase<Any>>


    /**
     *  日志上传接口
     */
    @POST("/dj-tools-api/apiResponseLog/report")
    fun apiResponseLogReport(@Body requestBody: RequestBody): Observable<ResponseBase<Any>>


    /**
     * 用户信息
     */
    @GET("/dj-tools-api/vip/userInfo")
    fun getUserInfo(@QueryMap params: Map<String, String>): Observable<ResponseBase<UserInfoWXBean>>

    /**
     *退出登录
     */
    @POST("/dj-tools-api/vip/wx/login/out")
    fun outLogin(@Body params: RequestBody): Observable<ResponseBase<UserInfoWXBean>>

    /**
     * 添加用户数据
     */
    @POST("/dj-tools-api/vip/addUserInfo")
    fun addUserInfo(@Body params: RequestBody): Observable<ResponseBase<UserInfoWXBean>>


    /**
     *vip接口获取百度获取token
     */
    @GET("/dj-tools-api/baiduApi/getToken")
    fun getToken(@QueryMap params: MutableMap<String, String>): Observable<ResponseBase<LTTokenBean>>

    /**
     * 获取商品列表
     */
    @GET("/dj-tools-api/vipShop/vipShopList")
    fun getVipShopList(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<OpenMemberBean>>>


    /**
     * create order
     */
    @POST("/dj-tools-api/order/v2/pay")
    fun vipOrderCreate(@Body requestBody: RequestBody): Observable<ResponseBase<String>>


    /**
     * 售后接口
     */
    @POST("/dj-tools-api/vip/afterSalesForm")
    fun afterSalesForm(@Body requestBody: RequestBody): Observable<ResponseBase<OpenMemberBean>>


    /**
     * 扩展 /  获取设备信息接口
     */
    @POST("/dj-tools-api/app/v2/deviceInfoExtend")
    fun deviceInfoExtend(@Body requestBody: RequestBody): Observable<ResponseBase<OpenMemberBean>>

    /**
     * 上报用户行为
     */
    @POST("/dj-tools-api/app/v2/report")
    fun reportingBehavior(@Body requestBody: RequestBody): Observable<ResponseBase<InstallBean>>


    /**
     * 安装接口
     */
    @POST("/dj-tools-api/app/v2/install")
    fun setInstallHttp(@Body params: RequestBody): Observable<ResponseBase<StartRet>>


    /**
     * 添加白名单
     */
    @POST("/dj-tools-api/app/v2/addWhiteList")
    fun setWhiteList(@Body params: RequestBody): Observable<ResponseBase<WhiteListBean>>

    /**
     * 激活接口
     */
    @GET("/dj-tools-api/app/unusual/action/ip")
    fun setUnusualIp(@QueryMap params: Map<String, String>): Observable<ResponseBase<ActivateBean>>


    //******************短信登录*********//

    /**
     * 获取短信验证码
     */
    @POST("/dj-tools-api/sms/sendMsg")
    fun smsSendMsg(@Body requestBody: RequestBody): Observable<ResponseBase<String>>

    /**
     * 短信登录
     */
    @POST("/dj-tools-api/sms/login")
    fun smsLogin(@Body requestBody: RequestBody): Observable<ResponseBase<String>>


    /**
     * 查询手机号
     */
    @POST("/dj-tools-api/sms/mobileQuery")
    fun mobileQuery(@Body requestBody: RequestBody): Observable<ResponseBase<String>>

    /**
     * 埋点日志上报
     */
    @POST("/dj-tools-api/app/v2/buryingPointLog")
    fun buryingPointLog(@Body requestBody: RequestBody): Observable<ResponseBase<InstallBean>>

}
