/*
 * Holds a logistics entry whose id defaults to 0, while the icon and name may be null.
 */
package au.com.symevel.torvonex.model

data class LogisticsBean(val icon: String?, val logisticsId: Int = 0, val logisticsName: String?)
