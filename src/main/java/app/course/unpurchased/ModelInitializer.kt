package app.course.unpurchased

import io.reactivex.disposables.CompositeDisposable

/**
 * Each call returns a new CompositeDisposable; no instance is shared between callers.
 */
internal object ModelInitializer : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
