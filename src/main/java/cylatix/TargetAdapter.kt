/*
 * Adapts a list of Any to TargetViewHolder rows, one per Target, and compares successive lists
 * with TargetDiffCallback; unlike SuperGroupAdapter, it passes no view model to its holders.
 */
package cylatix

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.common.pyp.Target
import com.dornerio.tbapp.ui.R

import ralbedor.RalbeDorViewModel

import cydefen.TargetDiffCallback

class TargetAdapter(private val viewModel: RalbeDorViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        TargetDiffCallback()
    ) {

    /**
     * Made public so that callers outside the adapter can read an item by position.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The row layout id is the view type; anything that is not a Target gets 0.
        return when (getItem(position)) {
            is Target -> R.layout.item_supergroup_targets_data_items
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TargetViewHolder -> holder.bind(item as Target)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A type other than the target layout yields null, and the !! then throws a
        // NullPointerException.
        return when (viewType) {
            R.layout.item_supergroup_targets_data_items -> TargetViewHolder.create(
                parent.context,
                layoutInflater,
                parent
            )
            else -> null
        }!!
    }
}
