/*
 * Feeds a list of chapter items into ChapterViewHolder rows and hands every row the constructor's
 * listener for click reporting. Items are typed Any, so each is cast to SavedQuestionChapters when
 * bound.
 */
package quaderia

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.norraRio.SavedQuestionChapters

import norrario.ChapterSelectionListener

class QuadeRiaAdapter(private val viewModel: ChapterSelectionListener) : ListAdapter<Any, RecyclerView.ViewHolder>(SavedChapterDiffCallback()) {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // An item that is not SavedQuestionChapters, or another holder type, makes the casts throw
    // ClassCastException.
    val currentItem = getItem(position)
    (holder as ChapterViewHolder).bind(currentItem as SavedQuestionChapters, viewModel)
  }

  /**
   * viewType is ignored, so every row uses the same layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ChapterViewHolder.create(LayoutInflater.from(parent.context), parent)
  }
}
