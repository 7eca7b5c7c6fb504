/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and routes them to the app's push
 * providers. A message's data map may go to Intercom, then to WebEngage when its source field
 * names it, otherwise to the app's own dispatcher when it is a general action. A new token goes to
 * the profile service, Intercom and WebEngage only when a server token is stored. Sample users are
 * skipped in both paths.
 */
package com.dornerio.tbapp.notifications.common

import android.text.TextUtils
import android.util.Log
import app.api2.ProfileService
import app.notifications.NotificationReceiver
import app.prefs.AppPrefs
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.misc.LoadingInterface
import com.webengage.sdk.android.WebEngage
import io.intercom.android.sdk.push.IntercomPushClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TbFCMService : FirebaseMessagingService() {


    /**
     * One client per service instance serves both push recognition and token upload.
     */
    private var intercomClient: IntercomPushClient = IntercomPushClient()
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (AppPrefs.isSampleUser()) {
            return
        }
        val incomingPayload = message.data
        incomingPayload.toString()
        Log.e("NotifModule", incomingPayload.keys.toString())
        // There is no return here, so an Intercom push still reaches the source and general-action
        // checks below.
        if (AnalyticsConfig.isIntercomEnabled() && intercomClient.isIntercomPush(incomingPayload)) {
            intercomClient.handlePush(application, incomingPayload);
        }
        if (incomingPayload.containsKey("source")) {
            if ("webengage" == incomingPayload["source"]) {
                WebEngage.get().receive(incomingPayload)
                return
            }
        }
        val notificationSender = NotificationReceiver.NotificationSender
        // Payloads that match neither WebEngage nor a general action are ignored.
        if (notificationSender.isGeneralAction(incomingPayload)){
            // handle other payload
            notificationSender.dispatch(applicationContext, incomingPayload)
            return
        }
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (!TextUtils.isEmpty(AppPrefs.getServerToken()) && !AppPrefs.isSampleUser()) {
            try {
                // This is launched on the IO dispatcher and not awaited, so the calls below run
                // without waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    AnalyticsRouter.registerPush(
                        AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE,
                        applicationContext,
                        packageManager
                    )
                }
                ProfileService().updateFcmId(baseContext, token, LoadingInterface.DUMMY)
                intercomClient.sendTokenToIntercom(application, token);
                WebEngage.get().setRegistrationID(token)
            } catch (e: Exception) {
            }
        }
    }
}
