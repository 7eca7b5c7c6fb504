/*
 * Connects a blog view to the repositories. Each public request subscribes to a repository Single
 * on the io scheduler and receives the result on the main thread. It then passes the result to a
 * private callback that updates the view. Every callback first checks view.isActive, so results
 * that arrive after the screen goes away change nothing. Subscriptions go into one
 * CompositeDisposable, which stop disposes. Bookmarking and saving use the BlogRepository
 * singleton rather than the injected repository.
 */
package blog

import android.content.Context
import com.dornerio.tbapp.models.events.EventBlogQuestions
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.repo.repositories.BlogRepository
import com.dornerio.tbapp.repo.repositories.BlogRepository2

class BlogCommonPresenter(
    private val context: Context,
    private val repository: BlogRepository2,
    private val view: BlogView
) : BlogPresenter {

    /**
     * Holds the search, article and category subscriptions. Once stop has disposed it, any
     * disposable added later is disposed at once, so the presenter cannot be reused after stop.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Registers this presenter with the view at construction, so the view has it before any
        // request is made.
        view.setPresenter(this)
    }

    // RX Callbacks
    private fun onCategoryLoaded(category: BlogCategory?) {
        if (view.isActive()) {
            view.setLoadingVisible(false)
            // Passes the category's id to showCategory, or null when the category is null.
            view.showCategory(category?.id)
        }
    }

    private fun onCategoryLoadFailed(e: Throwable) {
        if (view.isActive()) {
            if (repository.isConnected) {
                view.hideError()
            } else {
                view.showProgress()
            }
        }
    }

    private fun onSearchError(e: Throwable) {
        if (view.isActive()) {
            if (repository.isConnected) {
                view.hideError()
            } else {
                view.showProgress()
            }
        }
    }

    private fun onSearchSuccess(posts: Array<BlogPost>) {
        if (view.isActive()) {
            // An empty array, such as a search with zero hits, shows the empty state instead of an
            // empty list.
            if (posts.isNotEmpty()) {
                view.showBlogs(posts)
            } else {
                view.showEmptyState()
            }
        }
    }

    private fun onRefreshSuccess(posts: Array<BlogPost>) {
        if (view.isActive()) {
            view.setLoadingVisible(false)
            // Refreshed results go to showRefreshedBlogs, while fetchBlogsForTtid sends the
            // results of the same repository call to showBlogs.
            view.showRefreshedBlogs(posts)
        }
    }

    private fun onRefreshError(e: Throwable) {
        if (view.isActive()) {
            if (repository.isConnected) {
                view.hideError()
            } else {
                view.showProgress()
            }
        }
    }

    private fun onRelatedSuccess(posts: Array<BlogPost>) {
        if (view.isActive()) {
            view.showBlogs(posts)
        }
    }

    private fun onRelatedError(e: Throwable) {
        if (view.isActive()) {
        }
    }

    private fun onQuestionsLoaded(questions: EventBlogQuestions) {}

    private fun onBookmarkError(localBlogPost: BlogPost, savedArticlesRepository: BlogRepository, e: Throwable) {
        localBlogPost.operation = 1
        savedArticlesRepository
            .saveToDatabase(localBlogPost)
    }

    // Public Methods
    override fun searchBlogs(searchTerm: String, skip: String, limit: String, type: String) {
        val q1 = repository.searchArticles(searchTerm, skip, limit, type)

        // The repository may return null. The safe calls then leave disposable null, and nothing
        // is subscribed or tracked.
        val disposable = q1
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { posts ->
                    onSearchSuccess(posts)
                },
                { e ->
                    onSearchError(e)
                }
            )
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    override fun fetchBlogsForTtid(ttid: String, skip: String, limit: String, type: String) {

        val q1 = repository.getArticles(ttid, skip, limit, type)

        val disposable = q1
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { posts ->
                    onRelatedSuccess(posts)
                },
                { e ->
                    onRelatedError(e)
                }
            )
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /**
     * Returns the repository Single as it is, with no schedulers and no subscription. The caller
     * subscribes and owns the disposable.
     */
    override fun observeSearchBlogs(searchTerm: String, skip: String, limit: String, type: String): io.reactivex.Single<Array<BlogPost>>? {
        return repository.searchArticles(searchTerm, skip, limit, type)
    }

    override fun saveBlog(blogPost: BlogPost) {
        val savedArticlesRepository = BlogRepository.getInstance()
        savedArticlesRepository.removeArticle(blogPost)
        view.showSavedBlog(blogPost)
    }

    override fun bookmarkBlog(blogPost: BlogPost) {
        // The clone is what gets saved, and the same clone is handed to onBookmarkError if saving
        // fails.
        val localBlogPost = blogPost.clone()
        val savedArticlesRepository = BlogRepository.getInstance()
        // This subscription is not added to disposables, so stop does not cancel a save that is
        // still running.
        savedArticlesRepository.saveArticle(localBlogPost).observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ questions -> onQuestionsLoaded(questions) }, { e -> onBookmarkError(localBlogPost, savedArticlesRepository, e) })
        // The view is told the post is bookmarked right away, without waiting for the save to
        // finish.
        view.showBlogBookmarked(blogPost)
    }

    override fun openBlog(blogPost: BlogPost) {
        view.openBlogDetails(blogPost)
    }

    override fun loadBlogCategory(title: String) {
        // Loading is shown before the request and hidden in onCategoryLoaded.
        view.setLoadingVisible(true)

        val q1 = repository.getCategory(title)

        val disposable = q1
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { category ->
                    onCategoryLoaded(category)
                },
                { e ->
                    onCategoryLoadFailed(e)
                }
            )
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    override fun refreshBlogs(ttid: String, skip: String, limit: String, type: String) {
        // Makes the same request as fetchBlogsForTtid, but with the loading indicator and the
        // refresh callbacks.
        view.setLoadingVisible(true)

        val q1 = repository.getArticles(ttid, skip, limit, type)

        val disposable = q1
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { posts ->
                    onRefreshSuccess(posts)
                },
                { e ->
                    onRefreshError(e)
                }
            )
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /**
     * The blog screens reload through refreshBlogs and loadBlogCategory, so there is no request of
     * its own to repeat here.
     */
    override fun retry() {
    }

    override fun stop() {
        // Call this when the view goes away. Disposal cancels any pending search, article and
        // category requests.
        disposables.dispose()
    }

    companion object {
        private val TAG: String = BlogCommonPresenter::class.java.simpleName
    }
}
