/*
 * Callback an attachment item uses to report a removal by its adapter position.
 */
package doubt.ui

interface AttachmentListener {
    fun onAttachmentRemoved(position: Int)
}
