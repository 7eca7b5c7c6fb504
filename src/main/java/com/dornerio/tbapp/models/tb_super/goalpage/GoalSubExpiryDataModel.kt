/*
 * Holds a goal subscription's remaining time as days, hours, minutes and seconds, with an expiry
 * status code and a trial flag, plus helpers that treat null or negative time differences as
 * absent.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class GoalSubExpiryDataModel(
    var goalSubData: GoalSubData? = null,
    var expiryStatus: Int = 0,
    var timeDifference: Long = 0L,
    var seconds: Long = 0,
    var minutes: Long = 0,
    var hours: Long = 0,
    var days: Long = 0,
    var isTrial: Boolean = false
) {
    companion object {
        const val NEW_USER_TYPE = "NewUser"
        const val RENEWAL_TYPE = "RenewalUser"
        const val EXTENSION_TYPE = "ExtensionUser"
        const val TRIAL_TYPE = "TrialUser"

        /**
         * EXPIRED is 0, which matches the default expiryStatus.
         */
        const val EXPIRY_IN_24_HOURS = 1
        const val EXPIRY_IN_7_DAYS = 2
        const val EXPIRY_IN_30_DAYS = 3
        const val SUBSCRIPTION_IN_PROGRESS = -1
        const val EXPIRED = 0

        /**
         * Zero counts as non-negative, so 0L returns false.
         */
        fun Long?.isNegativeTimeDifferenceOrNull(): Boolean {
            return this == null || this < 0L
        }

        /**
         * For example, 5L stays 5L, while -3L or null gives null.
         */
        fun Long?.positiveOrNull(): Long? {
            return if (this.isNegativeTimeDifferenceOrNull()) null else this
        }
    }
}
