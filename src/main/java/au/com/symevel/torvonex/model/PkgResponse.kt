/*
 * Groups an optional ticket number, packing lists, a count defaulting to zero and extra-amount
 * details.
 */
package au.com.symevel.torvonex.model

data class PkgResponse(
        val ticketNo: String?,
        val packageInfos: List<PackingList>,
        val pkgNum:Int = 0,
        val extraAmountResponse: ExtraAmountResponse?
)
