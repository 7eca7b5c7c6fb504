/*
 * Loads blog categories from the repository on an IO thread and hands them to the view on the main
 * thread. The presenter registers itself with the view when it is built. Both start and retry run
 * the same load, and stop disposes every subscription. Results are shown only while the view
 * reports itself active, and only then is the loading indicator hidden. Errors go to a method with
 * an empty body, so the indicator stays on after a failure.
 */
package app.blog.filter

import android.content.Context
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.repo.repositories.BlogCategoryRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CategoryFilterPresenter(private val context: Context,
                              private val repository: BlogCategoryRepo,
                              private val view: BlogFilterView)
                                    : BlogFilterPresenter {

    init {
        view.setPresenter(this)
    }

    private val subscriptions = CompositeDisposable()

    override fun start() {
        loadCategories()
    }

    override fun stop() {
        // A CompositeDisposable that has been disposed also disposes anything added later, so a
        // load started after stop never delivers.
        subscriptions.dispose()
    }

    override fun retry() {
        loadCategories()
    }

    /**
     * The subscription is added to subscriptions, so stop cancels an in-flight load.
     */
    fun loadCategories() {
        view.setLoadingVisible(true)
        subscriptions.add(repository.getBlogCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { categories -> onCategoriesLoaded(categories) },
                        { e -> onLoadError(e) }))
    }

    private fun onLoadError(e: Throwable) {
    }

    private fun onCategoriesLoaded(categories: List<BlogCategory>) {
        if (view.isActive) {
            view.setLoadingVisible(false)
            view.showCategories(categories)
        }
    }

    companion object {
        private val TAG = CategoryFilterPresenter::class.java.simpleName
    }
}
