package com.dornerio.tbapp.tb_super.preLandingScreen.v2

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The goal picker, opened as the purchased-goal page's "change goal" opens it: goals by category, a category's goals. */
@RunWith(RobolectricTestRunner::class)
class GoalSelectionJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun thePickerShowsTheGoalCategoriesAndACategorysGoals() {
        SignedIn.student()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoalSelectionActivity.startGoalSelection(from)
        val screen = Screens.start(GoalSelectionActivity::class.java, shadowOf(from).nextStartedActivity).window.decorView

        // the categories are the super groups of the goals' exams; a tap shows that category's goals
        Screens.waitFor(screen) { Screens.texts(screen).contains("SSC Exams") }
        Screens.tapText(screen, "SSC Exams")
        Screens.waitFor(screen, frames = true) { Screens.texts(screen).contains("SSC Exams Coaching") }
        assertFalse(Screens.texts(screen).contains("Bank Exams Coaching"))
        // its card's price for its months (validity sent in nanoseconds)
        val ssc = Screens.data["goals"].asJsonArray.map { it.asJsonObject }.first { it["title"].asString == "SSC Exams Coaching" }
        assertTrue(Screens.texts(screen).toString(), "₹${ssc["cost"]} for ${ssc["validityDays"].asInt / 30} months" in Screens.texts(screen))
    }
}
