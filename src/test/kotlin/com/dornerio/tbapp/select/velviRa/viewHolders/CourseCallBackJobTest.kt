/*
 * Opens a course page the way another screen would, then drives its call-back sheet end to end. A
 * plain activity asks VelviRaActivity to launch for the first free course, and the recorded intent
 * starts the real page. Once the toolbar shows the course title, the page's call-back dialog is
 * opened. A typed number is submitted, and the success dialog must mention the course.
 */
package com.dornerio.tbapp.select.velviRa.viewHolders

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import com.dornerio.tbapp.select.velviRa.VelviRaFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A course's call-back sheet (RequestACallBack2Fragment, as the course page opens it on back for a course of predefined products: showCallbackDialog): a number typed is sent and the success sheet names the course. */
@RunWith(RobolectricTestRunner::class)
class CourseCallBackJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aCourseCallBackIsConfirmedWithTheCourseName() {
        SignedIn.student()
        // Takes the first course whose isFree is true; first throws if the data holds none.
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VelviRaActivity.launchWithCourse(from, course["id"].asString)
        // launchWithCourse only records the intent on the plain activity's shadow, so that
        // recorded intent is what starts the page.
        val screen = Screens.start(VelviRaActivity::class.java, shadowOf(from).nextStartedActivity)
        // The title appearing shows the course has loaded before the page fragment is looked up.
        Screens.waitFor(screen.window.decorView) { screen.findViewById<TextView>(Screens.idOf(screen, "toolbar_title_tv")).text.toString() == course["title"].asString }
        val page = screen.supportFragmentManager.fragments.filterIsInstance<VelviRaFragment>().first()
        page.showCallbackDialog()
        // Idling runs the pending fragment transaction; without it findFragmentByTag returns null
        // and the cast throws.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (page.childFragmentManager.findFragmentByTag("RequestACallBack2DialogFragment") as DialogFragment).requireView()
        assertTrue(Screens.texts(sheet).contains(course["title"].asString))

        sheet.findViewById<EditText>(Screens.idOf(screen, "input_field")).setText("9876501234")
        sheet.findViewById<View>(Screens.idOf(screen, "submit_button")).performClick()
        // waitFor retries the nullable lookup and returns the fragment once it exists.
        val success = Screens.waitFor { page.childFragmentManager.findFragmentByTag("RequestACallSuccessDialogFragment") as DialogFragment? }
        shadowOf(Looper.getMainLooper()).idle()
        // Uses contains, not equality, because the success text may embed the title in a longer
        // line.
        Screens.waitFor(success.requireView()) { Screens.texts(success.requireView()).any { it.contains(course["title"].asString) } }
    }
}
