/*
 * Holds one logistics record with eighteen fields, all required at construction; kfId is the only
 * field that may be null, so every other value must be supplied.
 */
package au.com.symevel.torvonex.model

data class LogisticsInfo(
    val carrierLimit: String,
    val codeCngg: String,
    val codeKd100: String,
    val codeKdw: String,
    val codeTm: String,
    val comuse: Int,
    val homepage: String,
    val icon: String,
    val id: Int,
    val name: String,
    val phone: String,
    val printId: Int,
    val remind: String,
    val kfId: String?,
    val routeCharacteristic: String,
    val sort: Int,
    val timeEstimates: String,
    val type: Int
)
