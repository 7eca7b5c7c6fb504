/*
 * Loads saved blog articles from the repository on the io scheduler and hands them to the view on
 * the main thread, which hides the loading indicator and shows either the list or an empty state.
 * A separate sync request fetches more posts. Each sync response goes back to the repository
 * before the view is told whether anything new arrived. Both requests add their subscriptions to
 * one CompositeDisposable that stop() disposes. Every result callback checks view.isActive()
 * before touching the view, since results can arrive after the screen has gone.
 */
package app.blog.posts

import android.content.Context
import com.dornerio.tbapp.models.events.EventSyncBlogPosts
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.repo.repositories.BlogRepository as SavedArticlesRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BlogPostsPresenterImpl(
    private val context: Context,
    private val repository: SavedArticlesRepository,
    private val view: SavedArticlesView
) : BlogItemListener {

    companion object {
        private val TAG = BlogPostsPresenterImpl::class.java.simpleName
    }

    init {
        // Runs during construction, before the disposables field below is set, because Kotlin runs
        // property initializers and init blocks in declaration order.
        view.setPresenter(this)
    }

    private val disposables = CompositeDisposable()

    override fun refresh() {
        loadBlogPosts()
    }

    override fun retry() {
        loadBlogPosts()
    }

    override fun stop() {
        // A disposed CompositeDisposable disposes anything added to it later at once, so after
        // this call refresh() and retry() deliver no further results.
        disposables.dispose()
    }

    override fun onSaveClicked(blogPost: BlogPost) {
        view.showBlogRemoved(blogPost)
        repository.removeArticle(blogPost)
    }

    override fun onShareClicked(blogPost: BlogPost) {
        view.showBlogSaved(blogPost)
    }

    override fun onGoToBlogsClicked() {
        // This subscription is added to disposables, so stop() cancels an in-flight sync.
        disposables.add(repository.buildSyncRequest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onBlogPostsSynced(it) },
                { onBlogPostsSyncError(it) }
            ))
    }

    fun loadBlogPosts() {
        view.setLoadingVisible(true)
        disposables.add(repository.getSavedArticles(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onBlogsLoaded(it) },
                { onLoadError(it) },
                { onLoadComplete() }
            ))
    }

    private fun onBlogsLoaded(blogPosts: List<BlogPost>) {
        if (view.isActive()) {
            view.setLoadingVisible(false)
            val posts = blogPosts as ArrayList<BlogPost>
            if (posts.size > 0) {
                view.showBlogs(posts)
            } else {
                view.onAllArticlesRemoved()
            }
        }
    }

    private fun onLoadError(throwable: Throwable) {
        if (view.isActive()) {
            view.setLoadingVisible(false)
            view.showError("Failed to load articles. Please try again.")
        }
    }

    private fun onLoadComplete() {
    }

    private fun onBlogPostsSynced(response: EventSyncBlogPosts) {
        // The response is passed to the repository before the isActive check, so it is handled
        // even when the view is gone.
        repository.handleSyncResponse(context, response)

        if (view.isActive()) {
            // Both fields being null means the sync returned neither deletions nor new posts.
            if (response.data.deletedPids == null && response.data.vaultBlogPosts == null) {
                view.showNoMoreArticles()
            }
        }
    }

    private fun onBlogPostsSyncError(throwable: Throwable) {
        if (view.isActive()) {
            view.showError("Failed to load more articles. Please try again.")
        }
    }

}
