/*
 * Extension helpers for instalment and EMI models. The two instalment helpers parse the
 * server-time string dueOn through AppUtils, one to count days and one to format the date. The two
 * EMI helpers map a frequency in days (7, 14 or 30) to a text label, and any other value throws
 * IllegalArgumentException.
 */
package app.payment

import android.content.res.Resources
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.payment.instalment.Instalment
import java.util.Calendar

fun Instalment.getDueDays(): Int {
    // Parses dueOn and counts the days between it and the current time.
    return AppUtils.daysBetween(AppUtils.parseServerTime(dueOn),Calendar.getInstance().time)
}

fun Instalment.getDueDateString(): String {
    return AppUtils.formatWithPattern(AppUtils.parseServerTime(dueOn), "dd/MM/yyyy")
}

fun Emi.getEmiFrequencyUnit(resources: Resources): String {
    return when(frequency) {
        7 -> "week"
        14 -> "bi-week"
        30 -> "month"
        else -> throw IllegalArgumentException("Invalid emi frequency ${this.frequency}")
    }
}

/**
 * Switches on the frequency parameter, not on the receiver's own frequency.
 */
fun Emi.getEmiFrequencyName(frequency: Int): String {
    return when(frequency) {
        7 -> "weekly"
        14 -> "bi-weekly"
        30 -> "monthly"
        else -> throw IllegalArgumentException("Invalid emi frequency $frequency")
    }
}
