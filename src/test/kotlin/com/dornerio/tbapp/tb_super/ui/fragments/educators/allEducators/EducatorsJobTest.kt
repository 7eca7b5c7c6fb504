/*
 * Indexes the data's educators by id and opens the educators page for the first goal. It waits
 * until every educator listed on that goal is shown by name, then checks that their subjects
 * appear in the same texts.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators

import com.dornerio.tbapp.Screens
import android.app.Activity
import com.dornerio.tbapp.SignedIn
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A goal's educators page, opened as the goal pages open it, loads the goal's educators and subjects. */
@RunWith(RobolectricTestRunner::class)
class EducatorsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun educatorsPageLoadsTheGoalsEducatorsAndTheirSubjectsFromTheBackend() {
        SignedIn.student()
        val data = Screens.data
        val goal = data["goals"].asJsonArray[0].asJsonObject
        val educators = data["educators"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asString }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        EducatorsActivity.start(from, goal["id"].asString, goal["title"].asString)
        val screen = Screens.start(EducatorsActivity::class.java, shadowOf(from).nextStartedActivity)

        // getValue throws if the goal lists an educator id missing from the data's educators.
        val expected = goal["educators"].asJsonArray.map { educators.getValue(it.asString) }
        val root = screen.window.decorView
        // Each retry lays the root out again, and takeIf yields null until all names are present,
        // so waitFor returns the texts of the first pass that has them all.
        val shown = Screens.waitFor { Screens.layOut(root, 4000); Screens.texts(root).takeIf { it.containsAll(expected.map { e -> e["name"].asString }) } }
        assertTrue(shown.toString(), shown.containsAll(expected.map { it["subject"].asString }))
    }
}
