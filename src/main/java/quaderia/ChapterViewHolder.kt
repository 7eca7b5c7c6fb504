/*
 * Shows one saved-question chapter as a checkbox row in a RecyclerView and reports taps by chapter
 * id. The companion inflates the binding and wraps it, and bind then fills the row each time it is
 * reused.
 */
package quaderia

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding6.FilterCheckboxBinding

import com.dornerio.tbapp.models.norraRio.SavedQuestionChapters
import com.dornerio.tbapp.saved_module.R

import norrario.ChapterSelectionListener

class ChapterViewHolder(private val binding: FilterCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {

  fun bind(savedQuestionChapters: SavedQuestionChapters, clickListener: ChapterSelectionListener) {
    binding.filterCheckbox.text = savedQuestionChapters.title
    // Set on every bind so a recycled row does not keep the previous chapter's checked state.
    binding.filterCheckbox.isChecked = savedQuestionChapters.selected
    binding.filterCheckbox.setOnClickListener {
      // Only the id is passed; the checkbox's own toggled state is not read here.
      clickListener.onChapterSelected(savedQuestionChapters.id)
    }
  }

  companion object ViewHolderFactory {

    private val LAYOUT_RES = R.layout.item_saved_type_filter

    fun create(inflater: LayoutInflater, parent: ViewGroup): ChapterViewHolder {
      // attachToParent is false because RecyclerView adds the row to the parent itself.
      val binding = DataBindingUtil.inflate<FilterCheckboxBinding>(
        inflater,
        LAYOUT_RES,
        parent,
        false
      )

      return ChapterViewHolder(binding)
    }
  }

}
