/*
 * Fetches blog posts, search results and one named category from the blog API through a Retrofit
 * service made from the base repository's retrofit. The post and search calls get a raw body, read
 * it as a string, parse it with the shared Gson into EventGsonBlogPosts and return its data array.
 * The category call receives an already parsed event.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.BlogCommonService
import app.core.AppContextHolder
import com.dornerio.tbapp.models.events.EventGsonBlogCategories
import com.dornerio.tbapp.models.events.EventGsonBlogPosts
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.network.NetworkUtils2
import json.GsonHolder
import okhttp3.ResponseBody
import io.reactivex.Single

class BlogRepository2 : BaseRepository() {
    private val service = retrofit.create(BlogCommonService::class.java)

    /**
     * Arguments go to the service unchanged. A body that Gson cannot parse throws inside map, so
     * the Single ends with an error.
     */
    fun getArticles(ttid: String, skip: String, limit: String, type: String): Single<Array<BlogPost>> {
        return service.getArticles(
            "https://blog.example/blog/mobile_blog_api.php",
            ttid,
            skip,
            limit,
            type
        ).map { response: ResponseBody ->
            GsonHolder.gson.fromJson(
                response.string(),
                EventGsonBlogPosts::class.java
            )
        }.map { eventGsonBlogPosts: EventGsonBlogPosts -> eventGsonBlogPosts.data }
    }


    /**
     * Returns the first name match ignoring case, so "News" matches "news". With duplicates the
     * earlier entry wins, and no match gives null.
     */
    private fun findCategoryByName(categories: List<BlogCategory>, categoryName: String): BlogCategory? {
        return categories.find {
            it.name.equals(categoryName, ignoreCase = true)
        }
    }

    /**
     * Searches only the entries of the list returned by BlogCategory.createTreeFromMap.
     */
    fun getCategory(name: String): Single<BlogCategory?> {
        return service.getArticles(
            "https://blog.example/blog/mobile_blog_api.php",
            "1"
        )
            .map { eventBlogCategories: EventGsonBlogCategories ->
                BlogCategory.createTreeFromMap(eventBlogCategories.data)
            }
            .map { blogArticles ->
                findCategoryByName(blogArticles, name)
            }
    }

    fun searchArticles(
        searchTerm: String,
        skip: String,
        limit: String,
        type: String
    ): Single<Array<BlogPost>> =
        service.getSearchedArticles(
            "https://blog.example/blog/mobile_blog_api.php",
            searchTerm, skip, limit, type
        )
            .map { response: ResponseBody ->
                GsonHolder.gson
                    .fromJson(response.string(), EventGsonBlogPosts::class.java)
            }
            .map { eventGsonBlogPosts: EventGsonBlogPosts -> eventGsonBlogPosts.data }


     /**
      * The custom getter checks the network again on every read.
      */
     val isConnected: Boolean get() = NetworkUtils2.isNetworkAvailable(AppContextHolder.application)
}
