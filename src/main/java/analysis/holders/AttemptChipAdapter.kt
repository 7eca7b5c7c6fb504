/*
 * Shows a list of mixed items in a RecyclerView. Only AttemptChipItem entries get a real chip
 * holder, bound with the click listener, and anything else falls back to an empty placeholder
 * holder. List diffing is delegated to AttemptChipDiffCallback.
 */
package analysis.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.tests.analysis2.AttemptChipItem

class AttemptChipAdapter(private val attemptClickInterface: AttemptClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(AttemptChipDiffCallback()) {

    /**
     * View type 1 marks a chip and 0 marks everything else, and onCreateViewHolder must use the
     * same numbers to pick the holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AttemptChipItem -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is AttemptChipViewHolder) {
            holder.bind(item as AttemptChipItem, attemptClickInterface)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> { // AttemptChipItem
                AttemptChipViewHolder.create(inflater, parent)
            }
            else -> {
                EmptyItemViewHolder.create(parent)
            }
        }
    }

    companion object
}
