package com.dornerio.tbapp.select.testbookSelect.views.activities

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

/** A category's courses (as its catalogue card opens them) and a custom group of courses (as its link opens it). */
@RunWith(RobolectricTestRunner::class)
class CourseCatalogueJobTest {

    @After
    fun settle() = Screens.settle()

    private val bankCourse = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "c-quant" }["title"].asString
    private val sscCourse = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "c-english" }["title"].asString

    @Test
    fun aCategoryShowsItsCourses() {
        SignedIn.student()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseCategoriesContentActivity.start(from, "sg-bank", "Banking & Insurance", false)
        val screen = Screens.start(CourseCategoriesContentActivity::class.java, shadowOf(from).nextStartedActivity)
        // the category's cards give their counts and labels, as the group's do (the category's courses come with their features and labels)
        assertTrue(assertShowsOnly(screen).text.isNotBlank())
        // the bar with the category's name sits above the list of its courses (it lay under the list)
        val title = Screens.withText(screen.window.decorView, "Banking & Insurance")!!
        val list = screen.findViewById<android.view.View>(Screens.idOf(screen, "section_list"))
        assertTrue(top(title) + title.height <= top(list))
    }

    private val top = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }

    @Test
    fun aCustomGroupShowsItsCourses() {
        SignedIn.student()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CustomGroupActivity.start(from, "sg-bank", "sg-bank-courses", false)
        // the group's cards give their counts (the group's courses come with them)
        val screen = Screens.start(CustomGroupActivity::class.java, shadowOf(from).nextStartedActivity)
        assertTrue(assertShowsOnly(screen).text.isNotBlank())
        // the group's bar sits above its courses (it was drawn below them)
        val title = Screens.withText(screen.window.decorView, "Banking & Insurance courses")!!
        val list = screen.findViewById<android.view.View>(Screens.idOf(screen, "items_list"))
        assertTrue("${top(title)} ${top(list)}", top(title) + title.height <= top(list))
    }

    private fun assertShowsOnly(screen: Activity): android.widget.TextView {
        val root = screen.window.decorView
        Screens.waitFor(root) { bankCourse in Screens.texts(root) }
        assertTrue(sscCourse !in Screens.texts(root))
        // each row is a compact card (under a quarter of the page) that shows its course's name above its counts (videos), not under them
        val name = Screens.withText(root, bankCourse)!!
        val card = generateSequence(name as android.view.View) { it.parent as? android.view.View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
        val counts = card.findViewById<android.widget.TextView>(Screens.idOf(screen, "renleRelCountTv"))
        assertTrue(top(counts) >= top(name) + name.height)
        assertTrue("${card.height} of ${root.height}", card.height < root.height / 6)
        assertTrue(name.isShown && counts.isShown)
        // the course's label from the response, on its condition's coloured ground
        val label = card.findViewById<android.widget.TextView>(Screens.idOf(screen, "courseLabelTv"))
        assertTrue(label.text.toString(), label.isShown && label.text.startsWith("Enrollment ends in") && label.background != null)
        return counts
    }
}
