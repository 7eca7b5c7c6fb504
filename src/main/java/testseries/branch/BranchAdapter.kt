/*
 * Shows a mixed list in a RecyclerView: TestSeriesBranchItem entries get view type 1 and a
 * BranchViewHolder, anything else gets type 0 and an empty holder. BranchDiffCallback decides list
 * updates, and bound branch rows pass clicks to onItemClicked.
 */
package testseries.branch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesBranchItem

public class BranchAdapter(private val onItemClicked: (TestSeriesBranchItem) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(BranchDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is TestSeriesBranchItem) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val branchItem = getItem(position)
        // Empty holders are left unbound; the cast holds because only type-1 positions, which hold
        // TestSeriesBranchItem, get a BranchViewHolder.
        if (holder is BranchViewHolder) {
            holder.bind(branchItem as TestSeriesBranchItem, onItemClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            1 -> BranchViewHolder.create(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
        return holder
    }

    public companion object
}
