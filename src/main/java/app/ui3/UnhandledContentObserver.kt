package app.ui3

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event2]s, simplifying the pattern of checking if the [Event2]'s content has
 * already been handled.
 *
 * [onUnhandledContent] is *only* called if the [Event2]'s contents has not been handled.
 */
class UnhandledContentObserver<T>(
    private val onUnhandledContent: (T) -> Unit
) : Observer<Event2<out T>?> {

    /**
     * A null event, or one already handled, is ignored.
     */
    override fun onChanged(t: Event2<out T>?) {
        // Reading contentIfNotHandled marks the event as handled, so a second observer gets
        // nothing.
        t?.contentIfNotHandled?.let { value ->
            onUnhandledContent(value)
        }
    }
}
