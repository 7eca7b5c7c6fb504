/*
 * Lists entries for one doubt. Every view type gets a DoubtEntryViewHolder, and each holder is
 * bound with its item cast to String, the shared doubtItem and its position. A non-String item
 * makes that cast throw ClassCastException.
 */
package app.doubts.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.viewType.DoubtItemViewType

class DoubtItemAdapter(
    private val doubtItem: DoubtItemViewType
) : ListAdapter<Any, RecyclerView.ViewHolder>(DoubtItemDiffCallback()) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            else -> DoubtEntryViewHolder.create(
                inflater,
                parent
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        (holder as DoubtEntryViewHolder).bind(item as String, doubtItem, position)
    }
}
