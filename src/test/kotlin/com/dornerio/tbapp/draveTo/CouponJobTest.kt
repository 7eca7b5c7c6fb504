/*
 * Drives the pass pro checkout with a known and an unknown coupon. The dashboard starts the
 * TalneVik page. The test reads the talneVik pass and the first coupon from the shared data set.
 * It then types an unknown code and then the known code into one coupon sheet, checking the page's
 * price text after each.
 */
package com.dornerio.tbapp.draveTo

import com.dornerio.tbapp.Screens.idOf
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.base_pass.talnevik.TalneVikActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A coupon typed on the pass pro checkout: a code the backend knows lowers the price shown, an unknown one shows the error. */
@RunWith(RobolectricTestRunner::class)
class CouponJobTest {

    /**
     * JUnit runs this after every test, passing or failing, so Screens.settle always gets the
     * state this test leaves behind.
     */
    @After
    fun settle() = Screens.settle()

    @Test
    fun aKnownCouponLowersThePriceAndAnUnknownOneShowsTheError() {
        val dashboard = Dashboards.open()
        // as the practice screens open the pass pro page (ReattemptPracticeFragment)
        TalneVikActivity.start(dashboard, previousScreen = "ReattemptPractice")
        // The page is started from the Intent the dashboard's shadow recorded, so
        // TalneVikActivity.start must come first. The cast gives access to the fragment manager
        // that holds the coupon sheet.
        val page = Screens.start(TalneVikActivity::class.java, shadowOf(dashboard).nextStartedActivity) as FragmentActivity
        val root = page.window.decorView
        // The first pass whose type is talneVik; first throws if the data set has none.
        val pro = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "talneVik" }
        val coupon = Screens.data["coupons"].asJsonArray[0].asJsonObject
        Screens.waitFor(root) { Screens.texts(root).contains("Buy now") }

        val sheet = openCouponSheet(page)
        typeAndApply(sheet, "NOSUCHCODE")
        Screens.waitFor(sheet.view!!) { sheet.view!!.findViewById<View>(idOf(page, "error_tv")).isShown }
        assertEquals("Invalid coupon code", sheet.view!!.findViewById<TextView>(idOf(page, "error_tv")).text.toString())
        // The unknown code leaves the full price; a cost of 500 must still show as ₹500.
        assertTrue(Screens.texts(root).contains("₹" + pro["cost"].asInt))

        typeAndApply(sheet, coupon["code"].asString)
        // A percent discount in integer arithmetic: cost 499 with discountValue 10 gives 499 -
        // 4990 / 100 = 499 - 49 = 450.
        val lowered = pro["cost"].asInt - pro["cost"].asInt * coupon["discountValue"].asInt / 100
        Screens.waitFor(root) { Screens.texts(root).contains("₹$lowered") }
        // Passes if the sheet has left its activity or its dialog is no longer showing.
        assertTrue(!sheet.isAdded || sheet.dialog?.isShowing != true)
    }

    private fun openCouponSheet(page: FragmentActivity): DraveToBottomSheet {
        Screens.tapText(page.window.decorView, "Apply coupon")
        // The lambda yields null until a DraveToBottomSheet with a created view is in the fragment
        // manager, so callers can use view!! on the result.
        return Screens.waitFor { page.supportFragmentManager.fragments.filterIsInstance<DraveToBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
    }

    private fun typeAndApply(sheet: DraveToBottomSheet, code: String) {
        val v = sheet.view!!
        // The same sheet takes both codes, so setText replaces whatever code was typed before.
        v.findViewById<EditText>(idOf(sheet.requireActivity(), "coupon_code_et")).setText(code)
        v.findViewById<View>(idOf(sheet.requireActivity(), "apply_tv")).performClick()
    }
}
