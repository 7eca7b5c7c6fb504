/*
 * Renders WebEngage pushes with the app's own templates. It builds the click and delete
 * PendingIntents through the SDK factory, maps the push data to a CustomNotificationModel, and
 * picks a template from the "UI" custom-data value. The Boolean result reports whether one of
 * those templates showed the push.
 */
package app.notifications2

import android.content.Context
import android.os.Bundle
import app.notifications.senders.BannerSmallTemplate
import app.notifications.senders.ThreeImageTemplate
import app.notifications.senders.TimerBannerTemplate
import app.notifications.senders.TimerTemplate
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.CustomPushRender
import com.webengage.sdk.android.callbacks.CustomPushRerender
import mappers.toCustomNotificationModel

class WebEngageRenderer: CustomPushRender, CustomPushRerender {
    override fun onRender(context: Context?, data: PushNotificationData?): Boolean {
        if (data != null && context != null) {
            // The click intent is built for the push's primeCallToAction.
            val pendingIntent = PendingIntentFactory.constructPushClickPendingIntent(
                context,
                data,
                data.primeCallToAction,
                true
            );
            val deleteIntent = PendingIntentFactory.constructPushDeletePendingIntent(
                context,
                data
            )

            val notificationModel = data.toCustomNotificationModel(pendingIntent,deleteIntent)
            // A missing "UI" key counts as "0". That value, like any other outside 1, 2, 3 and 7,
            // returns false without showing anything.
            when ((data.customData.get("UI") ?: "0").toString()) {
                "1" -> TimerTemplate().show(context,notificationModel)
                "2" -> BannerSmallTemplate().show(context,notificationModel)
                "3" -> TimerBannerTemplate().show(context,notificationModel)
                "7" -> ThreeImageTemplate().show(context,notificationModel)
                else -> { return false }
            }
            return true
        } else {
            StringBuilder().append("Notification error: context is -> ")
                .append(context)
                .append(" pushNotification data is -> ")
                .append(data)
            // A null context or null data means nothing is rendered and the call reports false.
            return false
        }
    }

    /**
     * Rerender requests are never handled here; the method always returns false.
     */
    override fun onRerender(context: Context?, data: PushNotificationData?, extras: Bundle?): Boolean {
        return false
    }
}
