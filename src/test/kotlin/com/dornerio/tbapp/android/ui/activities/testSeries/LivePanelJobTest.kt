package com.dornerio.tbapp.android.ui.activities.testSeries

import android.content.Intent
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.livePanel.LivePanelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * F8: the test hub's live-tests link opens the live panel: its exam filter names the exam group whose series hold the
 * one test scheduled now (a quiz) and counts it, and the group's list of live tests has none.
 */
@RunWith(RobolectricTestRunner::class)
class LivePanelJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun livePanelCountsTheScheduledQuizOfItsExamGroup() {
        val series = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }
            .first { ts -> ts["tests"].asJsonArray.any { it.asJsonObject.has("availFrom") } }
        val target = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == series["targets"].asJsonArray[0] }
        val group = Screens.data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"] == target["superGroups"].asJsonArray[0] }
        SignedIn.student()
        val host = Screens.start(TestSeriesActivity::class.java, Intent())
        LivePanelActivity.start(host)   // as the quick-access bar's "liveTest" item opens it
        val next = shadowOf(host).nextStartedActivity
        assertEquals(LivePanelActivity::class.java.name, next.component!!.className)
        val page = Screens.start(LivePanelActivity::class.java, next).window.decorView
        val quiz = page.context.getString(page.resources.getIdentifier("quiz1", "string", page.context.packageName))
        Screens.waitFor(page) { Screens.texts(page).containsAll(listOf(group["title"].asString, quiz, "No item available")) }
    }
}
