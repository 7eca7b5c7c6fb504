package com.dornerio.testapp.mobileverification

import android.content.Context

/** Reads the OTP out of a verification SMS. */
class SmsHelper(@Suppress("UNUSED_PARAMETER") context: Context) {

    /** The first run of exactly [length] digits in [message], or null when there is none. */
    fun extractOtp(message: String, length: Int = 6): String? =
        Regex("(?<!\\d)\\d{$length}(?!\\d)").find(message)?.value
}
