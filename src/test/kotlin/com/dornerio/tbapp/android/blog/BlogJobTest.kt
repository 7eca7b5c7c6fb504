package com.dornerio.tbapp.android.blog

import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Blog: a category's tab lists its articles (with its sub-categories'), newest first, from the blog host; a row opens the article. */
@RunWith(RobolectricTestRunner::class)
class BlogJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aCategoryTabListsItsArticlesAndOneOpens() {
        SignedIn.student()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BlogActivity.start(host, "For You")   // as the blog link opens it
        val blog = Screens.start(BlogActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = blog.window.decorView
        // on the first visit the For You tab offers to follow categories, or to do it later; each button says which
        val offer = Screens.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        assertEquals(listOf(blog.getString(com.dornerio.tbapp.resource_module.R.string.blog_card_view_text_follow), "Categories", "Do it later"), Screens.texts(offer))
        // a dialog of the screen's most part, with its line over its two buttons (it was a tiny box)
        Screens.layOut(offer)
        assertTrue("the offer is ${offer.width} px wide", offer.width >= 280 * blog.resources.displayMetrics.density)
        ShadowDialog.getLatestDialog().dismiss()

        val tabs = blog.findViewById<TabLayout>(idOf(blog, "tabs"))
        // the tabs read as their pages: the third is the general articles' (it read Notification)
        assertEquals(listOf("For you", "All", "General"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // For you, with no category followed, shows its card: the line centred over the Follow categories button
        val line = Screens.waitFor { Screens.withText(root, blog.getString(com.dornerio.tbapp.resource_module.R.string.blog_card_view_text_follow)) }
        val follow = (line.parent as View).findViewById<android.widget.TextView>(idOf(blog, "blog_follow_categories_button"))
        Screens.layOut(root)
        assertTrue(follow.isShown && follow.text == "Follow categories" && line.bottom <= follow.top && line.left > 0)
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "General articles" }
        tab.select()
        val category = Screens.data["blogCategories"].asJsonArray.map { it.asJsonObject }
            .first { it["name"].asString.equals(tab.text.toString(), ignoreCase = true) }
        val inCategory = Screens.data["blogCategories"].asJsonArray.map { it.asJsonObject }
            .filter { it["parent"].asString == category["id"].asString }.map { it["id"].asString } + category["id"].asString
        val articles = Screens.data["articles"].asJsonArray.map { it.asJsonObject }
            .filter { it["blogCategory"]?.asString in inCategory }.sortedByDescending { it["publishedOn"].asString }

        val pager = blog.findViewById<View>(idOf(blog, "view_pager_blog"))
        Screens.waitFor(root) { Screens.recyclers(pager).any { Screens.texts(it).containsAll(articles.map(::title)) } }
        val list = Screens.recyclers(pager).last { Screens.texts(it).containsAll(articles.map(::title)) }   // the tab's, inside the pager's own
        val shown = Screens.texts(list).filter { t -> Screens.data["articles"].asJsonArray.any { title(it.asJsonObject) == t } }
        assertEquals(articles.map(::title), shown)
        // each row's save and share buttons say which they are
        assertEquals(articles.size, Screens.texts(list).count { it == "Save" })
        assertEquals(articles.size, Screens.texts(list).count { it == "Share" })
        // the Yes and No of its remove-article dialog stay in that dialog
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).none { it == "Yes" || it == "No" })
        // a row reads its title, body, date, then Save and Share; its spinners wait until a save or share runs
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val words = Screens.texts(row)
        assertEquals(words.toString(), 5, words.size)
        assertEquals(title(articles[0]), words[0])
        assertTrue(words[2], Regex("""\d+ \w+, \d{4}""").matches(words[2]))
        assertEquals(listOf("Save", "Share"), words.takeLast(2))
        assertTrue(listOf("progress", "share_progress").none { row.findViewById<View>(idOf(blog, it)).visibility == View.VISIBLE })
        // the bar reads the page's title, then the blog's own label set apart after it; no app name
        val bar = blog.findViewById<ViewGroup>(idOf(blog, "toolbar_actionbar"))
        assertEquals(listOf("Blog", "Read"), Screens.texts(bar).filter { it.isNotBlank() })
        val label = Screens.withText(bar, "Read")!!
        assertTrue(label.width > 0 && label.left > bar.findViewById<View>(idOf(blog, "toolbar_texts")).right)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(idOf(blog, "blog_layout")).performClick()
        val post = Screens.start(BlogPostActivity::class.java, shadowOf(blog).nextStartedActivity)
        assertTrue(Screens.texts(post.window.decorView).contains(title(articles[0])))
        val page = webView(post.window.decorView)!!
        assertEquals(articles[0]["body"].asString, shadowOf(page).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun theAllTabListsEveryArticleFromTheBlogHost() {
        SignedIn.student()
        val blog = Screens.start(BlogActivity::class.java, android.content.Intent(host(), BlogActivity::class.java))
        val tabs = blog.findViewById<TabLayout>(idOf(blog, "tabs"))
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "All" }.select()

        val titles = Screens.data["articles"].asJsonArray.filter { it.asJsonObject.has("blogCategory") }.map { title(it.asJsonObject) }
        val pager = blog.findViewById<View>(idOf(blog, "view_pager_blog"))
        Screens.waitFor(blog.window.decorView) { Screens.recyclers(pager).any { Screens.texts(it).containsAll(titles) } }
        // the General tab lists the articles filed under the blog's General category, and only those
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "General" }.select()
        val general = Screens.data["blogCategories"].asJsonArray.map { it.asJsonObject }.first { it["name"].asString == "General" }
        val filed = Screens.data["articles"].asJsonArray.map { it.asJsonObject }.filter { it["blogCategory"]?.asString == general["id"].asString }.map(::title)
        assertTrue(filed.isNotEmpty())
        Screens.waitFor(blog.window.decorView) { Screens.recyclers(pager).any { Screens.texts(it).containsAll(filed) && Screens.texts(it).none { t -> t in titles - filed.toSet() } } }
        // the menu's Categories page lists the blog's categories, each sub-category with its Follow button
        shadowOf(blog).clickMenuItem(idOf(blog, "action_categories"))
        val page = Screens.start(com.dornerio.tbapp.android.blog.category.BlogCategoryActivity::class.java, shadowOf(blog).nextStartedActivity)
        val top = Screens.data["blogCategories"].asJsonArray.map { it.asJsonObject }.filter { it["parent"].asString == "0" }.map { it["name"].asString }
        Screens.waitFor(page.window.decorView) { Screens.texts(page.window.decorView).containsAll(top) }
        assertTrue(Screens.texts(page.window.decorView).toString(), "Follow" in Screens.texts(page.window.decorView))
    }

    @Test
    fun anExamCategoryOpensItsOwnArticles() {
        SignedIn.student()
        val blog = Screens.start(BlogActivity::class.java, android.content.Intent(host(), BlogActivity::class.java))
        val tabs = blog.findViewById<TabLayout>(idOf(blog, "tabs"))
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Exams" }.select()
        val categories = Screens.data["blogCategories"].asJsonArray.map { it.asJsonObject }
        val exams = categories.first { it["name"].asString == "Exams" }
        val exam = categories.first { it["parent"].asString == exams["id"].asString }

        val pager = blog.findViewById<View>(idOf(blog, "view_pager_blog"))
        Screens.waitFor(blog.window.decorView) { Screens.recyclers(pager).any { exam["name"].asString in Screens.texts(it) } }
        val row = Screens.recyclers(pager).last { exam["name"].asString in Screens.texts(it) }
        // the exam's row: its header (examLL) opens the category
        (Screens.withText(row, exam["name"].asString)!!.parent as View).findViewById<View>(idOf(blog, "examLL")).performClick()

        val page = Screens.start(com.dornerio.tbapp.android.blogCategoryArticles.BlogCategoryArticlesActivity::class.java,
            shadowOf(blog).nextStartedActivity)
        val own = Screens.data["articles"].asJsonArray.map { it.asJsonObject }.filter { it["blogCategory"]?.asString == exam["id"].asString }
        Screens.waitFor(page.window.decorView) { Screens.texts(page.window.decorView).containsAll(own.map(::title)) }
        val others = Screens.data["articles"].asJsonArray.map { title(it.asJsonObject) } - own.map(::title).toSet()
        assertTrue(Screens.texts(page.window.decorView).none { it in others })
        // the bar's Follow button is drawn at the bar's end (it was laid out off the bar)
        Screens.layOut(page.window.decorView)
        val follow = page.findViewById<android.widget.TextView>(idOf(page, "followBtn"))
        assertTrue(follow.isShown && follow.width > 0 && follow.right <= page.window.decorView.width && follow.text == "Follow")
        // a tap follows the category: stored as followed, and the button reads Following
        follow.performClick()
        assertTrue(exam["id"].asString in app.prefs.BlogPostStore(page).followingCategoriesArray)
        assertEquals("Following", follow.text)
        // the remove dialog's No stays in that dialog
        assertTrue(Screens.texts(page.window.decorView).toString(), "No" !in Screens.texts(page.window.decorView))
    }

    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun title(article: JsonObject) = article["title"].asString

    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}
