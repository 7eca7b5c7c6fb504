/*
 * Holds a pass-details reply and derives from it whether a pass exists and how many days remain
 * until its expiry.
 */
package com.dornerio.tbapp.models.events

import android.text.TextUtils

import androidx.annotation.Keep

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.StudentPass

import java.util.Date

@Keep
data class UserPassDetailsData(
    val curTime: String?,
    val data: StudentPass,
    val message: String,
    val success: Boolean
) {
    val currentDate get() = AppUtils.parseServerTime(curTime)
    val expiryDate get() = AppUtils.parseServerTime(data.passExpiry)
    fun exists(): Boolean {
        return if (!TextUtils.isEmpty(data.passExpiry)) {
            // An expiry that parses to the epoch counts as no pass.
            Date(0) != AppUtils.parseServerTime(data.passExpiry)
        } else {
            false
        }
    }

    fun getDaysLeft(): Int? {
        return if (currentDate != null && expiryDate != null) {
            currentDate?.run {
                // Long division drops partial days, and then 1 is added, so 36 hours left gives 1
                // + 1 = 2.
                val remDays = expiryDate?.time?.minus(time)?.div(1000 * 60 * 60 * 24)
                remDays?.toInt()?.plus(1)
            }
        } else {
            null
        }
    }
}
