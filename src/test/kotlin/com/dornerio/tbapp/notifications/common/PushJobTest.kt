/*
 * Runs the app's TbFCMService under Robolectric and checks two kinds of work. A new token must
 * reach the backend, where the test reads it back from the signed-in student's profile through
 * SignedIn.get. Incoming data messages must post notifications, or post none, and the test counts
 * them through the shadow NotificationManager. Each test builds and creates the service itself and
 * calls its callbacks directly. The messages are made with RemoteMessage.Builder and carry action,
 * title, mp_message and sometimes extraData entries.
 */
package com.dornerio.tbapp.notifications.common

import android.app.NotificationManager
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push service hands a new device token to the backend for the student signed in; only a general action shows. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @Test
    fun aNewPushTokenReachesTheBackend() {
        // Signs a student in first; the token is then read back from that student's profile.
        SignedIn.student()
        // what the push service does when it issues the device a new token
        Robolectric.buildService(TbFCMService::class.java).create().get().onNewToken("device-token-1")

        // Polls rather than asserting once, since the profile may not hold the token as soon as
        // onNewToken returns.
        Screens.waitFor { fcmIdOnTheBackend()?.takeIf { it == "device-token-1" } }
    }

    @Test
    fun aPushThatIsNoGeneralActionShowsNothing() {
        Robolectric.buildService(TbFCMService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@push.example")
            .addData("action", "silent")
            .addData("title", "Pass Pro")
            .addData("mp_message", "New plans")
            .addData("extraData", "{\"id\": 2}")
            .build())

        // An action other than general posts nothing, even with title, message and extraData
        // present.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun aGeneralPushWithoutExtraDataShowsNothing() {
        Robolectric.buildService(TbFCMService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@push.example")
            .addData("action", "general")
            .addData("title", "Pass Pro")
            .addData("mp_message", "New plans")
            .build())

        // Together with the test below, this shows that a general push needs extraData before it
        // posts a notification.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun aPushOnItsOwnChannelKeepsTheChannelOfAnEarlierPush() {
        val app = RuntimeEnvironment.getApplication()
        // One service instance handles both pushes, so the second arrives after the first push's
        // channel already exists.
        val service = Robolectric.buildService(TbFCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@push.example")
            .addData("action", "general").addData("title", "Pass Pro").addData("mp_message", "New plans")
            .addData("extraData", "{\"id\": 2}")
            .build())
        // The second push names its own channel in extraData, with cid 1 and cname Offers.
        service.onMessageReceived(RemoteMessage.Builder("app@push.example")
            .addData("action", "general").addData("title", "Offers").addData("mp_message", "A new offer")
            .addData("extraData", "{\"id\": 3, \"channel\": {\"cid\": 1, \"cname\": \"Offers\"}}")
            .build())

        val manager = app.getSystemService(NotificationManager::class.java)
        val channels = shadowOf(manager).allNotifications.map { it.channelId }
        // Both general pushes that carry extraData post one notification each.
        assertEquals(2, channels.size)
        // the first push's default channel, 251_..., holds the second's id and "_" (1_) within it: it stays, with its push
        assertEquals(channels, channels.filter { manager.getNotificationChannel(it) != null })
    }

    /** The student read back with the app's token. */
    private fun fcmIdOnTheBackend(): String? =
        SignedIn.get("/api/v2/students/me").asJsonObject["fcmid"]?.takeIf { !it.isJsonNull }?.asString
}
