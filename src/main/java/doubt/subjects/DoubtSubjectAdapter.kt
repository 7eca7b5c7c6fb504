/*
 * Shows a mixed list of subject rows and heading rows in a RecyclerView, diffed by
 * DoubtSubjectDiffCallback. getItemViewType returns a layout resource id as the view type.
 * onCreateViewHolder maps that id back to a holder class, and onBindViewHolder casts the item to
 * match whichever holder it receives. The DoubtSubjectListener given to the constructor is passed
 * on to every subject row each time it is bound.
 */
package doubt.subjects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.doubt.ui.HeadingViewHolder
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem
import com.dornerio.tbapp.models.viewType.HeadingItemViewType
import doubt.listeners.DoubtSubjectListener

class DoubtSubjectAdapter(private val listener: DoubtSubjectListener) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DoubtSubjectDiffCallback()) {

    /**
     * Widened to public so code outside the adapter can read items by position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Any item that is neither a DoubtSubjectItem nor a HeadingItemViewType falls back to the
     * subject layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is DoubtSubjectItem -> R.layout.doubt_subject_item
            is HeadingItemViewType -> R.layout.item_heading
            else -> R.layout.doubt_subject_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeadingViewHolder -> holder.bind(item as HeadingItemViewType)
            is DoubtSubjectViewHolder -> holder.bind(item as DoubtSubjectItem, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the two layout ids returned by getItemViewType are handled; any other view type
        // throws.
        return when (viewType) {
            R.layout.doubt_subject_item -> DoubtSubjectViewHolder.create(inflater, parent)
            R.layout.item_heading -> HeadingViewHolder.create(parent, inflater)
            else -> throw NullPointerException()
        }
    }
}
