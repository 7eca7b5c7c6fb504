/*
 * Renders a course schedule post note, given as HTML, into one TextView whose links can be tapped.
 */
package app.unpurchased.viewholder

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.PostNoteItemBinding
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedCourseSchedulePostNoteItem

class UnpurchasedPostNoteViewHolder(private val binding: PostNoteItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(selvoLiaSchedulePostNoteItem: UnpurchasedCourseSchedulePostNoteItem) {
        // From API 24 the overload with compact mode is used; older versions only have the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.postNoteTv.text = Html.fromHtml(selvoLiaSchedulePostNoteItem.postNote, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.postNoteTv.text = Html.fromHtml(selvoLiaSchedulePostNoteItem.postNote)
        }
        // Without LinkMovementMethod the link spans would display but not respond to taps.
        binding.postNoteTv.movementMethod = LinkMovementMethod.getInstance()
    }
}
