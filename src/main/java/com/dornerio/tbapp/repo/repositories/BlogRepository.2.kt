package com.dornerio.tbapp.repo.repositories

import android.content.Context
import android.text.TextUtils
import app.api.ArticleApi
import com.dornerio.tbapp.models.events.EventBlogQuestions
import com.dornerio.tbapp.models.events.EventGsonBlogPosts
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.network.BaseRepository
import json.GsonHolder
import app.prefs.AppPrefs
import app.prefs.BlogPostStore
import ixbevex.Single

class BlogRepository : BaseRepository() {
    private val blogService = retrofit.create(ArticleApi::class.java)

    /**
     * skip and limit are passed through as strings, so paging values are not checked here.
     */
    private fun fetchByTarget(
        target: String,
        skip: String,
        limit: String,
        blogApiType: String
    ): Single<Array<BlogPost>> {
        // The body is read as a raw string and parsed with the shared Gson instance instead of a
        // converter. The result is only the data array of EventGsonBlogPosts.
        return blogService.getArticleByTarget(
            MOBILE_BLOG_API,
            target,
            skip,
            limit,
            blogApiType
        ).map { response ->
            GsonHolder.getInstance().fromJson(
                response.string(),
                EventGsonBlogPosts::class.java
            )
        }.map { eventGsonBlogPosts ->
            eventGsonBlogPosts.data
        }
    }

    /**
     * Same request shape and parsing as fetchByTarget, keyed by category id.
     */
    private fun fetchByCategory(
        categoryId: String,
        skip: String,
        limit: String,
        blogApiType: String
    ): Single<Array<BlogPost>> {
        return blogService.getArticlesByCategory(
            MOBILE_BLOG_API,
            categoryId,
            skip,
            limit,
            blogApiType
        ).map { response ->
            GsonHolder.getInstance().fromJson(
                response.string(),
                EventGsonBlogPosts::class.java
            )
        }.map {
            it.data
        }
    }

    /**
     * Same request shape and parsing as fetchByTarget, keyed by ttid.
     */
    private fun fetchByTtid(
        ttid: String,
        skip: String,
        limit: String,
        blogApiType: String
    ): Single<Array<BlogPost>> {
        return blogService.getArticlesByTtid(
            MOBILE_BLOG_API,
            ttid,
            skip,
            limit,
            blogApiType
        ).map { response ->
            GsonHolder.getInstance().fromJson(
                response.string(),
                EventGsonBlogPosts::class.java
            )
        }.map {
            it.data
        }
    }

    fun fetchBlogPosts(
        ttid: String?,
        categoryId: String?,
        target: String?,
        skip: String,
        limit: String,
        blogApiType: String
    ): Single<Array<BlogPost>> {

        // Category wins over ttid; the target is the fallback when neither is set.
        return when {
            // TextUtils.isEmpty treats null and "" alike, so an empty categoryId falls through to
            // ttid. The !! calls after each check rely on that check having ruled out null. If
            // both are empty, target must be non-null or the else branch throws a
            // NullPointerException.
            !TextUtils.isEmpty(categoryId) -> fetchByCategory(categoryId!!, skip, limit, blogApiType)
            !TextUtils.isEmpty(ttid) -> fetchByTtid(ttid!!, skip, limit, blogApiType)
            else -> fetchByTarget(target!!, skip, limit, blogApiType)
        }
    }

    /**
     * The store call runs when the Single is subscribed, not when this method is called, and it
     * emits whatever savePost returns.
     */
    fun saveBlogPost(context: Context, blogPost: BlogPost): Single<Boolean> = Single.create { emitter->
        emitter.onSuccess(BlogPostStore(context).savePost(blogPost.id))
    }

    fun deleteBlogFromVault(blogPost: BlogPost): Single<EventBlogQuestions> {
        // The id comes from preferences when the method is called, not when the returned Single is
        // subscribed.
        val studentId = AppPrefs.getUserId()
        return blogService.postBlogQuestion(
            VAULT_URL,
            studentId,
            STUDENT_VAULT_DELETE,
            blogPost.id
        )
    }

    companion object {
        private const val MOBILE_BLOG_API = "https://app.example/blog/mobile_blog_api.php"
        private const val VAULT_URL = "https://app.example/students/{studentId}/vault/delete"
        private const val STUDENT_VAULT_DELETE = "blogPost"
    }
}
