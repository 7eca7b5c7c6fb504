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
import ro0.Schedulers.io
import sp0.CoroutineScope
import sp0.Dispatchers
import sp0.launch
import sp0.withContext
import vn0.Flowable
import vn0.Single
import app.schedulers.android.AndroidSchedulers

/**
 * Single shared instance obtained through obtain(); the API and DAO are created once per instance.
 */
class BlogRepository : BaseRepository() {

    private val api: VaultApi = retrofit.create(VaultApi::class.java)
    private val blogPostDao: BlogPostDao = AppDatabase.getInstance().moduleDao()

    companion object {

        @Volatile
        private lateinit var instance: BlogRepository

        // Double-checked locking: the outer check avoids taking the lock once set, the inner one
        // stops two threads both constructing.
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
    }

    fun removeArticle(blogPost: BlogPost) {
        // The copy gets the -1 marker so the caller's object keeps its operation value; the row is
        // stored before the server call so the pending delete survives if that call fails or the
        // app stops.
        val localBlogPost: BlogPost = blogPost.clone() as BlogPost
        localBlogPost.operation = -1
        saveToDatabase(localBlogPost)
        BlogPostStore(AppContextHolder.getApplication()).removeAll(localBlogPost.id)

        removeFromServer(localBlogPost)
            .observeOn(io())
            .subscribeOn(io())
            .subscribe(
                {
                    // The local row is deleted only after the server confirms; on failure it stays
                    // marked and syncDeletedArticles retries it.
                    AppDatabase.getInstance().moduleDao().deletePost(localBlogPost.id)
                },
                {

                }
            )
    }

    /**
     * Writes locally first so the post is kept even if the returned upload is never subscribed or
     * fails.
     */
    fun saveArticle(blogPost: BlogPost): Single<EventBlogQuestions> {
        saveArticleLocally(blogPost, AppContextHolder.getApplication())
        return uploadArticleMetadata(blogPost)
    }

    fun saveArticleLocally(blogPost: BlogPost, context: Context) {
        BlogPostStore(context).saveBlogPost(blogPost)
        blogPostDao.updatePost(blogPost)
        fetchArticleContent(blogPost, "3")
    }

    fun uploadArticleMetadata(blogPost: BlogPost): Single<EventBlogQuestions> = api.addVaultPosts(
        AppPrefs.getUserId(), "blogPost", arrayOf<BlogPostMetaData>(
            BlogPostMetaData(blogPost, true)
        )
    )

    fun syncArticles() {
        // The three steps run in this order inside one coroutine, but each only starts Rx work it
        // does not wait for, so their network calls can overlap.
        CoroutineScope(Dispatchers.Default).launch {
            syncSavedArticleContent()
            syncSavedArticles()
            syncDeletedArticles()
        }
    }

    fun fetchArticleContent(blogPost: BlogPost, type: String) {
        // A separate client with its own base URL is built on each call, so content requests never
        // go to the main API host.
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
                    // Runs on the main thread because of observeOn, so this insert happens on the
                    // main thread as well.
                    blogPost.completeContent = it.string()
                    blogPost.saved = true
                    AppDatabase.getInstance().moduleDao().insertPost(blogPost)
                },
                {
                    it.message
                }
            )
    }

    /**
     * Returns the DAO stream at once; the sync runs in the background and its DAO writes reach
     * subscribers through that same stream.
     */
    fun getSavedArticles(context: Context): Flowable<List<BlogPost>> {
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
        // Both id lists are sent comma-joined; an empty table yields an empty string for that
        // parameter.
        val availableIds = TextUtils.join(",", blogPostDao.postIds)
        val deletedIds =
            TextUtils.join(",", blogPostDao.cachedPostIds)
        return api.getVaultPosts(
            AppPrefs.getUserId(),
            availableIds,
            deletedIds,
            "blogPost",
            "20"
        )
    }

    fun handleSyncResponse(context: Context, eventSyncBlogPosts: EventSyncBlogPosts) {
        // Deletions are applied before new posts are inserted, so a post that is both deleted and
        // returned ends up present.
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
        for (id in ids) {
            removeBlogPost(id)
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
        val articles = withContext(getIoDispatcher()) {
            AppDatabase.getInstance().moduleDao().favoritePosts
        }
        for (blogPost in articles) {
            removeFromServer(blogPost)
                .observeOn(io())
                .subscribeOn(io())
                .subscribe(
                    {
                        AppDatabase.getInstance().moduleDao().deletePost(blogPost.id)
                    },
                    {

                    }
                )
        }
    }

    private suspend fun syncSavedArticleContent() = withContext(getIoDispatcher()) {
        val articles = AppDatabase.getInstance().moduleDao().postsList
        for (blogPost in articles) {
            fetchArticleContent(blogPost, "3")
        }
    }

    private suspend fun syncSavedArticles() {
        val articles = withContext(getIoDispatcher()) {
            AppDatabase.getInstance().moduleDao().allPosts
        }
        for (blogPost in articles) {
            uploadArticleMetadata(blogPost)
                .observeOn(io())
                .subscribeOn(io())
                .subscribe(
                    {
                        // Resetting operation to 0 after a successful upload means later sync
                        // passes no longer treat this post as pending.
                        blogPost.operation = 0
                        blogPostDao.insertPost(blogPost)
                    },
                    {

                    }
                )
        }
    }
}
