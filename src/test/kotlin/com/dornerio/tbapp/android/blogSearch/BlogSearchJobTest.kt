/*
 * Drives the blog search screen under Robolectric. It splits the fixture articles by whether the
 * term appears in the title or the body, starts the screen as the blog page would, and types the
 * term. It waits until every matching title shows and none of the others do. It then checks that
 * the field sits above the first result, and that a term no article holds shows the no-results
 * text.
 */
package com.dornerio.tbapp.android.blogSearch

import android.app.Activity
import androidx.appcompat.widget.SearchView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Blog search: a typed term lists the blog's articles holding it; a term none holds shows the no-results state. */
@RunWith(RobolectricTestRunner::class)
class BlogSearchJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun aTypedTermListsTheArticlesHoldingItAndAnUnknownOneShowsNoResults() {
        SignedIn.student()
        val articles = Screens.data["articles"].asJsonArray.map { it.asJsonObject }
        val term = "exam"
        // The match ignores case and runs over the title and body joined by a space, so the
        // expected split mirrors a search of both fields. Each side keeps only titles, because the
        // screen is checked by its texts.
        val (holding, others) = articles.partition {
            "${it["title"].asString} ${it["body"].asString}".contains(term, ignoreCase = true)
        }.let { (a, b) -> a.map { it["title"].asString } to b.map { it["title"].asString } }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the blog page's search button does (BlogsFragment)
        BlogSearchActivity.start(host)
        val screen = Screens.start(BlogSearchActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = screen.window.decorView
        val searchView = screen.findViewById<SearchView>(R.id.blogSearchView)

        searchView.setQuery(term, false)
        Screens.waitFor(root) { Screens.texts(root).containsAll(holding) }
        // holding.isNotEmpty stops a vacuous pass, since containsAll of an empty list is always
        // true.
        assertTrue(holding.isNotEmpty() && Screens.texts(root).none { it in others })
        // the field on top shows the typed term, the results under it (the result row sat above a closed field)
        Screens.layOut(root)
        val field = searchView.findViewById<android.widget.EditText>(androidx.appcompat.R.id.search_src_text)
        val fieldAt = IntArray(2).also { field.getLocationInWindow(it) }
        val rowAt = IntArray(2).also { Screens.withText(root, holding[0])!!.getLocationInWindow(it) }
        // These are window y-coordinates: the field's bottom must be at or above the first
        // result's top.
        assertTrue("field at y=${fieldAt[1]}, first result at y=${rowAt[1]}", field.isShown && field.text.toString() == term && fieldAt[1] + field.height <= rowAt[1])

        searchView.setQuery("zzqx", false)
        val noResults = screen.getString(com.dornerio.tbapp.resource_module.R.string.blog_search_no_results)
        Screens.waitFor(root) { noResults in Screens.texts(root) && Screens.texts(root).none { it in holding } }
    }
}
