package com.dornerio.tbapp.tb_super.ui.fragments.zennoLio

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A goal's study notes, opened as the goal page's "view all" of its study groups opens them: the subjects of its study groups as tabs, and its plan. */
@RunWith(RobolectricTestRunner::class)
class GoalNotesJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theNotesPageShowsTheSubjectsOfTheGoalsStudyGroups() {
        SignedIn.student()
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoalZennoLioActivity.start(from, goal["id"].asString, goal["title"].asString, "", "", "", "")
        val screen = Screens.start(GoalZennoLioActivity::class.java, shadowOf(from).nextStartedActivity).window.decorView

        val subjects = Screens.data["studyChapters"].asJsonArray.map { it.asJsonObject["subject"].asString }.distinct()
        Screens.waitFor(screen, frames = true) { Screens.texts(screen).containsAll(subjects + "Percentages") }  // a chapter with notes
        val shown = Screens.texts(screen)
        assertTrue(shown.contains("${goal["title"].asString} Study Notes"))
        assertTrue(shown.contains("₹${goal["cost"].asInt}"))
    }
}
