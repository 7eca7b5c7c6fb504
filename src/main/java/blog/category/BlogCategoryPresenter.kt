/*
 * Loads blog categories from the repository on an IO thread and hands them to the view on the main
 * thread. The presenter registers itself with the view when it is constructed. start shows loading
 * and subscribes, and stop cancels pending loads. Results reach the view only while it reports
 * itself active.
 */
package blog.category

import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.repo.repositories.BlogCategoryRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlogCategoryPresenter(
    private val repository: BlogCategoryRepository,
    private val view: BlogCategoryView
) : BlogCategoryContract {
    companion object {
        private val TAG = BlogCategoryPresenter::class.java.simpleName
    }

    init {
        view.setPresenter(this)
    }

    private var disposables = CompositeDisposable()

    private fun loadCategories() {
        // The repository may hand back no source; nothing is subscribed then
        repository.getBlogCategories()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ handleCategories(it.orEmpty()) }, { handleError(it) })
            ?.let { disposables.add(it) }
    }

    /**
     * On failure, an active view has its error hidden if the repository reports a connection;
     * otherwise it is shown progress.
     */
    private fun handleError(error: Throwable) {
        error.toString()
        if (view.isActive()) {
            if (repository.isConnected()) {
                view.hideError()
            } else {
                view.showProgress()
            }
        }
    }

    private fun handleCategories(categoryList: List<BlogCategory>) {
        categoryList.toString()
        // Results that arrive after the view stops being active are dropped.
        if (view.isActive()) {
            view.setLoadingVisible(false)
            view.showCategories(categoryList)
        }
    }


    /**
     * Each call adds one more subscription, and earlier ones keep running until stop.
     */
    override fun start() {
        view.setLoadingVisible(true)
        loadCategories()
    }

    /**
     * Stop only clears the CompositeDisposable without disposing it, so calling start again
     * after stop subscribes a fresh load.
     */
    override fun retry() {
        start()
    }

    override fun stop() {
        disposables.clear()
    }
}
