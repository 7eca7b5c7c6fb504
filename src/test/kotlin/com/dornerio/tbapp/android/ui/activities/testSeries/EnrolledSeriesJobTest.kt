package com.dornerio.tbapp.android.ui.activities.testSeries

import android.content.Intent
import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.unEnrollTestSeries.activity.UnEnrolledTestSeriesActivity
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The enrolled series list shows the series the student joined, and its menu opens the ones not joined. */
@RunWith(RobolectricTestRunner::class)
class EnrolledSeriesJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun enrolledListAndTheSeriesNotJoined() {
        val (joined, other) = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }
        SignedIn.student()
        runBlocking { TestSeriesRepo().postEnrollResponses(joined["id"].asString) }

        val enrolled = Screens.start(PririRiaActivity::class.java, Intent())
        val root = enrolled.window.decorView
        Screens.waitFor(root) { joined["title"].asString in Screens.texts(root) }
        assertFalse(other["title"].asString in Screens.texts(root))
        // the series' card reads as one: its icon beside its title, its count of tests under the title, its progress under that
        val title = Screens.withText(root, joined["title"].asString)!!
        val card = title.parent as View
        val (icon, count, progress) = listOf("test_icon_iv", "test_total_count_tv", "test_progress_pb").map { card.findViewById<View>(Screens.idOf(enrolled, it)) }
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        assertTrue("${at(icon)[0] + icon.width} ${at(title)[0]}", at(icon)[0] + icon.width <= at(title)[0])
        assertTrue("${at(title)[1]} ${at(count)[1]} ${at(progress)[1]}",
            at(title)[1] + title.height <= at(count)[1] && at(count)[1] + count.height <= at(progress)[1])
        // the bar on top: back, then the page's title apart from it
        val (barBack, barTitle) = listOf("toolbar_navigation_iv", "toolbar_title_tv").map { root.findViewById<View>(Screens.idOf(enrolled, it)) }
        assertTrue("${at(barBack)[0] + barBack.width} ${at(barTitle)[0]}", at(barBack)[0] + barBack.width < at(barTitle)[0] && at(barTitle)[1] < at(barBack)[1] + barBack.height)
        // scrolling to the list's end asks for the next page, which skips the one series already shown
        Screens.recyclers(root).forEach { it.scrollBy(0, 2000) }
        Screens.idle(2)
        Screens.layOut(root)
        assertEquals(1, Screens.texts(root).count { it == joined["title"].asString })

        shadowOf(enrolled).clickMenuItem(Screens.idOf(enrolled, "unenrolled_test"))
        val next = shadowOf(enrolled).nextStartedActivity
        assertEquals(UnEnrolledTestSeriesActivity::class.java.name, next.component!!.className)
        val notJoined = Screens.start(UnEnrolledTestSeriesActivity::class.java, next).window.decorView
        Screens.waitFor(notJoined) { other["title"].asString in Screens.texts(notJoined) }
        assertFalse(joined["title"].asString in Screens.texts(notJoined))
        // with a series listed, the empty state stays hidden
        assertFalse(notJoined.findViewById<android.view.View>(Screens.idOf(notJoined.context, "unenrolled_empty_test_heading")).isShown)
        // its title sits in the bar on top, beside back
        val (back, heading) = listOf("back_arrow_iv", "title_tv").map { notJoined.findViewById<View>(Screens.idOf(notJoined.context, it)) }
        Screens.layOut(notJoined)
        assertTrue(back.height > 0 && heading.isShown && at(back)[0] + back.width <= at(heading)[0] && at(heading)[1] < at(back)[1] + back.height)
    }
}
