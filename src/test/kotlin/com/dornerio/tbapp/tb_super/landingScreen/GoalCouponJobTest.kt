package com.dornerio.tbapp.tb_super.landingScreen

import com.dornerio.tbapp.Screens.idOf
import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.base_tb_super.coupon.SuperCouponBottomSheetFragment
import com.dornerio.tbapp.allPayments.fragment.CouponAppliedDialogFragment
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F5/F15: a goal with a coupon of its own offers it on its landing page; the offer opens the goal's plans with the coupon applied. */
@RunWith(RobolectricTestRunner::class)
class GoalCouponJobTest {

    @After
    fun settle() = Screens.settle()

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
}
