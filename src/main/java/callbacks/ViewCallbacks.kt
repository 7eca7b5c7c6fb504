/*
 * Callbacks for a view opening, closing, progressing and changing size.
 */
package callbacks

interface ViewCallbacks {
    fun onOpen()

    fun onClose()

    fun onProgress(progress: Float)

    fun onSizeChanged(w: Int, h: Int)
}
