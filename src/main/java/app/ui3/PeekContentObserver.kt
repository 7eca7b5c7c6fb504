package app.ui3

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event2]s that passes on their content without marking it as handled.
 *
 * [onPeekContent] is called with the [Event2]'s content whether or not it has been handled.
 */
class PeekContentObserver<T>(
    private val onPeekContent: (T) -> Unit
) : Observer<Event2<out T>> {

    /**
     * peekContent never sets the handled flag, so other observers can still consume the event.
     */
    override fun onChanged(t: Event2<out T>) {
        // A null event is skipped.
        t?.peekContent()?.let { value ->
            onPeekContent(value)
        }
    }
}
