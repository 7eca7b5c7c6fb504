/*
 * View holder for the "add note" row in the video notes list. create inflates the row layout, and
 * bind makes a tap on the container post an AddNotesClickedEvent on the default EventBus carrying
 * the row's adapter position.
 */
package velmenex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ConstraintTextRowBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courseVideo.notes.models.AddNotesClickedEvent
import de.greenrobot.event.EventBus

class AddNotesViewHolder(
    private val binding: ConstraintTextRowBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.container.setOnClickListener {
            onAddClicked(this)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Context
        ): AddNotesViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding =
                DataBindingUtil.inflate<ConstraintTextRowBinding>(
                    inflater,
                    getLayoutRes(),
                    parent,
                    false
                )
            return with(binding) { AddNotesViewHolder(this,context) }
        }

        fun getLayoutRes() = R.layout.video_notes_add_notes_item

        private fun onAddClicked(addNotesViewHolder: AddNotesViewHolder) {
            // adapterPosition is read at tap time, not at bind time, so it matches the row's
            // current place and can be RecyclerView.NO_POSITION (-1) if the holder is no longer
            // bound.
            EventBus.getDefault().post(AddNotesClickedEvent(addNotesViewHolder.adapterPosition))
        }
    }
}
