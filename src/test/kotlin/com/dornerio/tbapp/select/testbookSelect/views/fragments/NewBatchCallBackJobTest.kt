/*
 * Opens a free course's VelviRaActivity and waits until its title bar shows the course. It then
 * shows NewBatchesRequestACallDialogFragment on the visible fragment's child manager. A five-digit
 * number gets the invalid-number toast; ten digits lead to a "SuccessDialog" AlertDialog whose
 * first text is the thank-you string.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A course page's "new batch" call-back (VelviRaFragment's new-batch button): a short number is refused, a full one sent and thanked. */
@RunWith(RobolectricTestRunner::class)
class NewBatchCallBackJobTest {

    /**
     * Runs after every test.
     */
    @After
    fun settle() = Screens.settle()

    @Test
    fun aNewBatchCallBackIsThankedOnceTheNumberIsWhole() {
        SignedIn.student()
        // The first free course in the data set.
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VelviRaActivity.launchWithCourse(from, course["id"].asString)
        val screen = Screens.start(VelviRaActivity::class.java, shadowOf(from).nextStartedActivity)
        // The title showing the course's name marks the page as loaded.
        Screens.waitFor(screen.window.decorView) { screen.findViewById<TextView>(Screens.idOf(screen, "toolbar_title_tv")).text.toString() == course["title"].asString }
        // as the page's new-batch button (shown once enrollment is over) opens it
        val page: Fragment = screen.supportFragmentManager.fragments.first { it.isVisible }
        // Shown on the page's child manager, and both dialogs are later looked up in that same
        // manager.
        NewBatchesRequestACallDialogFragment.newInstance(course["id"].asString).show(page.childFragmentManager, "NewBatchDialog")
        // Idled so the dialog's transaction commits before findFragmentByTag runs.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (page.childFragmentManager.findFragmentByTag("NewBatchDialog") as DialogFragment).requireView()

        sheet.findViewById<EditText>(Screens.idOf(screen, "mob_number_et")).setText("98765")
        sheet.findViewById<View>(Screens.idOf(screen, "request_new_batch_button")).performClick()
        // The exact toast text for a number that is too short.
        assertEquals("Please enter valid mobile number.", ShadowToast.getTextOfLatestToast())

        sheet.findViewById<EditText>(Screens.idOf(screen, "mob_number_et")).setText("9876543210")
        sheet.findViewById<View>(Screens.idOf(screen, "request_new_batch_button")).performClick()
        // The thank-you dialog is found by the "SuccessDialog" tag in the same child manager.
        val thanks = Screens.waitFor { page.childFragmentManager.findFragmentByTag("SuccessDialog") as DialogFragment? }
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is cast to AlertDialog, and the first text in its window must be the
        // thank-you string.
        assertEquals(screen.getString(com.dornerio.tbapp.resource_module.R.string.thank_you),
            Screens.texts((thanks.dialog as AlertDialog).window!!.decorView).first())
    }
}
