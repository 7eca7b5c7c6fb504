/*
 * Shows PDF note rows from a list typed as Any. The PdfNotesViewHolder layout resource id serves
 * as the view type, which links getItemViewType to onCreateViewHolder. Each bound row receives the
 * shared view model so its click can publish the note.
 */
package app.course.pdfnotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.CourseVideoViewModel
import com.dornerio.tbapp.models.courseVideo.PdfNotesViewType

class PdfNotesAdapter(private val viewModel: CourseVideoViewModel) : ListAdapter<Any, RecyclerView.ViewHolder>(PdfNotesDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        if (position >= 0) {
            // A PdfNotesViewType item yields the holder's layout id; any other item yields 0.
            return when (getItem(position)) {
                is PdfNotesViewType -> PdfNotesViewHolder.getLayoutRes()
                else -> 0
            }
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PdfNotesViewHolder -> {
                // The cast holds because this holder was created only for positions whose item
                // reported the PDF note view type.
                holder.bind(item as PdfNotesViewType, viewModel)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only PDF note items have a view holder
        return when (viewType) {
            PdfNotesViewHolder.getLayoutRes() -> PdfNotesViewHolder.create(inflater, parent)
            else -> null
        }!!
    }
}
