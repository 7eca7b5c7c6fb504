package com.dornerio.tbapp.tb_super.landingScreen

import com.dornerio.tbapp.Screens.idOf
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.base_tb_super.coupon.SuperCouponBottomSheetFragment
import com.dornerio.tbapp.allPayments.fragment.CouponAppliedDialogFragment
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import app.prefs.CouponCache
import app.dashboard.viewmodel.DashboardSharedViewModel
import app.dashboard.viewmodel.DashboardSharedViewModelFactory
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * A goal with a coupon of its own offers it on its landing page; the offer opens the goal's plans with the coupon
 * applied. The plans sheet takes a coupon from its coupon sheet's list (another product's typed code is refused) and goes on to pay.
 */
@RunWith(RobolectricTestRunner::class)
class GoalCouponJobTest {

    @After
    fun settle() = Screens.settle()

    /** The goal coupon the landing page last fetched stays in the process-wide cache until a logout clears it; each test's student is new. */
    @Before
    fun newStudent() = CouponCache.clear()

    @Test
    fun theGoalsCouponCurtainShowsTheCouponAndItsPlansApplyIt() {
        val dashboard = Dashboards.open()
        val coupon = Screens.data["coupons"].asJsonArray.map { it.asJsonObject }
            .first { c -> c["products"].asJsonArray.any { it.asString.endsWith("-sub") } }
        val goalId = coupon["products"].asJsonArray.first { it.asString.endsWith("-sub") }.asString.removeSuffix("-sub")
        val goal = Screens.data["goals"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == goalId }
        Screens.tapText(dashboard.window.decorView, goal["title"].asString)
        val landing = Screens.start(ObreDexLandingActivity::class.java, shadowOf(dashboard).nextStartedActivity)

        // the landing page asks for the goal's best coupon and shows it in its curtain, with the goal's name
        val curtain = Screens.waitFor {
            Screens.fragments(landing.supportFragmentManager).filterIsInstance<SuperCouponBottomSheetFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing }
        }.window!!.decorView
        Screens.waitFor(curtain) { Screens.texts(curtain).any { it.contains(goal["title"].asString) } }
        assertTrue(Screens.texts(curtain).contains(coupon["desc"].asString))

        // its button opens the goal's plans, which apply the coupon through the backend's check: its plan at the coupon's price
        curtain.findViewById<View>(idOf(landing, "join_coaching_btn")).performClick()
        val applied = Screens.waitFor {
            Screens.fragments(landing.supportFragmentManager).filterIsInstance<CouponAppliedDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing }
        }.window!!.decorView
        Screens.waitFor(applied) { Screens.texts(applied).contains("${coupon["discountValue"].asInt}% OFF") }
        // the plans sheet under it redraws its plan card at the coupon's price
        val plans = Screens.fragments(landing.supportFragmentManager).filterIsInstance<GoalSubscriptionBottomSheet>().single().dialog!!.window!!.decorView
        Screens.layOut(plans)
        assertTrue(Screens.texts(plans).contains("₹${goal["cost"].asInt - goal["cost"].asInt * coupon["discountValue"].asInt / 100}"))
    }

    @Test
    fun thePlansSheetTakesTheGoalsTypedCouponRefusesAPassesOneAndGoesOnToTheGateway() {
        val dashboard = Dashboards.open()
        val coupons = Screens.data["coupons"].asJsonArray.map { it.asJsonObject }
        val coupon = coupons.first { c -> c["products"].asJsonArray.any { it.asString.endsWith("-sub") } }
        val passCoupon = coupons.first { c -> c["products"].asJsonArray.any { it.asString.startsWith("p-") } }
        val goalId = coupon["products"].asJsonArray.first { it.asString.endsWith("-sub") }.asString.removeSuffix("-sub")
        val goal = Screens.data["goals"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == goalId }
        Screens.tapText(dashboard.window.decorView, goal["title"].asString)
        val landing = Screens.start(ObreDexLandingActivity::class.java, shadowOf(dashboard).nextStartedActivity)
        val root = landing.window.decorView

        // the student closes the coupon curtain and opens the plans from the page's Buy: the plan at its price, and the way to pay
        Screens.waitFor {
            Screens.fragments(landing.supportFragmentManager).filterIsInstance<SuperCouponBottomSheetFragment>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }
        }.dismiss()
        Screens.waitFor(root) { Screens.texts(root).contains("Buy") }
        assertTrue("Got it" !in Screens.texts(root))   // the goal-change tooltip's button belongs to its balloon, not to the page
        Screens.tapText(root, "Buy")
        val plans = Screens.waitFor {
            Screens.fragments(landing.supportFragmentManager).filterIsInstance<GoalSubscriptionBottomSheet>().firstOrNull()?.dialog?.window?.decorView
        }
        val price = goal["cost"].asInt
        Screens.waitFor(plans) { Screens.texts(plans).containsAll(listOf("₹$price", "Proceed to pay", "Apply coupon")) }

        // its coupon row opens the coupon sheet: a pass's coupon is refused, the goal's lowers the plan's price
        Screens.tapText(plans, "Apply coupon")
        val sheet = Screens.waitFor {
            Screens.fragments(landing.supportFragmentManager).filterIsInstance<DraveToBottomSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        typeAndApply(sheet, passCoupon["code"].asString)
        val error = sheet.requireView().findViewById<TextView>(Screens.idOf(landing, "error_tv"))
        Screens.waitFor(sheet.requireView()) { error.isShown }
        assertEquals("Invalid coupon code", error.text.toString())
        assertTrue(Screens.texts(plans).contains("₹$price"))
        // the sheet, under its title, lists the goal's coupon: its offer, its code and its own Apply, which the student taps
        assertEquals(landing.getString(com.dornerio.tbapp.resource_module.R.string.apply_coupon), Screens.texts(sheet.requireView()).first())
        val row = Screens.recyclers(sheet.requireView()).single().getChildAt(0)
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).containsAll(listOf(coupon["desc"].asString, "Coupon code: ${coupon["code"].asString}", "Apply")))
        row.findViewById<View>(Screens.idOf(landing, "apply_tv")).performClick()
        val lowered = price - price * coupon["discountValue"].asInt / 100
        Screens.waitFor(plans) { Screens.texts(plans).contains("₹$lowered") }

        // "Proceed to pay" hands the plan, at the coupon's price, on to payment: the order the gateway is given, unpaid.
        // (The checkout's spinner turns until the gateway answers: frames come only as the test moves the clock, so that no
        // idle() waits on it for ever; Robolectric unpauses the Choreographer after the test. The gateway library's own
        // screen opens once a run: CheckoutJobTest looks at it.)
        ShadowChoreographer.setPaused(true)
        Thread.sleep(600)   // the page takes no purchase within half a second of opening (BasePaymentActivity.clickTime)
        Screens.tapText(plans, "Proceed to pay")
        val order = Screens.waitFor(step = { Screens.idle() }) {
            SignedIn.get("/api/v2/students/me/transactions").asJsonObject["transactions"].asJsonArray.map { it.asJsonObject }
                .firstOrNull { o -> o["bundles"].asJsonArray.any { it.asJsonObject["pid"].asString == "$goalId-sub" } }
        }
        assertEquals(lowered, order["cost"].asInt - order["coupons"].asJsonObject["amount"].asInt)
        assertEquals(coupon["code"].asString, order["coupons"].asJsonObject["coupon_code"].asString)
        assertEquals("pending", order["status"].asString)
    }

    @Test
    fun theDashboardsFirstBestCouponFetchFillsTheEmptyCouponCache() {
        SignedIn.student()
        val coupons = Screens.data["coupons"].asJsonArray.map { it.asJsonObject }
        // the backend offers each goal's coupon, the first goal's first: it is the one the empty cache takes
        val goalId = Screens.data["goals"].asJsonArray.map { it.asJsonObject["id"].asString }
            .first { g -> coupons.any { c -> c["products"].asJsonArray.any { it.asString == "$g-sub" } } }
        DashboardSharedViewModelFactory().create(DashboardSharedViewModel::class.java).getStudentBestCoupon()
        Screens.waitFor { CouponCache.getCouponForGoal(goalId) }
    }

    private fun typeAndApply(sheet: DraveToBottomSheet, code: String) {
        val v = sheet.requireView()
        v.findViewById<EditText>(Screens.idOf(v.context, "coupon_code_et")).setText(code)
        v.findViewById<View>(Screens.idOf(v.context, "apply_tv")).performClick()
    }
}
