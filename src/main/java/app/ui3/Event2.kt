package app.ui3

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event2<T>(val content: T) {

    /**
     * Once true, it never goes back to false, so content is handed out once.
     */
    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            // The flag is set before content is returned.
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent() = content
}
