package app.core

/**
 * Callback for success and failure.
 */
interface Callback<in T> {

    /**
     * Must be implemented; onError has an empty default.
     */
    fun onSuccess(value: T)

    // Errors are ignored unless an implementation overrides this.
    fun onError(error: Any) {
    }
}
