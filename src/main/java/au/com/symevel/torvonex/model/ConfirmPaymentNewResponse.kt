/*
 * Collects the data for confirming a payment in one object; numeric totals are required, while
 * every list and nested object may be null.
 */
package au.com.symevel.torvonex.model

import au.com.symevel.torvonex.contronller.network.responsebody.CouponBean

/**
 * couponBean, useIntegralStatus and both address fields are var, so they can be reassigned after
 * construction.
 */
data class ConfirmPaymentNewResponse(
    val userBalance: Double,
    val availableCouponNum: Int,
    val availableIntegral: Int,
    val integral: Int,
    val deliveryPkgArrivePay: Double,
    val keFuListResponses: List<CustomerService>?,
    val packagerInfos: List<PackagerInfo>?,
    val orderCommodityResponses: List<GoodCommodity>?,
    val orderInfo: OrderInfo?,
    var couponBean: CouponBean?,
    var useIntegralStatus: Boolean?,
    var warHouseListResponse: AddressListResponse?,//仓库位置详情
    var addressDetailResponse: AddressListResponse?,
    val pkgResponse: List<PkgResponse>?,
)
