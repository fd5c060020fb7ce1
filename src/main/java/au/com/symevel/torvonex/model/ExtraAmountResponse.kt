/*
 * Holds two Double amounts, arrivePay and openPay, each 0.0 when omitted.
 */
package au.com.symevel.torvonex.model

data class ExtraAmountResponse(val arrivePay: Double = 0.0,val openPay: Double = 0.0)
