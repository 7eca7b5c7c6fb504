/*
 * Tests the notifications screen three ways: listing and deleting backend notifications, showing a
 * pushed message through TbFCMService, and the error state with no student signed in. The private
 * helpers build a fresh NotificationActivity, wait until its list has rows and lay the list out so
 * row views exist. They then read a text view in a row by its id name. Reopening the screen after
 * a delete shows whether the removal lasted beyond that screen.
 */
package com.dornerio.tbapp.android.ui.activities.notification

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.notifications.common.TbFCMService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The student's notifications, from the backend; deleting one removes it for good. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    /**
     * The Robolectric application, used to resolve view ids and to build intents for the screen.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun notificationsListFromTheBackendAndADeletedOneStaysGone() {
        SignedIn.student()
        val notifications = Screens.data["notifications"].asJsonArray

        // opened as the test tab's bell does (NotificationActivity.start)
        var list = open()
        // One row per backend notification, in the backend's order, since row 0 must carry the
        // first notification's title.
        assertEquals(notifications.size(), list.adapter!!.itemCount)
        assertEquals(notifications[0].asJsonObject["title"].asString, text(list, 0, "header_tv"))

        list.getChildAt(0).findViewById<View>(idOf(app, "delete_iv")).performClick()
        // Polls until the count has dropped by exactly one; after a fresh layout, row 0 must then
        // hold the second notification's title.
        waitFor { list.adapter!!.itemCount.takeIf { it == notifications.size() - 1 } }
        assertEquals(notifications[1].asJsonObject["title"].asString, text(layout(list), 0, "header_tv"))

        // the next visit lists it no more
        list = open()
        assertEquals(notifications.size() - 1, list.adapter!!.itemCount)
    }

    @Test
    fun aPushFromTheBackendShowsAsANotification() {
        val pushed = Screens.data["notifications"].asJsonArray[0].asJsonObject
        // what the push service delivers to the app's messaging service
        val service = Robolectric.buildService(TbFCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@push.example")
            .addData("action", "general")
            .addData("title", pushed["title"].asString)
            .addData("mp_message", pushed["body"].asString)
            .addData("extraData", "{\"id\": 1}")
            .build())

        // single() fails unless exactly one notification was posted for this "general" push.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(pushed["title"].asString, shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(pushed["body"].asString, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun withoutASignedInStudentTheErrorStateShows() {
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java)).setup().get()
        // There is no SignedIn call here, so the test waits for the error container to become
        // visible and then requires the list to be hidden.
        waitFor { screen.findViewById<View>(idOf(app, "empty_state_error_container")).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, screen.findViewById<View>(idOf(app, "notification_rv")).visibility)
    }

    private fun open(): RecyclerView {
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(idOf(app, "notification_rv"))
        // open() waits for a non-zero count, so it relies on the backend returning at least one
        // notification.
        waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        return layout(list)
    }

    /**
     * getChildAt only returns row views once the RecyclerView has laid out its children, so
     * callers lay out before reading rows.
     */
    private fun layout(list: RecyclerView): RecyclerView {
        Screens.layOut(list)
        return list
    }

    /**
     * The row index counts laid-out child views, not adapter positions; with the list laid out
     * from its top, 0 is the first row.
     */
    private fun text(list: RecyclerView, row: Int, view: String) =
        list.getChildAt(row).findViewById<TextView>(idOf(app, view)).text.toString()
}
