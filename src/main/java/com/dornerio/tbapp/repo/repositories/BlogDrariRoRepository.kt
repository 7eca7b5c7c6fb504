/*
 * Fetches blog categories as an RxJava Single and turns the returned map into a BlogCategory tree.
 * It then keeps only the children of the top-level category whose name matches the study notes
 * string resource. The injected Resources supplies that name, so the match follows whatever
 * localized string getString returns. A separate connectivity check uses the app-wide application
 * context.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import app.api.EventBlogApi
import app.core.AppContextHolder
import com.dornerio.tbapp.models.events.EventGsonBlogCategories
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.resource_module.R
import io.reactivex.Single

class BlogDrariRoRepository(private val resources: Resources) : BaseRepository() {

    private val drariRoService: EventBlogApi =
        retrofit.create(
            EventBlogApi::class.java
        )

    /**
     * Compares every top-level name ignoring case. The loop never stops early, so with several
     * matches the last one's children win. Returns null when nothing matches.
     */
    private fun filterDrariRoCategories(list: List<BlogCategory>): List<BlogCategory>? {
        var result: List<BlogCategory>? = null
        list.forEach { blogCategory ->
            if (blogCategory.name.equals(resources.getString(R.string.study_notes_title), true)) {
                result = blogCategory.children
            }
        }
        return result
    }

    fun getDrariRoCategories(): Single<List<BlogCategory>?> {
        return drariRoService.fetchBlogCategories("https://blog.example/blog/mobile_blog_api.php", "1")
            .map { toCategoryTree(it) }.map {
                filterBlogCategories(
                    this,
                    it
                )
            }
    }

    /**
     * Returns network connectivity status.
     *
     */
    fun isConnected(): Boolean {
        return NetworkUtils2.isNetworkAvailable(AppContextHolder.application)
    }

    companion object {

        private fun filterBlogCategories(
            result: BlogDrariRoRepository,
            eventBlogCategories: List<BlogCategory>
        ): List<BlogCategory>? {
            return result.filterDrariRoCategories(eventBlogCategories)
        }

        private fun toCategoryTree(eventBlogCategories: EventGsonBlogCategories): List<BlogCategory> {
            return BlogCategory.createTreeFromMap(eventBlogCategories.data)
        }
    }
}
