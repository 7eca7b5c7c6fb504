package com.dornerio.tbapp.tb_super.landingScreen.dialogs

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.requestcallback.RequestCallbackPrefs
import com.dornerio.tbapp.android.Dashboards
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F30: the request-a-call-back sheet for a goal, shown on the dashboard as the app's dispatcher shows it, sends the lead. */
@RunWith(RobolectricTestRunner::class)
class RequestCallbackJobTest {

    @After
    fun settle() = Screens.settle()

    private val goal = Screens.data["goals"].asJsonArray[0].asJsonObject

    @Test
    fun aStudentRequestsACallBackForAGoalWithTheirNumber() {
        requestWith("9876543210")

        val state = RequestCallbackPrefs.getRequestState(goal["id"].asString)!!
        assertTrue(state.requestBooked)
        assertEquals("9876543210", state.mobileNum)
    }

    @Test
    fun aNumberThatIsNotTenDigitsSendsNoRequest() {
        requestWith("98765")

        assertNotEquals(true, RequestCallbackPrefs.getRequestState(goal["id"].asString)?.requestBooked)
    }

    private fun requestWith(number: String) {
        val dashboard = Dashboards.open() as FragmentActivity
        val sheet = RequestCallbackFragment.newInstance(goal["id"].asString, instanceFrom = "Home")
        sheet.show(dashboard.supportFragmentManager, "RequestCallbackFragment")
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.dialog!!.window!!.decorView
        // the sheet names the goal, loaded from the backend
        Screens.waitFor(root) { Screens.texts(root).any { it.startsWith(goal["title"].asString) } }

        root.findViewById<EditText>(idOf(dashboard, "input_et")).setText(number)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<View>(idOf(dashboard, "request_acall_button")).performClick()
        val deadline = System.currentTimeMillis() + 3_000
        while (RequestCallbackPrefs.getRequestState(goal["id"].asString)?.requestBooked != true &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
