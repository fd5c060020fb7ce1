/*
 * Holds one package's carrier, destination country, size and weight, its separate charges, its
 * status code with display text, and its times.
 */
package au.com.symevel.torvonex.model

/**
 * ticketNo, leftTime and isChecked are var and can change after construction. isChecked defaults
 * to false. Data-class equality and hashCode include these mutable fields.
 */
data class PackingList(
        val packageId: String?,
        val isInternational: Int,
        val packageArrivePayStatus: Int,
        val carrierIcon: String?,
        val carrierId: String?,
        val carrierName: String?,
        val countryEnName: String?,
        val countryName: String?,
        val pkgVolume: String?,
        val pkgWeight: String?,
        var ticketNo: String?,
        val localTime: Long?,
        var leftTime: Long,
        val packageContent: String?,
        val weight: String?,
        val freightPay: Double?,
        val pkgArrivePay: Double?,
        val degaussPay: Double?,
        val packageArrivePay: Double?,
        val extraPay: Double?,
        val packagePay: Double?,
        val materialPay: Double?,
        val volume: String?,
        val packageStatue: Int,
        val packageStatueStr: String?,
        val createTime: String?,
        val pkgCreateTime: String?,
        var isChecked: Boolean = false,
        val mailNo: String?
)
