/*
 * Shows LeadGenerationFragment on the dashboard, types a five-digit number and expects a refusal
 * toast. It then types ten digits and expects LeadSuccessDialogFragment to appear with a visible
 * view.
 */
package com.dornerio.tbapp.select.lead

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The skill programs' lead sheet (LeadGenerationFragment, as the program card's "request now" opens it): a short number is refused, a whole one sent and the success sheet shows. */
@RunWith(RobolectricTestRunner::class)
class SkillLeadJobTest {

    /**
     * Runs after every test.
     */
    @After
    fun settle() = Screens.settle()

    @Test
    fun aSkillLeadIsSentWithAWholeNumber() {
        // The cast fails if the dashboard isn't a FragmentActivity.
        val dashboard = Dashboards.start() as FragmentActivity
        // what SkillBookNowViewHolder's request button does
        LeadGenerationFragment.newInstance(false).show(dashboard.supportFragmentManager, "LeadGenerationFragment")
        // show() commits its fragment transaction later, so the looper is idled before the
        // fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (dashboard.supportFragmentManager.findFragmentByTag("LeadGenerationFragment") as DialogFragment).requireView()

        // Five digits trigger the "Invalid Mobile Number" toast.
        sheet.findViewById<EditText>(Screens.idOf(dashboard, "mobile_number_et")).setText("98765")
        sheet.findViewById<View>(Screens.idOf(dashboard, "request_call_button")).performClick()
        assertEquals("Invalid Mobile Number", ShadowToast.getTextOfLatestToast())

        sheet.findViewById<EditText>(Screens.idOf(dashboard, "mobile_number_et")).setText("9876543210")
        sheet.findViewById<View>(Screens.idOf(dashboard, "request_call_button")).performClick()
        // The success sheet is found by its tag.
        val success = Screens.waitFor { dashboard.supportFragmentManager.findFragmentByTag("LeadSuccessDialogFragment") as DialogFragment? }
        // Idled so the success sheet's view exists before its visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, success.requireView().visibility)
    }
}
