/*
 * Fetches the blog categories from a remote endpoint through a Retrofit service, reshapes the
 * response data into a category tree and returns it as an RxJava Single; it also offers a
 * synchronous network availability check.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.BlogCategoryApi
import app.core.AppContextHolder
import com.dornerio.tbapp.models.events.EventGsonBlogCategories
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.network.NetworkUtils2
import io.reactivex.Single

class BlogCategoryRepository : BaseRepository() {

    private val blogCategoryService: BlogCategoryApi = retrofit.create(BlogCategoryApi::class.java)

    /**
     * The tree is built by BlogCategory.createTreeFromMap from the response's data field, so the
     * result may be null.
     */
    private fun toBlogCategoryTree(eventBlogCategories: EventGsonBlogCategories): List<BlogCategory>? {
        return BlogCategory.createTreeFromMap(eventBlogCategories.data)
    }

    fun getBlogCategories():Single<List<BlogCategory>?>{
        return blogCategoryService.getEventBlogCategories("https://blog-host.example/blog/mobile_blog_api.php", "1")
            .map { toBlogCategoryTree(it) }
            .map { it }
    }

    fun isConnected(): Boolean {
        return NetworkUtils2.isNetworkAvailable(AppContextHolder.application)
    }
}
