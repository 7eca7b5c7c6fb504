/*
 * Chooses pass page UI keys from remote config values, using the stored global pass state to
 * decide which value applies.
 */
package app.dashboard2

import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.RemoteConfig

object PassPageUiResolver {
    val passKey = "pass"

    fun getPassPageUiType(): String {
         return RemoteConfig.getInstance().passPageUiType
    }

    fun getPassUiConfig(): String {
        /*
        Expired-> passExpired
        Active-> passActive
        Free user: -> free
         */
        val data = RemoteConfig.getInstance().talneVikActivityUiType

        // Checked in order: no stored expiry date gives the free value, a valid pass gives
        // passActive, an active but not valid pass gives passExpired. Anything else, or a null
        // remote value, ends in the pro-only key.
        val uiConfig = when {
            AppPrefs.globalPassExpiryDate == null -> data?.free
            AppPrefs.isGlobalPassValid() -> data?.passActive
            AppPrefs.isGlobalPassActive() -> data?.passExpired
            else -> "pass_pro_ui_pro_only"
        }

        return uiConfig ?: "pass_pro_ui_pro_only"
    }
}
