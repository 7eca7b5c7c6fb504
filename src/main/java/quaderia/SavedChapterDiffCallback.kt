/*
 * Tells DiffUtil which chapter items match and whether a matched row must be rebound.
 */
package quaderia

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.norraRio.SavedQuestionChapters

class SavedChapterDiffCallback() : DiffUtil.ItemCallback<Any>() {

  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
    return if (oldItem is SavedQuestionChapters && newItem is SavedQuestionChapters) {
      // Uses equals, so matching depends on how SavedQuestionChapters defines it.
      oldItem == newItem
    } else {
      // Any pair that is not two chapters counts as the same item.
      true
    }
  }

  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
    return if (oldItem is SavedQuestionChapters && newItem is SavedQuestionChapters) {
      // Title is not compared, so a change to the title alone does not rebind the row.
      oldItem.selected == newItem.selected && oldItem.id == newItem.id
    } else {
      true
    }
  }
}
