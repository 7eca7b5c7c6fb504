/*
 * Callback invoked when some process signals that it has finished.
 */
package app.course.unpurchased

interface CompletionListener {
    fun onComplete()
}
