/*
 * Holds one process-wide switch that starts off; after enable(), all three flag queries return
 * true, and getInstance() simply returns this singleton.
 */
package app.flags

object FeatureFlags {
    private val TAG = FeatureFlags::class.java.canonicalName
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun getInstance(): FeatureFlags = this

    @JvmStatic
    fun isPremiumLiveEnabled(): Boolean = enabled

    fun isSuperUpgradeEnabled(): Boolean = enabled

    fun shouldShowLiveTestQuizSharePopup(): Boolean = enabled
}
