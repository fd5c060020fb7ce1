/*
 * Storehouse record with a required houseId, plus optional names, phone, zip, address and nested
 * response.
 */
package au.com.symevel.torvonex.model

data class StoreHouseAddressList(
    val houseId: String,
    val hoseName: String?,
    val userName: String?,
    val phone: String?,
    val zip: String?,
    val kfResponse: KeFuListResponse?,
    val address: String?
)
