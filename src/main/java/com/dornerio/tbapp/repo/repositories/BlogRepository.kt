/*
 * Keeps the user's saved blog posts in a local database DAO and a BlogPostStore, and mirrors them
 * with a remote vault API. Saving writes locally, then uploads metadata and fetches full content
 * in the background. Removal first marks a copy with operation -1 and deletes the local row only
 * once the server confirms. getSavedArticles returns the DAO stream while a background sync
 * applies server deletions and new posts into that same DAO. fetchBlogPosts picks one of three
 * listing endpoints and parses the body with Gson.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.Context
import android.text.TextUtils
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.events.EventBlogQuestions
import com.dornerio.tbapp.models.events.EventSyncBlogPosts
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.misc.BlogPostMetaData
import com.dornerio.tbapp.network.BaseRepository
import app.dao.BlogPostDao
import app.api.VaultApi
import app.core.AppContextHolder
import app.prefs.AppPrefs
import app.prefs.BlogPostStore
import io.reactivex.schedulers.Schedulers.io
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api.ArticleApi
import com.dornerio.tbapp.models.events.EventGsonBlogPosts
import json.GsonHolder

/**
 * Single shared instance obtained through obtain() (or getInstance()); the API and DAO are created once per instance.
 */
class BlogRepository : BaseRepository() {

    private val api: VaultApi = retrofit.create(VaultApi::class.java)
    private val blogPostDao: BlogPostDao = AppDatabase.getInstance().moduleDao()

    companion object {

        // Together with the double check in obtain, this makes concurrent first calls create only
        // one repository; the outer check skips the lock once the instance exists.
        @Volatile
        private lateinit var instance: BlogRepository

        fun obtain(): BlogRepository {
            if (!::instance.isInitialized) {
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        instance = BlogRepository()
                    }
                }
            }
            return instance
        }

        fun getInstance(): BlogRepository = obtain()

        // Passed as a full URL to each ArticleApi listing call instead of relying on the base URL.
        private const val MOBILE_BLOG_API = "https://app.example/blog/mobile_blog_api.php"

        // The {studentId} placeholder is replaced with the current user id in deleteBlogFromVault.
        private const val VAULT_URL = "https://app.example/students/{studentId}/vault/delete"

        private const val STUDENT_VAULT_DELETE = "blogPost"
    }

    fun removeArticle(blogPost: BlogPost) {
        // The clone is changed here, so the caller's object keeps its own operation value.
        val localBlogPost: BlogPost = blogPost.clone() as BlogPost
        localBlogPost.operation = -1
        saveToDatabase(localBlogPost)
        // The store entry is removed at once, before the server confirms, while the database row
        // survives a failed server call with operation -1.
        BlogPostStore(AppContextHolder.application).removeAll(localBlogPost.id)

        removeFromServer(localBlogPost)
            .observeOn(io())
            .subscribeOn(io())
            .subscribe(
                {
                    // The local row goes away only after the server delete succeeds; errors are
                    // ignored, so a failed call leaves the marked row in place.
                    AppDatabase.getInstance().moduleDao().deletePost(localBlogPost.id)
                },
                {

                }
            )
    }

    /**
     * The local write and content fetch start immediately, but the metadata upload runs only when
     * the caller subscribes to the returned Single.
     */
    fun saveArticle(blogPost: BlogPost): Single<EventBlogQuestions> {
        saveArticleLocally(blogPost, AppContextHolder.application)
        return uploadArticleMetadata(blogPost)
    }

    fun saveArticleLocally(blogPost: BlogPost, context: Context) {
        BlogPostStore(context).saveBlogPost(blogPost)
        blogPostDao.updatePost(blogPost)
        // Fire-and-forget: when the content arrives, fetchArticleContent inserts the post again
        // with its full text.
        fetchArticleContent(blogPost, "3")
    }

    fun uploadArticleMetadata(blogPost: BlogPost): Single<EventBlogQuestions> = api.addVaultPosts(
        AppPrefs.getUserId(), "blogPost", arrayOf<BlogPostMetaData>(
            BlogPostMetaData(blogPost, true)
        )
    )

    fun syncArticles() {
        // Each call starts a new scope not tied to any lifecycle. The three steps start in order,
        // but each only starts network subscriptions, so later steps do not wait for earlier
        // requests to finish.
        CoroutineScope(Dispatchers.Default).launch {
            syncSavedArticleContent()
            syncSavedArticles()
            syncDeletedArticles()
        }
    }

    fun fetchArticleContent(blogPost: BlogPost, type: String) {
        // A separate Retrofit instance with a different base URL is built on every call.
        val vaultApi =
            retrofit.newBuilder().baseUrl("https://articles.example").build()
                .create(VaultApi::class.java)
        vaultApi.getBlogPost(
            blogPost.id,
            type
        )
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The response is written into the passed object itself, so the caller's
                    // instance is mutated. The insert runs on the main thread because of
                    // observeOn.
                    blogPost.completeContent = it.string()
                    blogPost.saved = true
                    AppDatabase.getInstance().moduleDao().insertPost(blogPost)
                },
                {
                    // Errors are swallowed, and the post keeps whatever content it had.
                    it.message
                }
            )
    }

    fun getSavedArticles(context: Context): Flowable<List<BlogPost>> {
        // The DAO stream emits again when the background sync below inserts or deletes rows, so
        // the caller sees server changes without a second call.
        val savedArticles = blogPostDao.observePosts()
        buildSyncRequest()
            .observeOn(io())
            .subscribeOn(io())
            .subscribe(
                {
                    handleSyncResponse(context, it)
                },
                {

                }
            )
        return savedArticles
    }

    fun buildSyncRequest(): Single<EventSyncBlogPosts> {
        // Ids are joined with commas, for example ["a", "b"] becomes "a,b".
        val availableIds = TextUtils.join(",", blogPostDao.getPostIds())
        // Cached post ids are sent as the deleted-id parameter.
        val deletedIds =
            TextUtils.join(",", blogPostDao.getCachedPostIds())
        return api.getVaultPosts(
            AppPrefs.getUserId(),
            availableIds,
            deletedIds,
            "blogPost",
            "20"
        )
    }

    fun handleSyncResponse(context: Context, eventSyncBlogPosts: EventSyncBlogPosts) {
        // Null lists are skipped. Deletions run before inserts, so an id present in both lists
        // ends up inserted.
        eventSyncBlogPosts.data.deletedPids?.let { handleDeletedIds(it, context) }
        eventSyncBlogPosts.data.vaultBlogPosts?.let { saveVaultPosts(context, it) }
    }

    fun removeFromServer(blogPost: BlogPost): Single<EventBlogQuestions> = api.deleteVaultPosts(
        AppPrefs.getUserId(), "blogPost", blogPost.id
    )

    fun saveToDatabase(blogPost: BlogPost) {
        AppDatabase.getInstance().moduleDao().insertPost(blogPost)
    }

    // Removes every given post id from the local store.
    private fun BlogPostStore.removeAll(vararg ids: String) {
        // Accepts several ids; handleDeletedIds passes its array with the spread operator.
        for (id in ids) {
            removePost(id)
        }
    }

    private fun saveVaultPosts(context: Context, posts: Array<BlogPost>) {
        blogPostDao.insertPosts(posts.toList())
    }

    private fun handleDeletedIds(ids: Array<String>, context: Context) {
        blogPostDao.deletePostsByIds(ids)
        BlogPostStore(context).removeAll(*ids)
    }

    private suspend fun syncDeletedArticles() {
        // The DAO read runs on the IO dispatcher, and each post then gets its own server delete
        // subscription.
        val articles = withContext(getIoDispatcher()) {
            AppDatabase.getInstance().moduleDao().getFavoritePosts()
        }
        for (blogPost in articles) {
            removeFromServer(blogPost)
                .observeOn(io())
                .subscribeOn(io())
                .subscribe(
                    {
                        // The local row is removed only after the server accepts the delete.
                        AppDatabase.getInstance().moduleDao().deletePost(blogPost.id)
                    },
                    {

                    }
                )
        }
    }

    /**
     * The whole loop runs on the IO dispatcher, but each fetched result is stored on the main
     * thread.
     */
    private suspend fun syncSavedArticleContent() = withContext(getIoDispatcher()) {
        val articles = AppDatabase.getInstance().moduleDao().getPostsList()
        for (blogPost in articles) {
            fetchArticleContent(blogPost, "3")
        }
    }

    private suspend fun syncSavedArticles() {
        val articles = withContext(getIoDispatcher()) {
            AppDatabase.getInstance().moduleDao().getAllPosts()
        }
        for (blogPost in articles) {
            uploadArticleMetadata(blogPost)
                .observeOn(io())
                .subscribeOn(io())
                .subscribe(
                    {
                        // After a successful upload, operation is reset to 0 and the row is
                        // rewritten. Failed uploads keep their value, so the next sync tries them
                        // again.
                        blogPost.operation = 0
                        blogPostDao.insertPost(blogPost)
                    },
                    {

                    }
                )
        }
    }

    /**
     * Used only by the listing and vault-delete calls, each of which passes a full URL.
     */
    private val blogService = retrofit.create(ArticleApi::class.java)

    private fun fetchByTarget(
        target: String,
        skip: String,
        limit: String,
        blogApiType: String
    ): Single<Array<BlogPost>> {
        // The body is read as a raw string, parsed with Gson into EventGsonBlogPosts, then
        // unwrapped to its data array; a parse failure reaches the subscriber as an error.
        return blogService.getArticleByTargetId(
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
            // Example: categoryId "5" and ttid "7" go to the category endpoint. If both are null
            // or empty, target is used, and a null target throws at the !! operator.
            !TextUtils.isEmpty(categoryId) -> fetchByCategory(categoryId!!, skip, limit, blogApiType)
            !TextUtils.isEmpty(ttid) -> fetchByTtid(ttid!!, skip, limit, blogApiType)
            else -> fetchByTarget(target!!, skip, limit, blogApiType)
        }
    }

    /**
     * Only the post id is handed to the store; the Single emits savePost's result when subscribed.
     */
    fun saveBlogPost(context: Context, blogPost: BlogPost): Single<Boolean> = Single.create { emitter->
        emitter.onSuccess(BlogPostStore(context).savePost(blogPost.id))
    }

    fun deleteBlogFromVault(blogPost: BlogPost): Single<EventBlogQuestions> {
        val studentId = AppPrefs.getUserId()
        return blogService.postBlogQuestion(
            VAULT_URL.replace("{studentId}", studentId),
            STUDENT_VAULT_DELETE,
            blogPost.id
        )
    }
}
