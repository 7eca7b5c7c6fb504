/*
 * Holds a student's pass fields. Validity compares the current clock time with the parsed
 * passExpiry, and expired is the negation of that check.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.dornerio.tbapp.libs.AppUtils
import java.util.Date

@Keep
data class StudentPass(
        var hasActiveGlobalPass: Boolean?,
        var passExpiry: String?,
        var talneVikExpiry: String?
) {
    fun expired(date: Date): Boolean {
        return !isUnderValidity()
    }


    fun isUnderValidity(): Boolean {
        return passExpiry?.let { expiryDate ->
            val currentTime = Date().time

            // A null passExpiry or a null parse result yields false; an expiry equal to the
            // current time still counts as valid.
            AppUtils.parseServerTime(expiryDate)?.time?.let { expiryTime ->
                currentTime <= expiryTime
            } ?: false
        } ?: false
    }
}
