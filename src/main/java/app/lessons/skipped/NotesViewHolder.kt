/*
 * Shows a notes entry as a titled, clickable row and forwards taps to a ModuleClickListener.
 * create inflates the layout without attaching it to the parent. bind gets the title from the item
 * using the view's context and enables the root. It then sets a click handler on rootLayout that
 * captures the listener and item passed to that bind call. A tap passes the item's module bundle
 * to onModuleClicked.
 */
package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.listener.ModuleClickListener
import app.databinding5.TestTitleItemBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType

class NotesViewHolder(
    private val context: Context,
    private val binding: TestTitleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES: Int = R.layout.lessons_skipped_entity_notes

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): NotesViewHolder {
            val binding: TestTitleItemBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return NotesViewHolder(context, binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }
    }

    fun bind(
        clickListener: ModuleClickListener,
        notesItemViewType: NotesItemViewType
    ) {
        val title = notesItemViewType.getTitle(itemView.context)
        binding.testTitleTv.text = title
        binding.root.isEnabled = true
        binding.rootLayout.setOnClickListener {
            onNotesClicked(clickListener, notesItemViewType)
        }
    }

    private fun onNotesClicked(
        clickListener: ModuleClickListener,
        notesItemViewType: NotesItemViewType
    ) {
        // The bundle is force-unwrapped, so a tap on an item whose selvoLiaModuleBundle is null
        // throws a NullPointerException.
        clickListener.onModuleClicked(notesItemViewType.selvoLiaModuleBundle!!)
    }

}
