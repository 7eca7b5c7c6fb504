/*
 * Shows a list of section cards. The ListAdapter diffs each submitted list with
 * SectionDiffCallback, getItemViewType maps every item to type 0, onCreateViewHolder builds a
 * SectionChildViewHolder for that type, and onBindViewHolder passes the item and the shared
 * SectionClickListener to the holder's bind.
 */
package app.solutions.sections

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.model.SectionData

class SectionAdapter(
    private val context: Context,
    private val sectionClickListener: SectionClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(SectionDiffCallback(),){
    companion object {
        const val PADDING = 8
    }

    /**
     * Made public so code holding the adapter can read an item by its position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Every item, SectionData or not, gets type 0, so every row is a SectionChildViewHolder.
        return when (getItem(position)) {
            is SectionData -> 0
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each item must be a SectionData, because the holder's bind receives it through a cast.
        val item = getItem(position)
        when (holder) {
            is SectionChildViewHolder -> holder.bind(item as SectionData, sectionClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 ->
                SectionChildViewHolder.create(context, inflater, parent)
            else -> null
        }!!
    }
}
