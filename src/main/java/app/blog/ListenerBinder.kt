/*
 * Adds the disposable to the composite only when both are non-null, and always returns the
 * composite unchanged in identity, which may be null.
 */
package app.blog

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object ListenerBinder {

    fun bind(compositeDisposable: CompositeDisposable?, disposable: Disposable?): CompositeDisposable? {
        if (disposable != null && compositeDisposable != null) {
            compositeDisposable.add(disposable)
        }
        return compositeDisposable
    }
}
