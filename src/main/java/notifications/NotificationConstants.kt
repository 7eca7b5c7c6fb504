/*
 * Holds shared notification extra keys plus the Updates channel group and the high-importance
 * Important Updates channel.
 */
package notifications

import androidx.core.app.NotificationManagerCompat
import com.dornerio.tbapp.notifications.models.Channel
import com.dornerio.tbapp.notifications.models.ChannelGroup

class NotificationConstants {
    companion object {
        @JvmStatic
        val ACTION_KEY = "action"
        @JvmStatic
        val DEEPLINK_KEY = "deeplink"

        /**
         * Update Channel groups
         */
        @JvmStatic
        val updatesChannelGroup = ChannelGroup("Updates", 101, true, "Get Important Updates from Acmeprep")

        /**
         * Update Channels
         */
        @JvmStatic
        val importantChannel = Channel("Important Updates", 251,  "Get Important Updates from Acmeprep", NotificationManagerCompat.IMPORTANCE_HIGH, true)

    }
}
