/*
 * Drives the practice pages under Robolectric, starting from a dispatched practice link: it opens
 * PracticeGlobalActivity, a tap on a course card in its grid starts PracticeActivity, and each
 * screen's text is checked against the practice courses in Screens.data. Each test signs a student
 * in first. Lists fill asynchronously, so the tests wait until the expected text appears before
 * they assert or tap. The first test checks title bars, section chapter counts and chapter rows.
 * The second passes a chapter title to the list fragment's query handler and checks that the list
 * narrows to that chapter.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.practice

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.practise.PracticeListFragment
import com.dornerio.tbapp.android.ui.activities.practice.PracticeActivity
import com.dornerio.tbapp.models.galveVan.components.GoToOldPracticeTitleWithSubtitle
import dispatcher.AnalyticsDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Practice: the study tab's practice link lists the practice courses; a tapped course opens its chapters by section. */
@RunWith(RobolectricTestRunner::class)
class PracticeCoursesJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun aPracticeCourseOpensItsChaptersBySection() {
        SignedIn.student()
        // The fixture needs at least two practice courses: courses[0] is the one opened, and no
        // section of courses[1] may appear on its page.
        val courses = Screens.data["practiceCourses"].asJsonArray.map { it.asJsonObject }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the study tab's link to the practice page does (GoToOldPracticeViewHolder)
        AnalyticsDispatcher.dispatch(Pair(host, GoToOldPracticeTitleWithSubtitle("Practice", "")))
        // waitFor keeps polling until the dispatch has started an activity, and Screens.start then
        // runs that intent as the practice page.
        val page = Screens.start(PracticeGlobalActivity::class.java, Screens.waitFor { shadowOf(host).nextStartedActivity })
        val root = page.window.decorView
        // The page is not checked or tapped until every course title is listed.
        Screens.waitFor(root) { Screens.texts(root).containsAll(courses.map { it["title"].asString }) }
        // its title bar reads the page's title alone (not the app's name before it)
        val bar = { screen: Activity -> Screens.texts(screen.findViewById<View>(Screens.idOf(screen, "toolbar_actionbar"))).filter { it.isNotBlank() } }
        // Blank texts are filtered out, so only the dispatched title "Practice" may remain in the
        // bar.
        assertEquals(listOf("Practice"), bar(page))

        // a tap on a course card opens its practice
        val course = courses[0]
        // The course grid is the first recycler on the page, and only the cards it has laid out
        // are searched, so courses[0]'s card must be among them.
        val grid = Screens.recyclers(root)[0]
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { course["title"].asString in Screens.texts(it) }.performClick()
        val next = Screens.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(PracticeActivity::class.java.name, next.component!!.className)
        val chapters = Screens.start(PracticeActivity::class.java, next)
        val shown = chapters.window.decorView
        // the practice tab lists the course's sections, each with its chapter count
        val sections = course["chapters"].asJsonArray.map { it.asJsonObject }.groupBy { it["section"].asString }
        val list = { shown.findViewById<RecyclerView>(Screens.idOf(chapters, "list_practice")) }
        // The sections' names only show once the course's chapters have loaded.
        Screens.waitFor(shown) { Screens.texts(list()).containsAll(sections.keys) }
        // Exactly one non-blank text is allowed in the chapters page's bar, whatever it reads.
        assertEquals(1, bar(chapters).size)
        val texts = Screens.texts(list())
        // A section's count comes just before its name in reading order; for example, a section
        // with 3 chapters needs a preceding text that starts with "3".
        sections.forEach { (name, inIt) -> assertTrue(texts[texts.indexOf(name) - 1].startsWith("${inIt.size}")) }
        assertTrue(courses[1]["chapters"].asJsonArray.none { it.asJsonObject["section"].asString in texts })
        // a tap on a section's header opens its chapters
        val (name, inIt) = sections.entries.first()
        // Starting at the section's name, the search climbs the parents to the first one with a
        // click listener, which is taken as the section's header.
        generateSequence<android.view.View>(Screens.withText(list(), name)) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        Screens.waitFor(shown) { Screens.texts(chapters, "list_practice").containsAll(inIt.map { it["title"].asString }) }
        // each chapter row reads its name over its questions count
        val rows = Screens.recyclers(list()).drop(1).flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        // Rows must list the section's chapters in fixture order, and each row's first text is
        // read as its name.
        assertEquals(inIt.map { it["title"].asString }, rows.map { Screens.texts(it)[0] })
        // Every row has exactly two texts, and the second ends in "questions".
        assertTrue(rows.all { Screens.texts(it).size == 2 && Screens.texts(it)[1].endsWith("questions") })
    }

    @Test
    fun aChapterSearchFindsTheChapterAsItIsWritten() {
        SignedIn.student()
        val course = Screens.data["practiceCourses"].asJsonArray[0].asJsonObject
        // Destructuring needs at least two chapters: the first is searched for, and the second
        // must drop out of the list.
        val (found, other) = course["chapters"].asJsonArray.map { it.asJsonObject["title"].asString }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AnalyticsDispatcher.dispatch(Pair(host, GoToOldPracticeTitleWithSubtitle("Practice", "")))
        val page = Screens.start(PracticeGlobalActivity::class.java, Screens.waitFor { shadowOf(host).nextStartedActivity })
        Screens.waitFor(page.window.decorView) { course["title"].asString in Screens.texts(page.window.decorView) }
        val grid = Screens.recyclers(page.window.decorView)[0]
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { course["title"].asString in Screens.texts(it) }.performClick()
        val chapters = Screens.start(PracticeActivity::class.java, Screens.waitFor { shadowOf(page).nextStartedActivity })
        val shown = chapters.window.decorView
        // The list has to hold chapters before the search runs, so that the filter acts on loaded
        // data.
        Screens.waitFor(shown) { Screens.texts(chapters, "list_practice").isNotEmpty() }
        // the student types a chapter's name, capital first, into the page's search box (PracticeListFragment's SearchView)
        Screens.fragments(chapters.supportFragmentManager).filterIsInstance<PracticeListFragment>().single().onQueryTextChange(found)
        Screens.waitFor(shown) { found in Screens.texts(chapters, "list_practice") }
        // The other chapter's absence shows that the list was filtered and did not just grow.
        assertTrue(other !in Screens.texts(chapters, "list_practice"))
    }
}
