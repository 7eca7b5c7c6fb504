package utils

import java.text.NumberFormat
import java.util.Locale

/**
 * Whole numbers as the screens show them, with thousands separators: 12345 gives "12,345".
 */
object NumberFormatter {
    fun format(value: Int): String = NumberFormat.getIntegerInstance(Locale.ENGLISH).format(value)
}
