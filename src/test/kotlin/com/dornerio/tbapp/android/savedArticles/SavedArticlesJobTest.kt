package com.dornerio.tbapp.android.savedArticles

import android.app.Activity
import android.content.Intent
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.repo.repositories.BlogRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Saved articles (the saved-items hub's Articles tile): an article the student saved on their account is synced from the vault and listed. */
@RunWith(RobolectricTestRunner::class)
class SavedArticlesJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun anArticleSavedOnTheAccountIsListed() {
        SignedIn.student()
        val article = Screens.data["articles"].asJsonArray.map { it.asJsonObject }.first { it.has("blogCategory") }
        // what the blog's save sends for the account (BlogRepository.uploadArticleMetadata), as from another device
        BlogRepository.obtain().uploadArticleMetadata(BlogPost().apply { id = article["id"].asString; title = article["title"].asString }).blockingGet()

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = Screens.start(SavedArticlesActivity::class.java, Intent(from, SavedArticlesActivity::class.java)).window.decorView
        Screens.waitFor(root) { Screens.texts(root).contains(article["title"].asString) }
        // the row is drawn on the page, not below the screen under an empty pull-to-refresh
        val row = Screens.withText(root, article["title"].asString)!!
        assertTrue("the article is not drawn on the page", android.graphics.Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height })
    }
}
