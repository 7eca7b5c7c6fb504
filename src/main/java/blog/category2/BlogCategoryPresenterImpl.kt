/*
 * Loads blog categories from the repository on an IO thread and delivers them to the view on the
 * main thread, switching the loading indicator around the request. Construction registers the
 * presenter with the view; start and retry begin a load, and stop cancels the held subscriptions.
 */
package blog.category2

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.repo.repositories.BlogExamsRepo

class BlogCategoryPresenterImpl(
        private val context: Context,
        private val repository: BlogExamsRepo,
        private val view: BlogCategoryView) : BlogCategoryPresenter {

    companion object {

        private val TAG = BlogCategoryPresenterImpl::class.java.simpleName
    }

    private var disposables = CompositeDisposable()

    init {
        view.setPresenter(this)
    }

    private fun loadCategories() {
        // repository.exams may be null, in which case nothing is subscribed and the loading
        // indicator set by start stays on.
        val categories = repository.exams
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ categories -> handleCategories(categories) },
                        { throwable -> handleError(throwable) })
        if (categories != null) {
            disposables.add(categories)
        }
    }

    private fun handleError(throwable: Throwable) {
        throwable.toString()
        if (!view.isActive()) {
            return
        }

        if (NetworkUtils2.isNetworkAvailable(context)) {
            view.hideError()
        } else {
            view.showProgress()
        }
    }

    private fun handleCategories(categories: List<BlogCategory>?) {
        categories?.toString()
        // Results arriving after the screen has gone are dropped, so a detached view is not
        // touched.
        if (!view.isActive()) {
            return
        }

        view.setLoadingVisible(false)
        view.showCategories(categories)
    }

    override fun start() {
        view.setLoadingVisible(true)
        loadCategories()
    }

    override fun retry() {
        start()
    }

    override fun stop() {
        // A disposed CompositeDisposable disposes anything added later, so a load started after
        // stop never delivers.
        disposables.dispose()
    }

}
