package com.dornerio.tbapp.scholarship_module.scholarshipTest

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornerio.tbapp.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scholarship.detail.ScholarshipTestDetailRepo

/** A scholarship test's page shows its reward, the course it applies to and the test, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScholarshipTestJobTest {

    private val data = Screens.data

    @Test
    fun scholarshipPageShowsTheRewardCourseAndTest() {
        val scholarship = data["scholarships"].asJsonArray[0].asJsonObject
        val test = data["testSeries"].asJsonArray.flatMap { it.asJsonObject["tests"].asJsonArray }.map { it.asJsonObject }
            .first { it["id"].asString == scholarship["test"].asString }
        val course = data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == scholarship["course"].asString }
        SignedIn.student()

        // the extras the scholarship tests list puts (ScholarshipTestViewHolder.openDetailActivity)
        val intent = Intent(RuntimeEnvironment.getApplication(), ScholarshipTestDetailActivity::class.java)
            .putExtra("test_id", test["id"].asString).putExtra("test_name", test["title"].asString)
            .putExtra("scholarship_id", scholarship["id"].asString).putExtra("fromScreen", "").putExtra("goal_id", "")
            .putExtra("goal_title", "")
        val screen = Robolectric.buildActivity(ScholarshipTestDetailActivity::class.java, intent).setup()
        val page = screen.get()

        val root = page.window.decorView
        waitFor {
            Screens.layOut(root, 4000)
            texts(root)["scholarship_title_tv"]
        }
        val shown = texts(root)
        assertEquals(course["title"].asString, shown["scholarship_title_tv"])
        assertEquals(scholarship["rewardTitle"].asString, shown["heading_text"])
        val questions = test["sections"].asJsonArray.sumOf { it.asJsonObject["questions"].asJsonArray.size() }
        assertTrue(shown["test_info_tv"], shown["test_info_tv"]!!.startsWith("$questions Qs  |  ${test["durationMin"].asInt} Mins"))
        // the count of students registered reads as words
        val registered = Screens.texts(root).firstNotNullOf { Regex("(\\d+) registered").matchEntire(it)?.groupValues?.get(1)?.toInt() }
        // the header reads top to bottom: the name above the info line, neither under the start button
        fun box(name: String) = root.findViewById<View>(root.resources.getIdentifier(name, "id", page.packageName)).let { v ->
            IntArray(2).also { v.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        }
        val title = box("scholarship_title_tv")
        val info = box("test_info_tv")
        val start = box("register_cta_tv")
        assertTrue("$title $info", title.bottom <= info.top && !title.isEmpty && !info.isEmpty)
        assertTrue("$title $info $start", !android.graphics.Rect.intersects(title, start) && !android.graphics.Rect.intersects(info, start))
        // below, the page's headings and the scholarship's reason read as words
        val below = Screens.texts(root)
        assertTrue(below.toString(), "Previous winners" in below)
        assertTrue(below.toString(), "Why take the scholarship test?" in below)
        assertTrue(below.toString(), "Score well to earn a scholarship on the course" in below)
        // under "Previous winners", the last edition's counts and a picture of each winner
        val winners = scholarship["prevWinners"].asJsonObject
        assertTrue(below.toString(), below.containsAll(listOf(winners["attended"].asString, winners["scholsWon"].asString)))
        val pictures = root.findViewById<androidx.recyclerview.widget.RecyclerView>(root.resources.getIdentifier("winner_image_recycler", "id", page.packageName))
        assertEquals(winners["winners"].asJsonArray.size(), pictures.adapter!!.itemCount)
        // the header and each reason stand at the page's inset, a reason's icon beside its title, not above it
        val inset = (16 * root.resources.displayMetrics.density).toInt()
        assertTrue("$title", title.left >= inset && box("free_tv").left == title.left)
        val idOf = { id: String -> root.resources.getIdentifier(id, "id", page.packageName) }
        val reason = generateSequence(Screens.withText(root, "Score well to earn a scholarship on the course") as View) { it.parent as? View }
            .first { it.findViewById<View>(idOf("test_icon")) != null }
        val (icon, name) = listOf("test_icon", "test_text").map { reason.findViewById<View>(idOf(it)) }
        val at = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) } }
        assertTrue("${at(icon).toList()} ${at(name).toList()}", at(icon)[0] >= inset && at(icon)[0] + icon.width <= at(name)[0] && at(name)[1] < at(icon)[1] + icon.height)

        // the student registers for the test (the call the page's register button makes); back on the page, the count holds them
        ScholarshipTestDetailRepo(page.resources).fetchPaymentInfo(test["id"].asString, "liveTest").blockingGet()
        screen.pause().resume()
        waitFor(root) { "${registered + 1} registered" in Screens.texts(root) }
    }

    /** The first text each view id shows. */
    private fun texts(view: View, into: MutableMap<String, String> = mutableMapOf()): Map<String, String> {
        if (view is TextView && view.id > 0 && view.text.isNotEmpty()) into.putIfAbsent(view.resources.getResourceEntryName(view.id), view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

}
