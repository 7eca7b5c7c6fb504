/*
 * Compares items as PDF notes, using title for identity and title plus URL for contents. Every
 * item must be a PdfNotesViewType, or the cast throws. A changed title counts as a different item,
 * while a changed URL under the same title counts as an update.
 */
package app.course.pdfnotes

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.courseVideo.PdfNotesViewType

class PdfNotesDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as PdfNotesViewType).title == (newItem as PdfNotesViewType).title
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as PdfNotesViewType).title == (newItem as PdfNotesViewType).title &&
                oldItem.url == newItem.url
    }
}
