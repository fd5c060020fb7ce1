/*
 * Holds six optional CustomerService slots: a last-contacted and a bound agent for each of three
 * regions, any of which may be null.
 */
package au.com.symevel.torvonex.model

data class CustomerServiceList(
    val shLastKfInfo: CustomerService?,//最后一次联系的上海客服
    val szLastKfInfo: CustomerService?,//最后一次联系的深圳客服
    val cdLastKfInfo: CustomerService?,//最后一次联系的成都客服
    val shBoundKfInfo: CustomerService?,//上海的专属客服
    val szBoundKfInfo: CustomerService?,//深圳的专属客服
    val cdBoundKfInfo: CustomerService?//成都的专属客服
)
