package com.dornerio.tbapp.android.ui.activities.stateHandling.module

import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.courseDetails.CourseModuleDetailsWithCheckoutBottomSheetDialogFragment
import com.dornerio.tbapp.payment.applyCoupon.CouponCodeApplyDialogFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A paid course's locked module offers the course's checkout; a coupon code for the course lowers its price there, an unknown one shows the error. */
@RunWith(RobolectricTestRunner::class)
class CourseCouponJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aCourseCouponLowersTheCheckoutPriceAndAnUnknownOneShowsTheError() {
        SignedIn.student()
        val notes = Screens.data["courseNotes"].asJsonArray.map { it.asJsonObject }.first { !it["isFree"].asBoolean }
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == notes["course"] }
        val coupon = Screens.data["coupons"].asJsonArray.map { it.asJsonObject }
            .first { c -> c["products"].asJsonArray.any { it == course["id"] } }
        // as the course's module list opens a notes lesson the student can't open yet (ValtaRaLaunchCoroutine)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ModuleStateHandlingActivity.launcher.start(from, "Notes", notes["id"].asString, course["id"].asString, null, null, null, null, false, null, null)
        val screen = Screens.start(ModuleStateHandlingActivity::class.java, shadowOf(from).nextStartedActivity) as androidx.fragment.app.FragmentActivity
        val root = screen.window.decorView
        Screens.waitFor(root) { Screens.texts(root).contains("Unlock notes") }
        // one action at a time: Unlock notes, not Enroll now beside it; "... Belongs to course :" stands over the course's name
        assertTrue(root.findViewById<View>(idOf(screen, "enroll_now_btn")).visibility != View.VISIBLE)
        Screens.layOut(root)
        val (module, courseName) = listOf("moduleNameTv", "courseNameTv").map { root.findViewById<View>(idOf(screen, it)) }
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("${at(module)} ${at(courseName)}", at(module) + module.height <= at(courseName))
        root.findViewById<View>(idOf(screen, "moduleActionButton")).performClick()

        // the module's course checkout, at the course's price
        val sheet = dialog<CourseModuleDetailsWithCheckoutBottomSheetDialogFragment>(screen)
        val price = sheet.findViewById<TextView>(idOf(screen, "new_cost_tv"))
        Screens.waitFor(sheet) { price.text.endsWith(course["cost"].asString) }
        assertEquals("Know more", Screens.text(sheet, "knowMoretxt"))
        // it reads top to bottom: the course's name, the price with the struck old price beside it, Buy course under them;
        // the applied coupon's line waits for a coupon
        Screens.layOut(sheet)
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val name = sheet.findViewById<View>(idOf(screen, "courseNameTv"))
        val old = sheet.findViewById<View>(idOf(screen, "old_cost_tv"))
        val buy = sheet.findViewById<View>(idOf(screen, "buy_course_tv"))
        assertTrue("${top(name)} ${top(price)} ${top(buy)}", top(name) + name.height <= top(price) && top(price) + price.height <= top(buy))
        assertTrue("${price.right} ${old.left}", price.right <= old.left && top(old) < top(price) + price.height)
        assertEquals(View.GONE, sheet.findViewById<View>(idOf(screen, "coupon_applied_tv")).visibility)

        sheet.findViewById<View>(idOf(screen, "i_have_coupon_code_tv")).performClick()
        val couponDialog = dialog<CouponCodeApplyDialogFragment>(screen)
        // the dialog's field, then its button, which says what it does
        val button = couponDialog.findViewById<TextView>(idOf(screen, "coupon_code_button"))
        assertEquals(screen.getString(com.dornerio.tbapp.resource_module.R.string.apply), button.text.toString())
        val field = couponDialog.findViewById<View>(idOf(screen, "redeem_coupon_code_et"))
        assertTrue(top(field) + field.height <= top(button))
        apply(screen, couponDialog, "NOSUCHCODE")
        Screens.waitFor(root) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast())
        assertTrue(price.text.endsWith(course["cost"].asString))

        apply(screen, dialog<CouponCodeApplyDialogFragment>(screen), coupon["code"].asString)
        val lowered = course["cost"].asInt - coupon["discountValue"].asInt
        Screens.waitFor(sheet) { price.text.endsWith("\u20b9$lowered") }
        assertEquals(View.VISIBLE, sheet.findViewById<View>(idOf(screen, "coupon_applied_tv")).visibility)
    }

    private inline fun <reified T : DialogFragment> dialog(screen: androidx.fragment.app.FragmentActivity): View = Screens.waitFor {
        screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.dialog?.takeIf { it.isShowing }?.window?.decorView
    }

    private fun apply(screen: Activity, dialog: View, code: String) {
        dialog.findViewById<EditText>(idOf(screen, "redeem_coupon_code_et")).setText(code)
        // the button takes one tap in 600 ms: a person types between two tries
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<View>(idOf(screen, "coupon_code_button")).performClick()
    }
}
