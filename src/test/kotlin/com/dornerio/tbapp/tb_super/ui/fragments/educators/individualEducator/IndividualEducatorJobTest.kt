package com.dornerio.tbapp.tb_super.ui.fragments.educators.individualEducator

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An educator's page, opened as an educator's card on the goal's educators page opens it: the educator, the courses they teach, and a follow the backend keeps. */
@RunWith(RobolectricTestRunner::class)
class IndividualEducatorJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun anEducatorsPageShowsTheEducatorAndKeepsAFollow() {
        SignedIn.student()
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        val educator = Screens.data["educators"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == goal["educators"].asJsonArray[0].asString }
        val open = {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            EducatorsActivity.start(from, goalId = goal["id"].asString, educatorId = educator["id"].asString, from = "ZalteTia All Educators")
            Screens.start(EducatorsActivity::class.java, shadowOf(from).nextStartedActivity).window.decorView
        }
        // the free lessons of the courses the educator teaches, as the page's promotional lessons
        val lessons = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.filter { it["educator"] == educator["id"] }
            .flatMap { c -> c["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray } }.map { it.asJsonObject }
            .filter { it["isFree"].asBoolean }.map { it["title"].asString }
        val root = open()
        Screens.waitFor(root, frames = true) { Screens.texts(root).containsAll(listOf(educator["name"].asString, educator["about"].asString, "Follow") + lessons) }
        // the goal's courses this educator teaches, and no other educator's
        val (theirs, others) = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.filter { it["goal"] == goal["id"] }.partition { it["educator"] == educator["id"] }
        Screens.waitFor(root, frames = true) { Screens.texts(root).containsAll(theirs.map { it["title"].asString }) }
        assertTrue(others.none { it["title"].asString in Screens.texts(root) })
        Screens.tapText(root, "Follow")
        Screens.waitFor(root, frames = true) { "Following" in Screens.texts(root) }

        val again = open() // the backend keeps the follow
        Screens.waitFor(again, frames = true) { "Following" in Screens.texts(again) }
    }
}
