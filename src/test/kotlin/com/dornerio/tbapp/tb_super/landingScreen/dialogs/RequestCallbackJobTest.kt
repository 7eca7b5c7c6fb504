package com.dornerio.tbapp.tb_super.landingScreen.dialogs

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.prefs.AppPrefs
import app.requestcallback.RequestCallbackPrefs
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.models.tb_super.goalpage.GoalRequestCallback
import velrivio.SuperChannel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The request-a-call-back sheet for a goal, shown on the dashboard as the app's dispatcher shows it, sends the lead. */
@RunWith(RobolectricTestRunner::class)
class RequestCallbackJobTest {

    @After
    fun settle() = Screens.settle()

    private val goal = Screens.data["goals"].asJsonArray[0].asJsonObject

    @Test
    fun aStudentRequestsACallBackForAGoalWithTheirNumber() {
        val root = requestWith("9876543210")

        Screens.waitFor(root) { RequestCallbackPrefs.getRequestState(goal["id"].asString)?.requestBooked == true }
        assertEquals("9876543210", RequestCallbackPrefs.getRequestState(goal["id"].asString)!!.mobileNum)
    }

    @Test
    fun theStudentsOwnTenDigitNumberIsFilledInAndSent() {
        val root = requestWith(null)

        Screens.waitFor(root) { RequestCallbackPrefs.getRequestState(goal["id"].asString)?.requestBooked == true }
        assertEquals(AppPrefs.getMobile(), RequestCallbackPrefs.getRequestState(goal["id"].asString)!!.mobileNum)
    }

    @Test
    fun aNumberThatIsNotTenDigitsSendsNoRequest() {
        requestWith("98765")

        assertNotEquals(true, RequestCallbackPrefs.getRequestState(goal["id"].asString)?.requestBooked)
    }

    /** The goal's call-back sheet, opened as the goal page asks the dispatcher for it, with [number] typed (the number it shows kept when null) and sent. */
    private fun requestWith(number: String?): View {
        val dashboard = Dashboards.open() as FragmentActivity
        // what the goal page sends once its landing data is in (ObreDexLandingFragment.sendRequestCallback)
        SuperChannel.publish(Pair(dashboard, GoalRequestCallback(goal["id"].asString, goal["title"].asString, null, "", "", "")))
        val root = Screens.waitFor {
            dashboard.supportFragmentManager.fragments.filterIsInstance<RequestCallbackFragment>().firstOrNull()?.dialog?.window?.decorView
        }
        // the sheet names the goal, loaded from the backend
        Screens.waitFor(root) { Screens.texts(root).any { it.startsWith(goal["title"].asString) } }

        assertEquals("Request a call", Screens.text(root, "request_acall_button"))   // its button says what it does
        if (number != null) root.findViewById<EditText>(idOf(dashboard, "input_et")).setText(number)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<View>(idOf(dashboard, "request_acall_button")).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return root
    }
}
