/*
 * Callbacks for download controls, each receiving the item as untyped data.
 */
package app.course.holder

interface DownloadActionListener {
    fun onDownloadClicked(data: Any)
    fun onPauseClicked(data: Any)
    fun onCancelClicked(data: Any)
    fun onRetryClicked(data: Any)
    fun onResumeClicked(data: Any)
    fun onDeleteClicked(data: Any)


}
