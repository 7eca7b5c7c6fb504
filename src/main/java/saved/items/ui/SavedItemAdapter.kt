/*
 * Shows saved chapters as checkbox rows and diffs list updates with SavedItemDiffCallback. Every
 * row is a SavedItemViewHolder whatever the viewType, and each bind hands it the same listener.
 */
package saved.items.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.savedItems.SavedItemChapter
import norrario.ChapterSelectionListener

class SavedItemAdapter(private var viewModel: ChapterSelectionListener) :
    ListAdapter<Any, RecyclerView.ViewHolder>(SavedItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every list item must be a SavedItemChapter, or this cast throws.
        val viewType = getItem(position)
        (holder as SavedItemViewHolder).bind((viewType as SavedItemChapter), viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SavedItemViewHolder.create(LayoutInflater.from(parent.context), parent)
    }
}
