/*
 * Binds one SavedItemChapter to a checkbox row. The title and checked state come from the model,
 * and a click reports the chapter's id to the listener.
 */
package saved.items.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.savedItems.SavedItemChapter
import com.dornerio.tbapp.saved_module.R
import app.databinding6.FilterCheckboxBinding
import norrario.ChapterSelectionListener

class SavedItemViewHolder(binding: FilterCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
    private val binding: FilterCheckboxBinding

    init {
        this.binding = binding
    }

    fun bind(model: SavedItemChapter, clickListener: ChapterSelectionListener) {
        binding.filterCheckbox.text = model.title
        // The checked state is set from model.selected on every bind, so a recycled row shows the
        // state of its current chapter.
        binding.filterCheckbox.isChecked = model.selected
        // The listener is replaced on every bind, so a recycled row reports the chapter it now
        // shows, not an earlier one.
        binding.filterCheckbox.setOnClickListener {
            onItemClick(
                clickListener,
                model,
                it
            )
        }
    }

    private fun onItemClick(clickListener: ChapterSelectionListener, item: SavedItemChapter, view: View) {
        // Only the chapter id is passed on, and the listener decides what selection means.
        clickListener.onChapterSelected(item.id)
    }

    companion object {
        private val layoutId = R.layout.item_saved_type_filter

        /**
         * attachToRoot is false because RecyclerView adds the inflated view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): SavedItemViewHolder {
            return SavedItemViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    layoutId, parent, false
                )
            )
        }
    }
}
