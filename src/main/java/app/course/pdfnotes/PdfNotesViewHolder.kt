/*
 * Renders one PDF note row showing its title. A click sends the note's title and URL to the view
 * model, or shows a long toast when the URL is null or empty. The Factory inflates the row layout
 * through data binding.
 */
package app.course.pdfnotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TwoImageBinding
import app.ui.layout.CourseVideoViewModel
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.courseVideo.PdfNotesViewType

class PdfNotesViewHolder(val binding: TwoImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: PdfNotesViewType, viewModel: CourseVideoViewModel) {
        binding.textView.text = data.title
        // The listener is set again on every bind and captures this bind's data, so a recycled row
        // acts on the note it currently shows.
        binding.root.setOnDebouncedClickListener {
            if (!data.url.isNullOrEmpty()) {
                // A null title is passed as an empty string. The URL is known to be non-empty
                // here, so orEmpty only satisfies the non-null Pair type.
                viewModel.publishPdfNote(Pair(data.title.orEmpty(), data.url.orEmpty()))

            } else ToastUtils.showLongToast(
                binding.root.context,
                "Something went wrong!"
            )
        }
    }

    companion object Factory {

        @LayoutRes
        private val LAYOUT_RES_ID = R.layout.item_pdf_notes_download

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): PdfNotesViewHolder {

            val binding = DataBindingUtil.inflate<TwoImageBinding>(
                inflater,
                getLayoutRes(),
                viewGroup,
                false
            )
            return PdfNotesViewHolder(binding)
        }

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES_ID
    }
}
