package com.dornerio.study_module.ui.searchScreen

import android.app.Activity
import androidx.appcompat.widget.SearchView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.search.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Study search: a term submitted on the study tab's search lists the study chapters holding it, with their subject. */
@RunWith(RobolectricTestRunner::class)
class StudySearchJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun aSubmittedTermListsTheStudyChaptersHoldingIt() {
        SignedIn.student()
        val chapters = Screens.data["studyChapters"].asJsonArray.map { it.asJsonObject }
        val term = "ratio"
        val (holding, others) = chapters.partition { it["title"].asString.contains(term, ignoreCase = true) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the study tab's search bar does (LandingSearchViewHolder)
        GalveVanSearchActivity.start(host, "study_tab_page")
        val screen = Screens.start(GalveVanSearchActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = screen.window.decorView

        screen.findViewById<SearchView>(R.id.searchView).setQuery(term, true)
        val expected = holding.flatMap { listOf(it["title"].asString, it["subject"].asString) }
        Screens.waitFor(root) { Screens.texts(root).containsAll(expected) }
        assertTrue(holding.isNotEmpty() && Screens.texts(root).none { t -> others.any { it["title"].asString == t } })
        // the search field shows open, as a field holding the term, above the results (there was no field)
        val field = screen.findViewById<SearchView>(R.id.searchView)
        val top = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        Screens.layOut(root)
        assertTrue(!field.isIconified && field.isShown && top(field) + field.height <= top(Screens.withText(root, holding[0]["title"].asString)!!))
        // the All tab's section heading stands at the cards' inset with View all at the end of its line (it stood at the
        // screen's edge, its View all an empty line under it)
        val heading = Screens.recyclers(root).mapNotNull { it.findViewById<android.widget.TextView>(Screens.idOf(screen, "titleTv")) }.first { it.isShown }
        val viewAll = (heading.parent as android.view.View).findViewById<android.widget.TextView>(Screens.idOf(screen, "view_more_tv"))
        val left = IntArray(2).also { heading.getLocationInWindow(it) }[0]
        assertTrue("heading at x=$left", left >= 16 * screen.resources.displayMetrics.density && viewAll.isShown && viewAll.text.isNotEmpty() &&
            top(viewAll) < top(heading) + heading.height && top(heading) < top(viewAll) + viewAll.height)
    }
}
