package app.course.unpurchased

import io.reactivex.disposables.CompositeDisposable as b_2

/**
 * Each call returns a new b_2; no instance is shared between callers.
 */
internal object ModelInitializer : () -> b_2 {
    override fun invoke(): b_2 {
        return b_2()
    }
}
