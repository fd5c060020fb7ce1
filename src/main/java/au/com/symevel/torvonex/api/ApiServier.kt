/*
 * Declares the app's REST endpoints as Retrofit methods, covering addresses, orders, packages,
 * tickets, payment, sign-in, adverts and common config. Each method's annotations give the HTTP
 * verb and path, with @Path values put into the URL, @Query values added as parameters, and @Body
 * objects or maps serialized by the Retrofit converter. Relative paths resolve against the
 * Retrofit base URL, while the few that begin with "/" replace the base URL's whole path. Replies
 * are parsed into BaseResponse with a typed payload, BaseListResponse for paged lists, or
 * BaseHttpResponse when only the outcome matters.
 */
package au.com.symevel.torvonex.api

import android.graphics.Bitmap

import au.com.symevel.torvonex.airlineticket.bean.AirTicketBean
import au.com.symevel.torvonex.airlineticket.bean.AirTicketDetailBean
import au.com.symevel.torvonex.airlineticket.bean.AirTicketRoundTripBean
import au.com.symevel.torvonex.airlineticket.bean.AirTicketRoundTripDetailBean
import au.com.symevel.torvonex.contronller.network.responsebody.CountrtListBody
import au.com.symevel.torvonex.contronller.network.responsebody.CouponBean
import au.com.symevel.torvonex.contronller.network.responsebody.InvitationDataBean
import au.com.symevel.torvonex.contronller.network.responsebody.OrderAllListBody
import au.com.symevel.torvonex.contronller.network.responsebody.PhoneBean
import au.com.symevel.torvonex.model.AddressListResponse
import au.com.symevel.torvonex.model.AdvertList
import au.com.symevel.torvonex.model.CommonResponse
import au.com.symevel.torvonex.model.CommonVersion
import au.com.symevel.torvonex.model.ConfigInfo
import au.com.symevel.torvonex.model.ConfirmPaymentNewResponse
import au.com.symevel.torvonex.model.CustomerServiceList
import au.com.symevel.torvonex.model.DynamicConfig
import au.com.symevel.torvonex.model.EmailRegister
import au.com.symevel.torvonex.model.EmailRegisterLogin
import au.com.symevel.torvonex.model.HandworkPaymentPay
import au.com.symevel.torvonex.model.HomeCenter
import au.com.symevel.torvonex.model.HomePageLevel
import au.com.symevel.torvonex.model.KeFuListResponse
import au.com.symevel.torvonex.model.LoginRequest
import au.com.symevel.torvonex.model.LoginResponse
import au.com.symevel.torvonex.model.LoginWX
import au.com.symevel.torvonex.model.LogisticsBean
import au.com.symevel.torvonex.model.LogisticsInfo
import au.com.symevel.torvonex.model.Mall
import au.com.symevel.torvonex.model.OrderNoResponse
import au.com.symevel.torvonex.model.PackageList
import au.com.symevel.torvonex.model.PackingList
import au.com.symevel.torvonex.model.PkgInfoBean
import au.com.symevel.torvonex.model.QiNiuResponse
import au.com.symevel.torvonex.model.StoreHouseAddressList
import au.com.symevel.torvonex.model.TicketInfo
import au.com.symevel.torvonex.model.TicketList
import au.com.symevel.torvonex.model.UserBlance
import au.com.symevel.torvonex.model.Version
import au.com.symevel.torvonex.model.WeChatResponse

import com.torvonex.app.basebean.BaseHttpResponse
import com.torvonex.app.basebean.BaseListResponse
import com.torvonex.app.basebean.BaseResponse
import com.jess.arms.bean.LoginTokenBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method returns an Observable that sends its request on subscription, once per subscription.
 * These return types need an RxJava 2 call adapter on the Retrofit instance.
 * Without @JvmSuppressWildcards Kotlin writes Map<String, Any> parameters as Map<String, ?>, which
 * Retrofit refuses.
 */
@JvmSuppressWildcards
interface ApiServier {
    /**
     * The parameter is named type, but its value is sent as the countryId query parameter.
     */
    @GET("user/take/address/list")
    fun addressList(@Query("countryId") type: String): Observable<BaseResponse<List<AddressListResponse>>>

    /**
     * Retrofit puts the id into the {id} segment and URL-encodes it.
     */
    @DELETE("user/take/address/{id}/delete")
    fun deleteAddress(@Path("id")id: String): Observable<BaseHttpResponse>

    /**
     * kfId goes into the path, and the map is sent as the request body.
     */
    @POST("user/kefu/{kfId}/add-reply")
    fun addReply(@Path("kfId") kfId: String, @Body map: Map<String, Any>): Observable<BaseHttpResponse>

    /**
     * Three methods in this interface post to payment/pay, each parsing a different payload type,
     * so the caller must pick the one that matches the payment its map requests.
     */
    @POST("payment/pay")
    fun wechatPaymentPay(@Body map: Map<String, String>): Observable<BaseResponse<WeChatResponse>>

    /**
     * Same endpoint as wechatPaymentPay, but the payload is read as a list of HandworkPaymentPay.
     */
    @POST("payment/pay")
    fun handworkPaymentPay(@Body map: Map<String, String>): Observable<BaseResponse<List<HandworkPaymentPay>>>

    /**
     * Unlike most body maps here, values may be null.
     */
    @POST("order/preview-order")
    fun orderPreview(@Body map: Map<String, Any?>): Observable<BaseResponse<ConfirmPaymentNewResponse>>

    /**
     * orderDetail and orderNoDetail send the same request and parse the same type, so callers may
     * use either one.
     */
    @GET("order/{orderNo}/detail")
    fun orderDetail(@Path("orderNo") orderNo: String): Observable<BaseResponse<ConfirmPaymentNewResponse>>

    @GET("order/{orderNo}/detail")
    fun orderNoDetail(@Path("orderNo") orderno: String): Observable<BaseResponse<ConfirmPaymentNewResponse>>

    /**
     * With the default null, Retrofit leaves the id parameter out, so a call with no argument
     * sends no id.
     */
    @GET("common/country/child")
    fun countryChild(@Query("id") countryId: String? = null): Observable<BaseResponse<List<CountrtListBody.DataBean>>>

    //    订单列表
    @GET("order/list")
    fun orderList(@Query("orderStatus") orderStatus: Int,
                  @Query("pageNum") pageNum: Int): Observable<BaseListResponse<OrderAllListBody>>

    /**
     * orderAddArrive and orderAddTransfer take the same kind of body and both return an
     * OrderNoResponse, but they post to different paths.
     */
    @POST("order/add-arrive")
    fun orderAddArrive(@Body map: Map<String, Any>):Observable<BaseResponse<OrderNoResponse>>

    /**
     * Returns the same OrderNoResponse type as orderAddArrive.
     */
    @POST("order/add-transfer")
    fun orderAddTransfer(@Body map: Map<String, Any>): Observable<BaseResponse<OrderNoResponse>>

    /**
     * status fills the path and defaults to 10. isDomestic has no default, so every call must pass
     * it, though a null value drops that parameter. A null mailNo or queryDate is also left out.
     */
    @GET("package/{status}/list")
    fun getPageStatusList(@Path("status") status: Int = 10,
                          @Query("pageNum") pageNum: Int,
                          @Query("mailNo")mailNo:String?=null,
                          @Query("queryDate") queryDate: String? = null,
                          @Query("isDomestic")isDomestic:Int?,
                          @Query("pageSize") pageSize:Int=10
    ): Observable<BaseListResponse<PackageList>>


    /**
     * The parameter named status fills {whId}; both it and pageNum default to 1.
     */
    @GET("package/{whId}/list-transit")
    fun getPageTransitList(@Path("whId") status: Int=1,
                      @Query("pageNum") pageNum: Int=1 ): Observable<BaseListResponse<PackingList>>

    /**
     * The id is sent as a path segment, and the reply payload is a PkgInfoBean.
     */
    @GET("package/{packageId}/detail")
    fun packageDetail(@Path("packageId") packageId: String): Observable<BaseResponse<PkgInfoBean>>

    /**
     * Sent as PUT with the map as the body, and only the outcome is returned.
     */
    @PUT("package/set-address")
    fun packageSetAddress(@Body map: Map<String, Any>): Observable<BaseHttpResponse>

    /**
     * pageNum and pageSize default to 1 and 10; passing null for either drops that parameter from
     * the request. The four route and date strings are always sent.
     */
    @GET("air-ticket/one-way/list")
    fun getAirTicket(@Query("startCountryId") startCountryId: String,
                     @Query("endCountryId") endCountryId: String,
                     @Query("startTime") startTime: String,
                     @Query("endTime") endTime: String,
                     @Query("pageNum") pageNum: Int? = 1,
                     @Query("pageSize") pageSize: Int? = 10,
    ): Observable<BaseResponse<AirTicketBean>>

    /**
     * 自助下单一程票详情
     */
    @GET("air-ticket/one-way/{id}/detail")
    fun getAirTicketDetail(@Path("id") id: String): Observable<BaseResponse<AirTicketDetailBean>>

    /**
     * 自助下单往返票列表
     */
    @GET("air-ticket/back-forth/list")
    fun getAirTicketRoundTrip(@Query("startCountryId") startCountryId: String,
                              @Query("endCountryId") endCountryId: String,
                              @Query("startTime") startTime: String,
                              @Query("endTime") endTime: String,
                              @Query("pageNum") pageNum: Int? = 1,
                              @Query("pageSize") pageSize: Int? = 10,
    ): Observable<BaseResponse<AirTicketRoundTripBean>>

    /**
     * 自助下单往返票详情
     */
    @GET("/new-hbuy/app/air-ticket/back-forth/{id}/detail")
    fun getAirTicketRoundTripDetail(@Path("id") id: String): Observable<BaseResponse<AirTicketRoundTripDetailBean>>


    /**
     * 获取启动配置信息
     */
    @GET("common/start/config")
    fun getConfigInfo(): Observable<BaseResponse<ConfigInfo>>

    /**
     * 查询公司物流信息接口
     */
    @GET("common/logistics/list?type=4")
    fun getLogisticsList(): Observable<BaseResponse<List<LogisticsBean>>>

    //    common/version?type=1
    @GET("common/version?type=1")
    fun commonVersion(): Observable<BaseResponse<CommonVersion>>

    //    user/home-center
    @GET("user/home-center")
    fun homeCenter(): Observable<BaseResponse<HomeCenter>>

    /**
     * Same {type} segment as commonResources, but this endpoint returns a list of CommonResponse
     * instead of a single one.
     */
    @GET("common/{type}/resources-list")
    fun commonResourcesList(@Path("type") type: Int): Observable<BaseResponse<List<CommonResponse>>>

    /**
     * Neither argument has a default, so callers pass both; a null one is omitted from the query
     * string.
     */
    @GET("ticket/list")
    fun ticketList(
        @Query("status") status: Int?,
        @Query("pageNum") pageNum: Int?
    ): Observable<BaseListResponse<TicketList>>

    /**
     * The map is posted as the request body.
     */
    @POST("common/feedback/add")
    fun feedbackAdd(@Body map: Map<String, Any>): Observable<BaseHttpResponse>

    //    user/coupons/list
    @GET("user/coupons/list")
    fun counponsList(
        @Query("type") couponType: Int, @Query("realMoney") realMoney: String,
        @Query("orderType") orderType: Int?
    ): Observable<BaseResponse<List<CouponBean>>>

    //    user/coupon/{code}
    @PUT("user/coupon/{code}")
    fun couponCode()

    //    kefu/list
    @GET("user/kefu/list")
    fun kefuList(@Query("kfType") type: Int?): Observable<BaseResponse<List<KeFuListResponse>>>

    //    logistics/list
    @GET("common/logistics/list")
    fun logisticsList(): Observable<BaseResponse<List<LogisticsBean>>>

    /**
     * Returns a single CommonResponse for the type, where commonResourcesList returns a list.
     */
    @GET("common/{type}/resources")
    fun commonResources(@Path("type") type: Int): Observable<BaseResponse<CommonResponse>>

    /**
     * packageId fills the path, and the map is the PUT body.
     */
    @PUT("package/{packageId}/set-worth-value")
    fun packageSetWorthValue(
        @Path("packageId") packageId: String,
        @Body map: Map<String, Any>,
    ): Observable<BaseHttpResponse>

    /**
     * Called with no argument, this sends type=1.
     */
    @GET("advert/list")
    fun advertList(@Query("type") type: Int = 1): Observable<BaseResponse<List<AdvertList>>>

    //    list/dynamic-config
    @GET("common/list/dynamic-config")
    fun dynamicConfig(): Observable<BaseResponse<List<DynamicConfig>>>

    //    common/list/ship-dynamic
    @GET("common/list/ship-dynamic")
    fun shipDynamic(): Observable<BaseResponse<List<DynamicConfig>>>

    /**
     * The map is the request body, and only success or failure comes back.
     */
    @POST("package/add")
    fun packageAdd(@Body map: Map<String, Any>): Observable<BaseHttpResponse>

    /**
     *commodity/mall/default-address
     */
    @GET("commodity/mall/default-address")
    fun mallDefaultAddress(): Observable<BaseResponse<AddressListResponse>>

    /**
     * The parameter is named ticketNo, but it fills an order path, not a ticket path.
     */
    @PUT("order/{ticketNo}/cancel")
    fun orderCancel(@Path("ticketNo") ticketNo: String): Observable<BaseHttpResponse>

    /**
     * The address id goes in the path, and the edited fields go in the body.
     */
    @PUT("user/take/address/{id}/edit")
    fun editAddress(
        @Path("id") id: String,
        @Body map: Map<String, Any>
    ): Observable<BaseHttpResponse>

    /**
     * The reply is read as the same AddressListResponse type that addressList returns in a list.
     */
    @GET("user/take/address/{addressId}/detail")
    fun addressIdDetail(@Path("addressId") id: String): Observable<BaseResponse<AddressListResponse>>

    //   user/information/complete
    @POST("user/information/complete")
    fun inforMationComplete(@Body map: Map<String, Any>): Observable<BaseHttpResponse>

    //    ticket/add/php-ticket
    @POST("ticket/add/php-ticket")
    fun ticketAdd(@Body map: Map<String, Any>): Observable<BaseResponse<String>>

    /**
     * This cancels a ticket, whereas orderCancel uses the order path.
     */
    @PUT("ticket/{ticketNo}/cancel")
    fun ticketCancel(@Path("ticketNo") ticketNo: String): Observable<BaseHttpResponse>

    /**
     * ticketConfirm and ticketKfEdit both send PUT requests with a map body and return only the
     * outcome.
     */
    @PUT("ticket/confirm")
    fun ticketConfirm(@Body map: Map<String, Any>): Observable<BaseHttpResponse>

    /**
     * Takes the same kind of PUT map body as ticketConfirm, but at a different path.
     */
    @PUT("ticket/kf/edit")
    fun ticketKfEdit(@Body map: Map<String, Any>): Observable<BaseHttpResponse>

    /**
     * ticketId fills the path, and the map body is posted to it.
     */
    @POST("ticket/{ticketId}/add-comment")
    fun ticketAddComment(
        @Path("ticketId") ticketId: String,
        @Body map: Map<String, Any>
    ): Observable<BaseHttpResponse>

    /**
     * Returns TicketInfo for the ticket number given in the path.
     */
    @GET("ticket/{ticketNo}/detail")
    fun ticketDetail(@Path("ticketNo") ticketNo: String): Observable<BaseResponse<TicketInfo>>

    /**
     * All three ids are non-null strings, so all three query parameters are sent on every call.
     */
    @GET("ticket/last-kf")
    fun ticketLastKf(
        @Query("shKfId") locationSh: String,
        @Query("szKfId") locationSZ: String,
        @Query("cdKfId") locationCD: String
    ): Observable<BaseResponse<CustomerServiceList>>

    /**
     * The payload is a plain String, not a parsed object.
     */
    @POST("sign/register")
    fun phoneRegister(@Body map: Map<String, Any>): Observable<BaseResponse<String>>

    /**
     * Returns a LoginResponse, the same payload type as the sign-in calls.
     */
    @POST("sign/common/commit")
    fun commonCommit(@Body map: Map<String, Any>): Observable<BaseResponse<LoginResponse>>

    /**
     * Takes a String-to-String map posted as the body.
     */
    @POST("sign/sendCodeV2")
    fun signSendCode(@Body map: Map<String, String>): Observable<BaseHttpResponse>

    /**
     * Uses the same body shape as signSendCode, but at a different path.
     */
    @POST("sign/send/email-code")
    fun sendEmailCode(@Body map: Map<String, String>): Observable<BaseHttpResponse>

    /**
     * The account value is put into the path and URL-encoded, so it needs no escaping by the
     * caller.
     */
    @POST("sign/freeze/{account}")
    fun accountFreeze(@Path("account")account:String):Observable<BaseHttpResponse>

    /**
     * Same path shape as accountFreeze, with unfreeze in place of freeze.
     */
    @POST("sign/unfreeze/{account}")
    fun accountThaw(@Path("account")account:String):Observable<BaseHttpResponse>

    /**
     * The LoginRequest object is serialized as the body; signLoginWx takes the same type at a
     * different path.
     */
    @POST("sign/login")
    fun signLogin(@Body loginRequest: LoginRequest): Observable<BaseResponse<LoginResponse>>

    /**
     * Uses the same body type as signLogin.
     */
    @POST("sign/login/wx")
    fun signLoginWx(@Body loginRequest: LoginRequest): Observable<BaseResponse<LoginResponse>>

    /**
     * signCommonLogin and signCommonLogin1 post to the same path, one with a free-form map and one
     * with a LoginWX object.
     */
    @POST("sign/common-login")
    fun signCommonLogin(@Body loginRequest: Map<String, Any>): Observable<BaseResponse<LoginResponse>>

    /**
     * Same endpoint as signCommonLogin, but with a typed LoginWX body.
     */
    @POST("sign/common-login")
    fun signCommonLogin1(@Body loginRequest: LoginWX): Observable<BaseResponse<LoginResponse>>

    /**
     * The reply is parsed as PhoneBean.DataBean.
     */
    @POST("sign/findpwdstep1")
    fun findpwdstepOne(@Body map: Map<String, String>): Observable<BaseResponse<PhoneBean.DataBean>>

    /**
     * The body is a String-to-String map, and only the outcome is returned.
     */
    @POST("sign/findwdstep2")
    fun signFindWdstep(@Body map: Map<String, String>): Observable<BaseHttpResponse>

    @PUT("user/sign")
    fun userSign(): Observable<BaseResponse<String>>

    //    common/imageToken
    @GET("common/imageToken")
    fun commonImageToken(): Observable<BaseResponse<QiNiuResponse>>


    //    user/balance-log/list
    @GET("user/balance-log/list")
    fun balanceLogList(
        @Query("pageNum") pageNum: Int? = 1,
        @Query("userId") userId: String? = LoginTokenBean.instance.userId,
        @Query("pageSize") pageSize: Int = 20
    ): Observable<BaseListResponse<UserBlance>>


    /**
     * 邀请记录
     */
    @GET("invite/record/list")
    fun recordList(@Query("pageNum") number: Int = 1,@Query("pageSize") pageSize:Int=10): Observable<BaseListResponse<InvitationDataBean>>


    /**
     * Posts the new address fields as the map body.
     */
    @POST("user/take/address/add")
    fun addAddress(@Body map: Map<String, Any>): Observable<BaseHttpResponse>

    /**
     * The leading "/" makes this path replace the base URL's path, not extend it.
     */
    @POST("/new-hbuy/app/sign/retrieve/pwd/send-codeV2")
    fun emailRegister(@Body map: Map<String, String>): Observable<BaseResponse<EmailRegister>>

    /**
     * Also an absolute path, resolved the same way as emailRegister.
     */
    @POST("/new-hbuy/app/sign/emailsign")
    fun emailRegisterSubmit(@Body map: Map<String, String>): Observable<BaseResponse<EmailRegisterLogin>>

    //    user/setting/warehouse-agreement
    @PUT("user/setting/warehouse-agreement")
    fun warehouseAgreement(): Observable<BaseHttpResponse>
    //    user/take/address/takeself-list
    @GET("user/take/address/takeself-list")
    fun takeselfList(): Observable<BaseListResponse<AddressListResponse>>

    //    common/war/house/list
    @GET("common/war/house/list")
    fun warHouseList(): Observable<BaseResponse<List<StoreHouseAddressList>>>


    /**
     * 修改用户信息接口
     */

    @PUT("user/update/user-info")
    fun updateUserInfo(@Body map: Map<String, String>): Observable<BaseHttpResponse>

    /**
     * The path is fixed and takes no arguments.
     */
    @GET("common/update/version/1/0")
    fun getCheckVersion(): Observable<BaseResponse<Version>>


    /* *票相关 */
    @GET("ticket/check/package/arrive-payment")
    fun getArrivePayment(@Query("pkgIds") pkgIds: String): Observable<BaseResponse<MutableList<String>>>


    /* *广告相关 */
    @PUT("advert/{id}/add-play-num")
    fun advertAddPayNum(@Path("id") id: String): Observable<BaseHttpResponse>

    /**
     * With the default null, the userId parameter is left out of the request.
     */
    @POST("advert/{advertId}/record/add")
    fun advertRecordAdd(@Path("advertId") advertId: String, @Query("userId") userId: String? = null): Observable<BaseHttpResponse>

    //	获取验证码图片
    @GET("/new-hbuy/app/sign/captcha")
    fun getCaptchaImage(@Query("phone") ccPhone: String): Observable<BaseResponse<Bitmap>>

    /*
    	自助下单物流公司配置接口
     */
    @GET("common/{id}/detail")
    fun getLogisticsInfo(@Path("id") id: Int): Observable<BaseResponse<LogisticsInfo>>

    /** 官方商城 */
    @GET("/new-hbuy/app/common/ticket/commodity/config")
    fun getCommodityConfig(): Observable<BaseResponse<Mall>>


    // 支付
    @POST("payment/pay")
    fun aliyunPaymentPay(@Body map: Map<String, String>): Observable<BaseResponse<String>>

    //二级代发
    @GET("package/two-level-send")
    fun commonTwoLevelSen():Observable<BaseResponse<List<HomePageLevel>>>

    /**
     * Sends type=1 unless the caller passes another value.
     */
    @GET("common/home/page-level")
    fun commonHomePage(@Query("type")type:Int=1):Observable<BaseResponse<List<HomePageLevel>>>


    //  地址设置默认地址
    @PUT("user/take/address/{id}/default")
    fun addressDefault(@Path("id")addressId:String):Observable<BaseHttpResponse>


}
