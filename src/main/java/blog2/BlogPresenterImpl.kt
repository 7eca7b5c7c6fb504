/*
 * Drives the blog screen by fetching posts from BlogRepository on the io scheduler, delivering
 * them to BlogView on the main thread, and keeping save, unsave and follow state in step with
 * BlogPostStore and the repository. The constructor registers the presenter with the view, and
 * each list result handler checks view.isActive() before touching the view. Page fetch
 * subscriptions are held in one CompositeDisposable that stop() disposes.
 */
package blog2

import android.content.Context
import app.prefs.BlogPostStore
import com.dornerio.tbapp.models.events.EventBlogQuestions
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.repo.repositories.BlogRepository
import com.dornerio.tbapp.repo.repositories.BlogRepository as SavedArticlesRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class BlogPresenterImpl(
    private val context: Context,
    private val repository: BlogRepository,
    private val view: BlogView
) : BlogPresenter{

    companion object{
        private val TAG = BlogPresenterImpl::class.java.simpleName
    }

    init{
        view.setPresenter(this)
    }

    private var disposable : CompositeDisposable = CompositeDisposable()

    override fun fetchBlogPosts(ttid: String?, language: String?, title: String?, skip: String, limit: String, type: String) {
        view.setLoadingVisible(true)
        // The repository may return null, in which case the ?. chain subscribes to nothing.
        val disposable = repository.fetchBlogPosts(ttid,language,title,skip,limit,type)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(this::onArticlesLoaded, this::onArticlesLoadError)

        disposable?.let {
            this.disposable.add(it)
        }

    }

    private fun onArticlesLoaded(articles: Array<BlogPost>){
        if(view.isActive()){
            view.setLoadingVisible(false)
            view.showArticles(articles)

            // The first post's ttid is passed to the view, so an empty result shows the list but
            // skips this call.
            if (articles.isNotEmpty()) {
                view.showBlogTtid(articles[0].ttid)

            }
        }
    }

    private fun onArticlesLoadError(throwable: Throwable){
        if(view.isActive()) {
            // With the network available the error view is hidden; without it the view's
            // showProgress is called.
            when {
                NetworkUtils2.isNetworkAvailable(context) -> {
                    view.hideError()
                }
                else -> {
                    view.showProgress()
                }
            }
        }
    }

    override fun unsaveArticle(blogPost: BlogPost) {
        // Merges the saveBlogPost Boolean and the deleteBlogFromVault event into one stream, so
        // onToggleSuccess runs once per result and any error goes to onToggleError.
        Single.merge(checkSavedStatus(blogPost), fetchQuestions(blogPost))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onToggleSuccess, {it -> this.onToggleError(blogPost, it)}, this::onToggleComplete)
    }

    private fun onToggleComplete(){

    }

    private fun onToggleSuccess(result: Any){
        // Only the Boolean result tells the view the toggle finished; the EventBlogQuestions
        // result is ignored.
        if(result is Boolean){
            if(view.isActive())
                view.onSaveToggled()
        }else if(result is EventBlogQuestions){
        }
    }


    private fun onToggleError(blogPost: BlogPost, throwable: Throwable){
        // On an unsave error the post id is removed from the local BlogPostStore.
        val savedArticles = BlogPostStore(context)
        savedArticles.removePost(blogPost.id)
    }


    override fun saveArticle(blogPost: BlogPost) {
        // A clone is saved so later changes to the shown post do not reach the saved copy.
        val localBlogPostAdd = blogPost.clone()
        val savedArticlesRepository = SavedArticlesRepository.getInstance()
        savedArticlesRepository.saveArticle(localBlogPostAdd)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onQuestionsLoaded) { throwable -> onSaveRetryError(localBlogPostAdd, savedArticlesRepository, throwable) }
        // The view is told the article is saved right away, before the repository save has
        // finished.
        view.showArticleSaved(blogPost)
    }

    fun checkSavedStatus(blogPost: BlogPost): Single<Boolean>
    {
       return repository.saveBlogPost(context, blogPost)
    }


    fun fetchQuestions(blogPost: BlogPost): Single<EventBlogQuestions> {
        return repository.deleteBlogFromVault(blogPost)
    }

    private fun onQuestionsLoaded(eventBlogQuestions: EventBlogQuestions?) {

    }

    private fun onSaveRetryError(localBlogPostRetry: BlogPost, savedArticlesRepository: SavedArticlesRepository, throwable: Throwable) {
        // On failure the clone is marked with operation 1 and written with saveToDatabase.
        localBlogPostRetry.operation = 1
        savedArticlesRepository.saveToDatabase(localBlogPostRetry)
    }


    override fun openArticle(blogPost: BlogPost) {
        view.showArticleDetails(blogPost)
    }

    override fun followCategory(categoryId: String) {
        // Follow state is kept in BlogPostStore, and the view is told straight after the store
        // call.
        val bp = BlogPostStore(context)
        bp.follow(categoryId)
        view.showCategoryFollowed()
    }

    override fun unfollowCategory(categoryId: String) {
        val bp = BlogPostStore(context)
        bp.unfollow(categoryId)
        view.showCategoryUnfollowed()
    }

    override fun stop() {
        // Disposing the composite cancels pending page fetches, and RxJava disposes any later
        // subscription added to it at once.
        disposable.dispose()
    }

    /**
     * The screen's retry repeats its own first-page fetchBlogPosts, so there is nothing to repeat
     * here.
     */
    override fun retry() {
    }

    override fun fetchMoreBlogPosts(ttid: String?, language: String?, title: String?, skip: String, limit: String, type: String) {

        // Unlike fetchBlogPosts, no loading indicator is shown for later pages.
        val disposable = repository.fetchBlogPosts(ttid,language,title,skip,limit,type)
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(this::onArticlesRefreshed, this::onRefreshError)

        disposable?.let {
            this.disposable.add(it)
        }
    }

    private fun onArticlesRefreshed(articles: Array<BlogPost>){
        if(view.isActive()){
            // Non-empty pages are appended; an empty page shows the empty state instead.
            if(articles.isNotEmpty())
                view.appendArticles(articles)
            else
                view.showEmptyState()
        }
    }

    private fun onRefreshError(throwable: Throwable){
        // Errors while loading more pages leave the list unchanged.
        if(view.isActive())
            return
    }
}
