/*
 * Decimal arithmetic helpers that parse strings or doubles into BigDecimal, apply one operation
 * and round with mode 4, which is BigDecimal.ROUND_HALF_UP. Most methods reject a negative scale
 * with IllegalArgumentException and return a fixed-decimal string. The money helpers chain mul or
 * div with getLong, which requires the scaled result to have no nonzero fraction.
 */
package com.torvonex.app.utils

import android.text.TextUtils
import java.math.BigDecimal

object BigDecimalUtils {

    fun add(v1: String?, v2: String?, scale: Int): String {
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")

        // Ties round away from zero, so add("1.005", "0", 2) gives "1.01".
        return BigDecimal(v1).add(BigDecimal(v2)).setScale(scale, 4).toString()
    }

    fun add(v1: Double?, v2: Double?, scale: Int): String {
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")
        if (v1 == null && v2 == null)
            return "00"
        return BigDecimal(v1!!).add(BigDecimal(v2!!)).setScale(scale, 4).toString()
    }

    fun sub(v1: String?, v2: String?, scale: Int): String {
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")

        return BigDecimal(v1).subtract(BigDecimal(v2)).setScale(scale, 4).toString()
    }

    fun mul(v1: String?, v2: String?, scale: Int): String {
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")

        return BigDecimal(v1).multiply(BigDecimal(v2)).setScale(scale, 4).toString()
    }

    fun mul(v1: Long, v2: Long, scale: Int): Float {
        return BigDecimal(v1).multiply(BigDecimal(v2)).setScale(scale, 4).toFloat()
    }

    fun mul1(v1: String?, v2: String?, scale: Int): String {

        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")
        // longValueExact throws ArithmeticException unless the rounded product has zero fraction
        // and fits a Long; at scale 0, "1.25" times "3" is 3.75, which rounds to "4".
        return BigDecimal(v1).multiply(BigDecimal(v2)).setScale(scale, 4)
            .longValueExact().toString()
    }

    fun mul1(v1: Double?, v2: String?, scale: Int): String {
        if (v1 == null || v2 == null)
            return ""
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")
        return BigDecimal(v1.toDouble()).multiply(BigDecimal(v2)).setScale(scale, 4)
            .longValueExact().toString()
    }

    fun mul2(v1: Double?, v2: String?, scale: Int): String {
        if (v1 == null || v2 == null)
            return ""
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")
        return BigDecimal(v1.toDouble()).multiply(BigDecimal(v2)).setScale(scale, 4)
            .toString()
    }

    fun mul2(v1: String?, v2: String?, scale: Int): String {
        return BigDecimal(v1).multiply(BigDecimal(v2)).setScale(scale, 4)
            .toString()
    }

    fun div(v1: String?, v2: String?, scale: Int): String {
        return if (v1 == null || v2 == null) {
            "0.00"
        } else {
            if (scale < 0)
                throw IllegalArgumentException("保留的小数位数必须大于零")

            // The division itself rounds half-up to scale digits, so "10" / "3" at scale 2 gives
            // "3.33"; a zero divisor throws ArithmeticException.
            BigDecimal(v1).divide(BigDecimal(v2), scale, 4).toString()
        }
    }

    fun div2(v1: Double?, v2: String?, scale: Int): String {
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")
        if (v1 == null)
            return "0"
        val vh = if (TextUtils.isEmpty(v2)) "0" else v2
        return BigDecimal(v1.toDouble()).divide(BigDecimal(vh), scale, 4).toString()
    }

    fun div1000(v1: String, v2: String?, scale: Int): String {
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")
        // Distances under 1000 keep their value with " m", larger ones are divided by v2 and get "
        // km": "1500" with v2 "1000" at scale 1 gives "1.5 km".
        try {
            if (TextUtils.isEmpty(v1))
                return "0 m"
            if (v1.toLong() < 1000) {
                return v1 + " m"
            }

            return BigDecimal(v1).divide(BigDecimal(v2), scale, 4).toString() + " km"
        } catch (e: Exception) {
            return v1
        }
    }

    fun round(v: Double, scale: Int): Double {
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")

        // Going through v.toString() rounds the decimal text of the double, so 2.675 at scale 2
        // becomes 2.68.
        return BigDecimal(v.toString()).setScale(scale, 4).toDouble()
    }

    fun round(v: String?, scale: Int): String {
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")

        return BigDecimal(v).setScale(scale, 4).toString()
    }

    /**
     * 对第一个参数除以第二个参数进行取余数值
     * @param v1 输入的第一个参数值
     * @param v2 输入的第二个参数值
     * @param scale 保留的小数位数
     */
    fun remainder(v1: String?, v2: String?, scale: Int): String {
        if (scale < 0)
            throw IllegalArgumentException("保留的小数位数必须大于零")

        // The remainder takes the sign of v1: "-7" and "3" at scale 0 give "-1".
        return BigDecimal(v1).remainder(BigDecimal(v2)).setScale(scale, 4).toString()
    }

    /**
     * 比较v1是否大于等于v2
     * 若v1大于等于v2,则返回true
     * 若v1小于v2,则返回false
     */
    fun compare(v1: String?, v2: String?): Boolean {
        return BigDecimal(v1).compareTo(BigDecimal(v2)) >= 0
    }

    fun compare1(v1: String?, v2: String?): Boolean {
        if (TextUtils.isEmpty(v2))
            return false
        if (TextUtils.isEmpty(v1))
            return false
        // Strictly greater-than, and false for a null or empty side instead of parsing it.
        return BigDecimal(v1).compareTo(BigDecimal(v2)) > 0
    }

    fun getLong(v1: String?): Long {
        return BigDecimal(v1).longValueExact()
    }

    fun getMulMoney(v1: String?): String {
        // Converts to hundredths: "12.34" becomes "1234.0000" and then "1234", while "12.345"
        // leaves 0.5 and getLong throws.
        return if (TextUtils.isEmpty(v1))
            "0"
        else
            getLong(mul(v1, "100", 4)).toString()
    }

    fun getDivMoney(v1: String?): String {
        // Succeeds only when v1 divides evenly by 100: "1200" gives "12", while "1234" leaves 0.34
        // and getLong throws.
        return if (TextUtils.isEmpty(v1))
            ""
        else
            getLong(div(v1, "100", 4)).toString()
    }

    fun getValue(v1: String?): String {
        // Rounds to a whole number half-up, so "2.5" gives "3" and "-2.5" gives "-3".
        return "" + BigDecimal(v1).setScale(0, 4).longValueExact().toString()
    }

    fun getValue(v1: Double?): String {
        return BigDecimal(v1!!).setScale(0, 4).longValueExact().toString()
    }

}
