/*
 * Runs the logout reset. clearAll wipes stored preferences, in-memory caches and flags, then posts
 * a logout message over PrefsInitializer's channel. The public helpers can also be called one at a
 * time, while the private ones run only through clearAll.
 */
package app.prefs

import android.content.Context

class LogoutCleaner() {
    companion object {
        fun clearUser() {
            AppPrefs.clearSessionToken()
        }

        fun clearTokens() {
            AppPrefs.resetSessionCount()
        }

        private fun clearSessionData() {
            ErrorMessageMapper.clear()
        }

        fun clearCache(context: Context) {
            BlogPostStore(context).clear()
        }

        fun clearReminders(context: Context) {
            ReminderPrefs(context).apply {
                clearRemindMap()
                clearInviteMap()
            }
        }

        private fun clearFlags() {
            AppPrefs.clearAllSessionData()
        }

        private fun clearTimers() {
            AppPrefs.clearPeltedorCounters()
        }

        private fun clearPrefKeys() {
            AppPrefs.clearMasterClassFirstTime()
            AppPrefs.clearDlcCounters()
            // Stores an empty tag rather than removing the key.
            AppPrefs.saveMasterClassSelectedGroupTag("")
        }

        private fun clearCustomerGlu(context: Context) {
            // The message carries the context, a string tag and the logout policy. It is sent from
            // a new coroutine, so delivery is asynchronous and waits for a receiver.
            val channelData = Triple(context,
                "customerGlu",
                PrefsInitializer.LogoutPolicy.CLEAR_SINGLETON_DATA_ON_LOGOUT)
            PrefsInitializer.saveChannelData(channelData)
        }

        fun clearAll(context: Context) {
            clearReminders(context)
            clearUser()
            clearTokens()
            clearSessionData()
            AppPrefs.setMobileVerificationRequired(false)
            clearCache(context)
            clearFlags()
            clearPrefKeys()
            CouponCache.clear()
            // PromotionCache loses only its coupon here; its promotion state stays set.
            PromotionCache.clearCoupon()
            ComponentStateRepo.clear()
            GoalPromotionCache.clear()
            LanguageCache.clear()
            FlagToggle.isEnabled = true
            clearCustomerGlu(context)
            clearTimers()
        }
    }
}
