/*
 * Provides one shared repository that fetches blog categories through the inherited Retrofit
 * client and turns the response into a category tree. Callers get it from getInstance and
 * subscribe to the Single from getBlogCategories; the request and the tree building run only when
 * that Single is subscribed.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.BlogCategoryApi
import com.dornerio.tbapp.models.events.EventGsonBlogCategories
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single

/**
 * Loads the blog categories from the blog API.
 */
class BlogCategoryRepo private constructor() : BaseRepository() {

    companion object {
        @Volatile
        private var instance: BlogCategoryRepo? = null
        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two racing threads from each building one.
         */
        fun getInstance(): BlogCategoryRepo {
            return instance
                ?: synchronized(this) {
                instance
                    ?: BlogCategoryRepo().also { instance = it }
            }
        }
    }

    private val service = retrofit.create(BlogCategoryApi::class.java)


    //Fetches the categories and builds them into a tree.
    fun getBlogCategories(): Single<List<BlogCategory>> {
        val requestUrl = "https://learnhub.example/blog/mobile_blog_api.php"
        return service.getEventBlogCategories(requestUrl, "1")
            .map { eventBlogCategories ->
                toBlogCategories(
                    eventBlogCategories
                )
            }
    }

    private fun toBlogCategories(eventBlogCategories: EventGsonBlogCategories): List<BlogCategory> {
        return BlogCategory.createTreeFromMap(eventBlogCategories.data)
    }

}
