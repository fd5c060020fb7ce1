/*
 * Declares the mall's HTTP endpoints for Retrofit to turn into calls, each returning an RxJava
 * Observable of a BaseResponse or BaseListResponse wrapper. Kotlin callers can leave out
 * parameters that have defaults: commodityList() sends pageNum=1 and pageSize=999, and
 * productCateList() uses parentId 0. Retrofit drops a @Query whose value is null, so unset
 * commodityList filters add nothing to the URL. A null @Path value makes Retrofit throw instead.
 * shopCategoryParentId and categoryParentId call the same path but read it into different models.
 * Only the methods marked Domain-Name: MALL send that header.
 */
package au.com.symevel.torvonex.api

import au.com.symevel.torvonex.model.AddressListResponse
import au.com.symevel.torvonex.model.HomePageLevel
import au.com.symevel.torvonex.model.HomeResponse
import au.com.symevel.torvonex.model.OrderNoResponse
import au.com.symevel.torvonex.model.ProduceDetailBean
import au.com.symevel.torvonex.model.RecommendProductList
import au.com.symevel.torvonex.model.ShopAddress
import au.com.symevel.torvonex.model.ShopBean
import au.com.symevel.torvonex.model.ShopCategory

import com.torvonex.app.basebean.BaseListResponse
import com.torvonex.app.basebean.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This annotation stops Kotlin from emitting wildcard generics such as Map<String, ? extends
 * Object> in the JVM signatures. Retrofit rejects parameter and return types that contain
 * wildcards, so every method here depends on it.
 */
@JvmSuppressWildcards
interface ShopApi {

    /**
     * 下单接口
     */
    @POST("order/add-mall")
    fun corderAddMall(
        @Body map: Map<String, Any?>
    ): Observable<BaseResponse<OrderNoResponse>>

    /**
     * 默认地址
     */
    @GET("commodity/mall/default-address")
    fun mallDefaultAddress(): Observable<BaseResponse<AddressListResponse?>>

    /**
     * 获取地址
     */
    @GET("commodity/mall/list-address")
    fun mallListAddress(): Observable<BaseResponse<ShopAddress>>


    /**
     * mall:商品详情
     */
    @GET("commodity/{goodsId}/detail")
    fun goodsIdDetail(
        @Path("goodsId") id: Long?
    ): Observable<BaseResponse<ShopBean>>

    /**
     * mall:商品分类列表
     */
    @GET("commodity/category/{categoryParentId}")
    fun shopCategoryParentId(
        @Path("categoryParentId") id: Long? = 0
    ): Observable<BaseResponse<List<ShopCategory?>?>>

    /**
     * mall:商品列表
     */
    @GET("commodity/list")
    fun commodityList(
        @Query("category") category: Int? = null,
        @Query("categoryId") categoryId: Long? = null,
        @Query("categoryPId") categoryPId: Long? = null,
        @Query("title") title: String? = null,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 999
    ): Observable<BaseListResponse<ShopBean>>

    /** mall:商品分类列表
     */
    @GET("commodity/category/{categoryParentId}")
    fun categoryParentId(
        @Path("categoryParentId") categoryParentId: Long? = 0
    ): Observable<BaseResponse<List<HomePageLevel>>>

    /**
     * 热销商品列表
     */
    @Headers("Domain-Name: MALL")
    @GET("home/recommendProductList")
    fun recommendProductList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int = 10): Observable<BaseResponse<List<RecommendProductList>>>

    /**
     * 品牌馆商品接口
     */
    @Headers("Domain-Name: MALL")
    @GET("brand/recommendList")
    fun recommendList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int = 10): Observable<BaseResponse<List<RecommendProductList>>>

    /**
     * 商品详情
     */
    @Headers("Domain-Name: MALL")
    @GET("product/detail/{id}")
    fun productDetail(@Path("id") parentId: Long = 0): Observable<BaseResponse<ProduceDetailBean>>

    /**
     * mall:商品分类
     */
    @Headers("Domain-Name: MALL")
    @GET("home/productCateList/{parentId}")
    fun productCateList(@Path("parentId") parentId: Int = 0): Observable<BaseResponse<List<HomePageLevel?>?>>

    /**
     * mall:获取首页信息
     */
    @Headers("Domain-Name: MALL")
    @GET("home/content")
    fun homeContent(): Observable<BaseResponse<HomeResponse?>>

}
