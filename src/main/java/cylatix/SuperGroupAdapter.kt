/*
 * Adapts a list of Any to view holders. Each super group becomes a SuperGroupItemViewHolder that
 * shares the adapter's view model, and SuperGroupDiffCallback compares submitted lists.
 */
package cylatix

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.selection.adapters.SuperGroupDiffCallback

import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.ui.R

import ralbedor.RalbeDorViewModel

class SuperGroupAdapter(private val viewModel: RalbeDorViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        SuperGroupDiffCallback()
    ) {

    public override fun getItem(position: Int): Any = super.getItem(position)

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The layout id serves as the view type so that onCreateViewHolder can switch on it; any
        // item that is not a super group gets type 0.
        return when (getItem(position)) {
            is TargetSuperGroupResponse.Data.SuperGroup -> R.layout.item_new_cylatix_supergroup
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SuperGroupItemViewHolder -> holder.bind(item as TargetSuperGroupResponse.Data.SuperGroup)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only the super group type has a holder; type 0 falls through to null, and the !! turns
        // that into a NullPointerException.
        return when (viewType) {
            R.layout.item_new_cylatix_supergroup -> SuperGroupItemViewHolder.create(
                parent.context,
                layoutInflater,
                parent,
                viewModel
            )
            else -> null
        }!!
    }
}
