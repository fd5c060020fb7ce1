/*
 * Holds one goods record as an immutable data class, so equality, hashing, copy and toString are
 * generated from every constructor property.
 */
package au.com.symevel.torvonex.model

/**
 * Only buyNum has a default (0), so every other argument must be passed; goodsPrice is the one
 * nullable property, and the many Any-typed properties accept values of any type but not null.
 */
data class GoodCommodity(val addDay: Any,val airConfigId: Any,val airId: Any,val airLevel: Any,val airTicketGoods: Any,val arilineCode: Any,val buyNum: Int = 0,val companyIcon: Any,val companyName: Any,val country: Any,
                         val freight: Int,val goodId: String,val goodsImge: String,val goodsLink: Any,val goodsName: String,val goodsPrice: String?,val goodsRemark: Any, val goodsSpec: String,val goodsStatus: Int,val goodsStatusStr: Any,
                         val goodsTitle: Any,val goodsType: Any,val helpBuyType: Any,val helpType: Int,val helpTypeStr: Any,val icon: Any,val originalPrice: Any,val passPortImg: Any,val passPortName: Any,val passPortNumber: Any,val price: Any,
                         val priceType: Any,val reachAriportName: Any,val reachCity: Any,val reachCountry: Any,val reachTime: Any,val sIcon: Any,val shopId: Any,val shopName: Any,val sicon: Any,val skuId: String,val spenTime: Any,val spendTime: Any,
                         val status: Any,val takeAriportName: Any,val takeCity: Any,val takeCountry: Any,val takeTime: Any,val telPhone: Any,val validNumber: Any,val visaType: Any) {
}
