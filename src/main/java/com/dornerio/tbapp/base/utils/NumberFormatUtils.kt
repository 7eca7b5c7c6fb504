package com.dornerio.tbapp.base.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Numbers as the screens show them: percentages with at most two decimals, ranks and counts with
 * a dash when there are none, and mobile numbers as their ten digits.
 */
class NumberFormatUtils {

    /** The mobile number as its last ten digits, without spaces, dashes or country code. */
    fun formatMobileNumber(mobile: String?): String = normalize(mobile)

    companion object {
        private const val MOBILE_DIGITS = 10

        /** The instance that formats mobile numbers. */
        @JvmField
        val service = NumberFormatUtils()

        @JvmStatic
        fun normalize(phone: String?): String {
            val digits = phone.orEmpty().filter { it.isDigit() }
            return if (digits.length > MOBILE_DIGITS) digits.takeLast(MOBILE_DIGITS) else digits
        }

        /** The value rounded half up to two decimals. */
        @JvmStatic
        fun roundOff(value: Double): Double =
            if (value.isNaN() || value.isInfinite()) value
            else BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

        /** The value with at most two decimals and no trailing zeros, e.g. 12.5 or 40. */
        @JvmStatic
        fun format(value: Double): String =
            DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(roundOff(value))

        @JvmStatic
        fun formatDecimal(value: Double): String = format(value)

        /** The count, or "-" when there is none. */
        @JvmStatic
        fun formatIfZero(value: Int?): String = if (value == null || value == 0) "-" else value.toString()
    }
}
