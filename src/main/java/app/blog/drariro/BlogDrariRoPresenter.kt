/*
 * Loads blog categories from the repository on a background thread and passes them to the view on
 * the main thread. The constructor registers the presenter with the view; start shows the loading
 * state and subscribes, stop cancels loads still in flight, and retry runs start again.
 */
package app.blog.drariro

import android.util.Log
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.repo.repositories.BlogDrariRoRepository

class BlogDrariRoPresenter(private val repository: BlogDrariRoRepository,
                              private val view: BlogDrariRoView) : IBlogDrariRoPresenter {

    init {
        view.setPresenter(this)
    }

    /**
     * Holds every active load, so stop can cancel them all at once.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    private fun loadDrariRo() {
        // If the repository returns null, no subscription is made and the loading state set by
        // start stays visible.
        val disposable = repository.getDrariRoCategories()
                        ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        ?.subscribe(
                                { onDrariRoLoaded(it.orEmpty()) },
                                { onLoadError(it) }
                        )
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    private fun onLoadError(it: Throwable?) {
        Log.v(TAG, it.toString())
        // The isActive check keeps results from reaching a view that has gone away, and the same
        // check is made on success.
        if (view.isActive()) {
            if (!repository.isConnected()) {
                view.showProgress()
            } else {
                view.hideError()
            }
        }
    }

    private fun onDrariRoLoaded(drariRo: List<BlogCategory>) {
        Log.v(TAG, drariRo?.toString())
        if (view.isActive()) {
            view.setLoadingVisible(false)
            view.showDrariRo(drariRo)
        }
    }

    override fun start() {
        view.setLoadingVisible(true)
        loadDrariRo()
    }

    override fun retry() {
        start()
    }

    override fun stop() {
        // clear, unlike dispose, leaves the container usable, so start can subscribe again after
        // stop.
        disposables.clear()
    }

    companion object BlogDrariRoPresenterCompanion {
        private val TAG = BlogDrariRoPresenter::class.java.simpleName
    }
}
