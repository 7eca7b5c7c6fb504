/*
 * Static helpers that format an expiry date and count the days or hours from now until it,
 * returning 0 for a null date.
 */
package com.dornerio.tbapp.models.tbpass

import com.dornerio.tbapp.libs.AppUtils
import java.util.Date
import kotlin.math.ceil

class PassBasicUtil {
    companion object {

        fun getDetailedExpiryDateReadable(expiryDate: Date): String {
            return AppUtils.formatWithPattern(expiryDate, "MMM dd, yyyy hh:mm a")
        }


        fun getPassDaysLeft(date: Date?): Int {
            if (date == null) {
                return 0
            }
            val today = Date()
            // Rounds partial days up: 36 hours ahead gives 1.5, which becomes 2.
            return ceil((date.time - today.time) * 1.0 / (1000 * 60 * 60 * 24)).toInt()
        }

        fun getPassHoursLeft(date: Date?): Int {
            if (date == null) {
                return 0
            }
            val today = Date()
            // Truncates to whole hours and then adds one, so 90 minutes ahead gives 2.
            return (24 * (date.time - today.time) / (1000 * 60 * 60 * 24)).toInt() + 1
        }
    }
}
