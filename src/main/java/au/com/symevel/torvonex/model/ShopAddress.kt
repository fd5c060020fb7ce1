/*
 * Groups two separate lists of AddressListResponse entries in one immutable value.
 */
package au.com.symevel.torvonex.model

data class ShopAddress(
        val takeAddressListResponses:List<AddressListResponse>,
        val warHouseListResponseList:List<AddressListResponse>
)
