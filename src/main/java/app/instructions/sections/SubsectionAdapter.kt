/*
 * Feeds a list of items into a RecyclerView, giving each Subsection the row of
 * SubsectionViewHolder and binding it with the fixed selectedNo and click listener. The view type
 * is the holder's layout id, which links getItemViewType to the matching branch in
 * onCreateViewHolder.
 */
package app.instructions.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.instructions.Subsection

internal class SubsectionAdapter(
    private val clickListener: SubsectionClickListener,
    private val selectedNo: Int
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(SubsectionDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // An item that is not a Subsection gets type 0, which onCreateViewHolder cannot build and
        // the !! turns into an exception, so the list must hold only Subsection items.
        return when {
            item is Subsection -> SubsectionViewHolder.FACTORY.getViewType()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is SubsectionViewHolder -> {
                holder.bind(
                    data as Subsection, selectedNo, clickListener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SubsectionViewHolder.FACTORY.getViewType() ->
                SubsectionViewHolder.FACTORY.create(inflater, parent)
            else -> null
        }!!
    }

}
