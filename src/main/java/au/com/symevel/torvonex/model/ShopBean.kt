/*
 * Describes one goods listing as an immutable record holding prices, stock counts, images, params,
 * specs and SKUs, plus the creating user's info as a KeFuListResponse.
 */
package au.com.symevel.torvonex.model

/**
 * Only goodsId, paramsBean, goodsSpecInfo and skuInfo are nullable, so callers must handle null
 * there; sales and integral are Strings, not numbers.
 */
data class ShopBean(
        val category: Int,
        val categoryId: Int,
        val categoryPId: Int,
        val comUid: Long,
        val desc: String,
        val createUserInfo: KeFuListResponse,
        val goodsId: Long?,
        val imgList: List<Img>,
        val imgs: String,
        val isDelTrue: Int,    //是否被删除
        val isNew: Int,    //是否最新
        val isPutAway: Int,
        val mainImgList: MainImgList,
        val mainImgs: String,
        val oriPrice: Double,
        val params: String,
        val paramsBean: List<ParamsBean>?,
        val goodsSpecInfo: List<SpecBean>?,
        val skuInfo: List<SkuInfoList>?,
        val price: Double,
        val prop: String,
        val proposal: Int,
        val resdueStock: Int,
        val salePrice: Double,
        val shopId: Int,
        val specNameId: String, //规格
        val title: String,
        val totalStock: Int,
        val sales: String,
        val integral: String,
)
