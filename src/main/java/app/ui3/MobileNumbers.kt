package app.ui3

import android.text.TextUtils

class MobileNumbers {

    /**
     * Formats mobile numbers to deal with common formatting like pulling off the country code
     */
    companion object {
        /**
         * Returns the mobile number with the country code, suitable for calling APIs
         */
        fun withCountryCode(fullMobile: String): String {
            // Empty input stays empty instead of becoming "91".
            if (TextUtils.isEmpty(fullMobile))
                return ""
            else {
                // Only exactly 10 characters get the prefix; "9876543210" becomes "919876543210",
                // while other lengths pass through unchanged.
                if (fullMobile.length == 10) {
                    return "91$fullMobile"
                }
                return fullMobile
            }
        }

        /**
         * Returns the most human readable version of mobile number we support
         */
        fun withPlusCountryCode(fullMobile: String): String {
            // Any country code is removed first; "919876543210" becomes "9876543210", then "+91
            // 9876543210".
            val mob = last10Digits(fullMobile)
            if (TextUtils.isEmpty(mob))
                return ""
            else {
                // The result of last10Digits is empty or exactly 10 characters long, so the else
                // branch is not reached.
                return if (mob.length == 10) "+91 $mob" else mob
            }

        }

        /**
         * Returns the last 10 characters of the number, or an empty string if it is shorter
         */
        fun last10Digits(fullMobile: String): String {
            // Shorter than 10 characters means no usable number, so "" is returned.
            if (TextUtils.isEmpty(fullMobile) || fullMobile.length < 10) return ""
            return fullMobile.substring(fullMobile.length - 10, fullMobile.length)
        }
    }
}
