/*
 * Groups a payment's money and bank or account details as nullable strings, so any field may be
 * absent.
 */
package au.com.symevel.torvonex.model

data class HandworkPaymentPay(
    val moneyName: String?,
    val bankId: String?,
    val money: String?,
    val accountNo: String?,
    val bankName: String?,
    val accountBab: String?,
    val countryId: String?
)
