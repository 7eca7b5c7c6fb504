package com.dornerio.tbapp.android.ui.activities.testSeries

import android.content.Intent
import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.testSeries.fragments.enrollNewTestSeries.EnrollNewTestSeriesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the enrolled list, "enrol in a new series" lists the exam categories; one opens the series of that category. */
@RunWith(RobolectricTestRunner::class)
class EnrollNewSeriesJobTest {

    private fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
    private fun left(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0]

    @After
    fun settle() = Screens.settle()

    @Test
    fun categoryLeadsToItsSeries() {
        val series = Screens.data["testSeries"].asJsonArray[0].asJsonObject
        val target = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == series["targets"].asJsonArray[0].asString }
        val category = Screens.data["superGroups"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == target["superGroups"].asJsonArray[0].asString }
        SignedIn.student()
        val enrolled = Screens.start(PririRiaActivity::class.java, Intent())
        Screens.waitFor(enrolled.window.decorView) { enrolled.findViewById<View>(Screens.idOf(enrolled, "enroll_new_test_series_btn"))?.isShown == true }
        // with nothing enrolled the page says so, over the button at its foot
        val (empty, button) = listOf("title_text", "enroll_new_test_series_btn").map { enrolled.findViewById<View>(Screens.idOf(enrolled, it)) }
        Screens.waitFor(enrolled.window.decorView) { empty.isShown }
        Screens.layOut(enrolled.window.decorView)
        assertTrue("${top(empty)} ${top(button)}", top(empty) + empty.height <= top(button))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a tap after the screen is up (clicks are debounced)
        enrolled.findViewById<View>(Screens.idOf(enrolled, "enroll_new_test_series_btn")).performClick()
        val next = Screens.waitFor { shadowOf(enrolled).nextStartedActivity }
        assertEquals(EnrollNewTestSeriesActivity::class.java.name, next.component!!.className)

        val enrol = Screens.start(EnrollNewTestSeriesActivity::class.java, next)
        // its title stands in the bar on top, beside back
        val (back, heading) = listOf("back_arrow_iv", "title_tv").map { enrol.findViewById<View>(Screens.idOf(enrol, it)) }
        Screens.layOut(enrol.window.decorView)
        assertTrue("${left(back)} ${left(heading)}", back.isShown && left(back) + back.width <= left(heading) && top(heading) < top(back) + back.height)
        val row = Screens.waitFor { Screens.layOut(enrol.window.decorView); Screens.withText(enrol.window.decorView, category["title"].asString) }
        // the category's icon stands above its name, not over it
        val icon = generateSequence(row as View) { it.parent as? View }.first { it.findViewById<View?>(Screens.idOf(enrol, "exam_category_iv")) != null }
            .findViewById<View>(Screens.idOf(enrol, "exam_category_iv"))
        assertTrue("${top(icon)} ${icon.height} ${top(row)}", icon.height > 0 && top(icon) + icon.height <= top(row))
        generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val list = Screens.waitFor { shadowOf(enrol).nextStartedActivity }
        assertEquals(TestsCategoryActivity::class.java.name, list.component!!.className)

        val page = Screens.start(TestsCategoryActivity::class.java, list).window.decorView
        Screens.waitFor(page) { series["title"].asString in Screens.texts(page) }
        // the category's name is the title of the bar over the list
        val (title, content) = listOf("toolbar_title_tv", "fragment_container_fl").map { page.findViewById<View>(Screens.idOf(page.context, it)) }
        assertTrue("${top(title)} ${top(content)}", Screens.text(page, "toolbar_title_tv") == category["title"].asString && top(title) < top(content))
        // the category's own series, once each: its next page (asked for as the list ends) repeats none
        val all = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }
        val targets = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asString }
        val own = all.filter { ts -> ts["targets"].asJsonArray.any { targets[it.asString]?.get("superGroups")?.asJsonArray?.contains(category["id"]) == true } }
        Screens.idle(2)
        Screens.layOut(page)
        assertEquals(own.map { it["title"].asString }, Screens.texts(page).filter { t -> all.any { it["title"].asString == t } })
    }
}
