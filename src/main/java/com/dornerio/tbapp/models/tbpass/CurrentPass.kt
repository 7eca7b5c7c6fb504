/*
 * Wraps a pass's server-formatted expiry string and, on every read, parses it into a date and
 * counts the whole days left from now.
 */
package com.dornerio.tbapp.models.tbpass

import com.dornerio.tbapp.libs.AppUtils
import java.util.Date

data class CurrentPass(
        val _id: String,
        val addedOn: String,
        val expiry: String
) {
    val expiryDate: Date
        get() = AppUtils.parseServerTime(expiry)

    val daysLeft: Int
        get() {
            val diff: Long = expiryDate.time - Date().time
            val days = diff / (1000L * 60L * 60L * 24L)
            // The division truncates toward zero, so adding one makes 36 hours left show 2 days
            // and 12 hours left show 1; a pass that expired 12 hours ago also shows 1.
            return days.toInt() + 1
        }
}
