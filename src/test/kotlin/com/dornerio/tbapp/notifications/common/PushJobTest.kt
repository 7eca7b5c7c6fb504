package com.dornerio.tbapp.notifications.common

import android.app.NotificationManager
import app.prefs.AppPrefs
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** F18: the push service hands a new device token to the backend for the student signed in; only a general action shows. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @Test
    fun aNewPushTokenReachesTheBackend() {
        SignedIn.student()
        // what the push service does when it issues the device a new token
        Robolectric.buildService(TbFCMService::class.java).create().get().onNewToken("device-token-1")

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

        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    /** The student read back with the app's token. */
    private fun fcmIdOnTheBackend(): String? {
        val me = URL(StartTestApplication.backend.baseUrl + "/api/v2/students/me").openConnection()
        me.setRequestProperty("Authorization", "Bearer " + AppPrefs.getServerToken())
        val data = JsonParser.parseString(me.getInputStream().reader().readText()).asJsonObject["data"].asJsonObject
        return data["fcmid"]?.takeIf { !it.isJsonNull }?.asString
    }
}
